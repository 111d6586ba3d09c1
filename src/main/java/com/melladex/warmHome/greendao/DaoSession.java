/*
 * Holds the DAOs for one session that DaoMaster.newSession opens. It copies the UserBean table
 * settings that DaoMaster registered and gives the copy this session's identity scope. It then
 * builds the UserBeanDao on that copy and registers it, so session-wide calls on a UserBean reach
 * it.
 */
package com.melladex.warmHome.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.melladex.warmHome.model.UserBean;

// Written by hand in the form greenDAO 3.2.2's generator gives a DaoSession.
/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userBeanDaoConfig;

    private final UserBeanDao userBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so each session keeps its own identity cache. get would return null, and this
        // line would throw, if DaoMaster's constructor had not registered UserBeanDao.
        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        registerDao(UserBean.class, userBeanDao);
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
