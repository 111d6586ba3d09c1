package com.melladex.warmHome.utils;

import com.melladex.warmHome.AppApplication;
import com.melladex.warmHome.model.UserBean;

/**
 * The signed-in user in the local database (greenDAO).
 */
public class UserDaoUtil {

    /** Stores the user, replacing the row with the same id. */
    public void insertOrReplace(UserBean user) {
        AppApplication.getDaoInstant().getUserBeanDao().insertOrReplace(user);
    }

    public void deleteAll() {
        AppApplication.getDaoInstant().getUserBeanDao().deleteAll();
    }
}
