/*
 * Drives the profile tab. On every resume it sends three POST requests through UserApi with this
 * fragment's handler, and handleMsg tells the replies apart by the request code in arg1. User info
 * (2001) and base config (1001) both trigger setUserView, which fills the avatar, nickname, masked
 * phone number and verification status and saves the house flag. The "about us" list (2067) is
 * only cached until its row is clicked. onViewClicked maps each menu row to an activity, and the
 * logout row clears the push alias, preferences and stored users before opening login.
 */
package com.melladex.warmHome.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.android.core.AppManager;
import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.base.BaseFragment;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsIndexBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.SystemParamBean;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.ui.AboutUsActivity;
import com.melladex.warmHome.ui.BinderAccountActivity;
import com.melladex.warmHome.ui.MyHouseActivity;
import com.melladex.warmHome.ui.SettingActivity;
import com.melladex.warmHome.ui.UserDataActivity;
import com.melladex.warmHome.ui.login.LoginActivity;
import com.melladex.warmHome.ui.order.TicketPlaceActivity;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.PreferencesManager;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserDaoUtil;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.HashMap;
import java.util.List;

public class MineFragment extends BaseFragment {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.mine_image)
    ImageView mineImage;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_auth)
    TextView mineAuth;
    @BindView(R.id.mine_card_number)
    TextView mineCardNumber;
    @BindView(R.id.log_out)
    TextView logOut;
    @BindView(R.id.mine_about_us_layout)
    LinearLayout mineAboutUsLayout;
    @BindView(R.id.mine_binder_layout)
    LinearLayout mineBinderLayout;
    @BindView(R.id.mine_coupon_layout)
    LinearLayout mineCouponLayout;
    @BindView(R.id.mine_house_layout)
    LinearLayout mineHouseLayout;
    @BindView(R.id.mine_setting_layout)
    LinearLayout mineSettingLayout;
    @BindView(R.id.mine_user_data_layout)
    LinearLayout mineUserDataLayout;

    Unbinder unbinder;
    /**
     * Filled by request 2067; while it is null or empty, the about-us row shows a message instead
     * of opening a page.
     */
    private List<NewsIndexBean> newsIndexBean;
    private UserBean userBean;
    private SystemParamBean paramBean;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void handleMsg(Message msg) {
        // Any other message code is ignored.
        switch (msg.what) {
            // 请求成功，arg1 为请求编号
            case 10001: {
                // The success path assumes msg.obj holds a NewsResponse; any other object makes
                // this cast throw.
                NewsResponse response = (NewsResponse) msg.obj;
                // Replies can arrive in any order, and request codes not listed here are ignored.
                switch (msg.arg1) {
                    case 2001:
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        setUserView();
                        break;
                    case 2067:
                        newsIndexBean = GsonUtil.GsonToList(response.getData(), NewsIndexBean.class);
                        break;
                    case 1001:
                        paramBean = GsonUtil.getObject(response.getData(), SystemParamBean.class);
                        // Redraws with whatever userBean holds; if user info has not arrived yet,
                        // setUserView returns at once and the later 2001 reply draws the view.
                        setUserView();
                        break;
                }
                break;
            }
            // 请求失败
            case 10003: {
                // The progress indicator is hidden even when there is no error text to show.
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
            }
            break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("我的");
        topTitle.setBgColor(6, (AbsBaseActivity) mContext);
        topTitle.setLeftButtonVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because all three requests go out on every resume, returning from any activity opened by
        // this fragment reloads the profile, config and about-us data.
        getUserInfo();
        getAppBaseConfig();
        getAppNewsIndex();
    }

    private void setUserView() {
        // Guards against a config reply arriving before user info.
        if (userBean == null) {
            return;
        }
        //头像来源
        Glides.getInstance().loadCircle(mContext, userBean.getHeadimg(), mineImage,R.mipmap.default_header);

        // 昵称
        String nickname = "示例家园用户";
        // The default name is kept when the nickname is null or empty.
        if (!StringUtil.isNullOrEmpty(userBean.getNickname())) {
            nickname = userBean.getNickname();
        } else {
            nickname = "示例家园用户";
        }
        mineName.setText(nickname);

        //手机号处理
        if (!StringUtil.isNullOrEmpty(userBean.getUsername())) {
            String username = userBean.getUsername();
            String phone = username;
            // Only usernames longer than 10 characters are masked: "13812345678" (11 chars) keeps
            // the first 4 and last 4, giving "1381****5678"; shorter ones are shown in full.
            if (username.length() > 10) {
                String head = username.substring(0, 4);
                String foot = username.substring(username.length() - 4, username.length());
                phone = head + "****" + foot;
            }
            mineCardNumber.setText(phone);
        } else {
            mineCardNumber.setText("");
        }

        //实名认证标识 0=未实名认证,1=已实名认证,2=实名认证失败
        if (userBean.getIs_auth() == 0) {
            mineAuth.setText("未实名认证");
        } else if (userBean.getIs_auth() == 1) {
            mineAuth.setText("已实名认证");
        } else if (userBean.getIs_auth() == 2) {
            mineAuth.setText("实名认证失败");
        }

        // Saved on every redraw, so the preference always follows the latest user info reply.
        PreferencesManager.getInstance().putInt("isHouse", userBean.getIs_house());
    }

    @OnClick({R.id.mine_house_layout, R.id.mine_coupon_layout, R.id.mine_about_us_layout, R.id.mine_binder_layout,
            R.id.mine_setting_layout, R.id.mine_user_data_layout, R.id.log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_house_layout://我的房产
                UiManager.switcher(mContext, MyHouseActivity.class);
                break;

            case R.id.mine_coupon_layout: //我的卡券
                UiManager.switcher(mContext, TicketPlaceActivity.class);
                break;

            case R.id.mine_about_us_layout: //关于我们
                // Only the first entry is used: its name becomes the page title and its content is
                // passed as the url.
                if (newsIndexBean != null && !newsIndexBean.isEmpty()) {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("title", newsIndexBean.get(0).getName());
                    data.put("url", newsIndexBean.get(0).getContent());
                    UiManager.switcher(mContext, data, AboutUsActivity.class);
                } else {
                    showMessage("暂无关于我们");
                }
                break;

            case R.id.mine_binder_layout://绑定账户
                UiManager.switcher(mContext, BinderAccountActivity.class);
                break;

            case R.id.mine_setting_layout: //设置
                UiManager.switcher(mContext, SettingActivity.class);
                break;

            case R.id.mine_user_data_layout://用户资料
                UiManager.switcher(mContext, UserDataActivity.class);
                break;

            case R.id.log_out://退出
                //取消极光推送别名
                JPushInterface.setAlias(mContext, 0, "");
                //清除登陆信息
                PreferencesManager.getInstance().clearAll(mContext);
                UserUtil.inintJiPush(mContext);
                //清除用户信息
                new UserDaoUtil().deleteAll();
                UiManager.switcher(mContext, LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }

    /**
     * 接口：获取用户信息
     */
    private void getUserInfo() {
        HashMap params = new HashMap();
        params.put("token", UserUtil.getUserToken(mContext));
        // mContext is cast to BaseActivity, so this throws if the host activity is not one.
        UserApi.postMethod(handler, mContext, 2001, params, Urls.USERINFO, (BaseActivity) mContext);
    }

    /**
     * 接口：获取基础配置信息
     */
    private void getAppBaseConfig() {
        // The config request sends no parameters.
        UserApi.postMethod(handler, mContext, 1001, null, Urls.BASE_CONFIG, (BaseActivity) mContext);
    }

    /**
     * 接口：关于我们获取
     */
    private void getAppNewsIndex() {
        HashMap params = new HashMap();
        // "ids" is fixed at 1 for the about-us lookup.
        params.put("ids", 1);
        UserApi.postMethod(handler, mContext, 2067, params, Urls.NEWS_INDEX, (BaseActivity) mContext);
    }
}
