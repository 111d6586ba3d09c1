/*
 * Shows the signed-in user's name, masked ID number and masked phone number, lets the user choose
 * a house address through AddAreaActivity, and submits it to Urls.ADD_HOUSE. Requests go through
 * UserApi.postMethod with codes 2001 (user info), 2052 (house details, only for a non-zero "id"
 * extra) and 2054 (submit), and handleMsg switches on those same values in arg1. The address
 * fields are filled either by setHouseData from the house details or by onActivityResult from
 * AddAreaActivity's result, and addHouseData sends whichever came last. After the submit reply, a
 * UnifyDialogFragment reports the outcome, and choosing in it finishes the activity.
 */
package com.melladex.warmHome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.control.ToastUtil;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.HouseBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.utils.dialog.UnifyDialogFragment;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddHouseActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.add_house_address_layout)
    RelativeLayout addHouseAddressLayout;
    @BindView(R.id.add_house_btn)
    TextView addHouseBtn;
    @BindView(R.id.house_name)
    TextView houseName;
    @BindView(R.id.house_id_card)
    TextView houseIdCard;
    @BindView(R.id.house_phone)
    TextView housePhone;
    @BindView(R.id.add_house_txt)
    TextView houseTxt;

    private UserBean userBean;
    private HouseBean houseBean;
    /**
     * 0 means a new house. A non-zero value loads the house details and is sent with the submit.
     */
    private int id;
    /**
     * These fields are null until house details arrive or AddAreaActivity returns, and the submit
     * checks refuse to send while they are empty.
     */
    private String addressString;
    private int addressInt;
    private String floorString;
    private String elementString;
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        // Under 10001, arg1 chooses how response.getData() is read: as a user (2001), as a house
        // (2052) or as the submit status (2054). Under 10003, the progress indicator is hidden and
        // any message in msg.obj is shown.
        switch (msg.what){
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch(msg.arg1){
                    case 2001:
                        // If parsing gives null, userBean stays null, and a later submit asks for
                        // the user info again instead of sending.
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        if (userBean != null) {
                            setViewData();
                        }
                        break;
                    case 2052:
                        houseBean = GsonUtil.getObject(response.getData(), HouseBean.class);
                        if (houseBean != null) {
                            setHouseData();
                        }
                        break;
                    case 2054:
                        try {
                            JSONObject json = new JSONObject(response.getData());
                            // Status 0 opens the dialog with status 1, and any other status opens
                            // it with status 4. Both dialogs finish the activity when the user
                            // makes a choice.
                            if (json.optInt("status") == 0) {
                                UnifyDialogFragment dialogFragment = new UnifyDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 2);
                                bundle.putInt("status", 1);
                                dialogFragment.setArguments(bundle);
                                dialogFragment.show(getSupportFragmentManager(), "unityDialog");
                                dialogFragment.setOnSelectListener(new UnifyDialogFragment.OnSelectListener() {
                                    @Override
                                    public void mOnSelectListener(int type) {
                                        finish();
                                    }
                                });
                            } else {
                                UnifyDialogFragment dialogFragment = new UnifyDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 2);
                                bundle.putInt("status", 4);
                                dialogFragment.setArguments(bundle);
                                dialogFragment.show(getSupportFragmentManager(), "unityDialog");
                                dialogFragment.setOnSelectListener(new UnifyDialogFragment.OnSelectListener() {
                                    @Override
                                    public void mOnSelectListener(int type) {
                                        finish();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // Malformed JSON shows no dialog and leaves the screen open.
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 10003:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {

                }
                break;
        }
    }

    /**
     * Only the village name is displayed. Building, unit and door are kept as strings, converted
     * with String.valueOf, for the submit.
     */
    private void setHouseData() {
        addressString = houseBean.getVillage_name();
        addressInt = houseBean.getVillage_id();
        floorString = String.valueOf(houseBean.getBuild());
        elementString = String.valueOf(houseBean.getUnit());
        number = String.valueOf(houseBean.getDoor());
        houseTxt.setText(addressString);
    }

    private void setViewData() {
        houseName.setText(userBean.getRealname());

        if (!StringUtil.isNullOrEmpty(userBean.getId_card())) {
            String id_card = userBean.getId_card();
            // An ID longer than 14 characters keeps its first and last 4: 18 characters become 4 +
            // 8 stars + 4 = 16 characters. A 14-character ID is shown in full.
            if (userBean.getId_card().length() > 14) {
                id_card = userBean.getId_card().substring(0, 4) + "********" + userBean.getId_card().substring(userBean.getId_card().length() - 4, userBean.getId_card().length());
            }
            houseIdCard.setText(id_card);
        } else {
            houseIdCard.setText("");
        }

        if (!StringUtil.isNullOrEmpty(userBean.getUsername())) {
            String username = userBean.getUsername();
            // A username longer than 10 characters is masked the same way: 11 characters become 4
            // + "****" + 4 = 12 characters. Shorter names are shown as they are.
            if (username.length() > 10) {
                username = username.substring(0, 4) + "****" + username.substring(username.length() - 4, username.length());
            }
            housePhone.setText(username);
        } else {
            housePhone.setText("");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_house;
    }

    @Override
    protected void onInitView() {
        // The default of 0 treats a missing extra as a new house.
        id = getIntent().getIntExtra("id", 0);
        if (id != 0) {
            getHouseDetails();
        }
        topTitle.setTitle("添加房产信息");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // User info is requested every time, separately from the house details, because the submit
        // needs the user's name, phone number and ID.
        getUserInfo();
    }

    @OnClick({R.id.add_house_address_layout, R.id.add_house_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_house_address_layout:
                // When editing, the loaded houseBean is passed so that AddAreaActivity starts
                // prefilled. The code 2054 here matches the case handled in onActivityResult.
                if (id != 0) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("houseBean", houseBean);
                    UiManager.switcher(this, map, AddAreaActivity.class, 2054);
                } else {
                    UiManager.switcher(this, AddAreaActivity.class, 2054);
                }
                break;
            case R.id.add_house_btn:
                // The village is checked through the displayed text, and the other three through
                // the stored values.
                if (StringUtil.isEmpty(houseTxt.getText().toString().trim())) {
                    ToastUtil.show("请选择小区",mContext);
                    return;
                }
                if (StringUtil.isEmpty(floorString)) {
                    ToastUtil.show("请选择楼号",mContext);
                    return;
                }
                if (StringUtil.isEmpty(elementString)) {
                    ToastUtil.show("请选择单元号",mContext);
                    return;
                }
                if (StringUtil.isEmpty(number)) {
                    ToastUtil.show("请选择门牌号",mContext);
                    return;
                }
                // addHouseData sends the name, phone and ID number from userBean. Until it has
                // come, the user is told so and it is asked for again.
                if (userBean == null) {
                    ToastUtil.show("暂无数据，请检查网络或稍候再试", mContext);
                    getUserInfo();
                    return;
                }
                addHouseData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2054:
                // Leaving AddAreaActivity with its back button sets no result, so the earlier
                // address values stay.
                if (resultCode == RESULT_OK && data != null) {
                    addressString = data.getStringExtra("addressString");
                    addressInt = data.getIntExtra("addressInt", 0);
                    floorString = data.getStringExtra("floorString");
                    elementString = data.getStringExtra("elementString");
                    number = data.getStringExtra("number");
                    houseTxt.setText(addressString);
                }
                break;
        }
    }

    private void addHouseData() {
        // The village id is sent as a string, and "id" is included only when the screen was opened
        // with a non-zero id.
        HashMap map = new HashMap();
        if (id != 0) {
            map.put("id", id);
        }
        map.put("token", UserUtil.getUserToken(mContext));
        map.put("village_id",String.valueOf(addressInt));
        map.put("build",floorString);
        map.put("unit",elementString);
        map.put("door",number);
        map.put("master",userBean.getRealname());
        map.put("mobile",userBean.getUsername());
        map.put("id_card",userBean.getId_card());
        UserApi.postMethod(handler, mContext, 2054, map, Urls.ADD_HOUSE, this);
    }

    private void getUserInfo() {
        HashMap map = new HashMap();
        map.put("token", UserUtil.getUserToken(mContext));
        UserApi.postMethod(handler, mContext, 2001, map, Urls.USERINFO, (BaseActivity) mContext);
    }

    private void getHouseDetails() {
        HashMap map = new HashMap();
        map.put("token", UserUtil.getUserToken(mContext));
        map.put("id",id);
        UserApi.postMethod(handler, mContext, 2052, map, Urls.HOUSE_INFO, this);
    }
}
