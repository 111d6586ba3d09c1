/*
 * Shows the signed-in user's identity details: header image, real name and a masked ID card
 * number. onInitView sets up the title bar and posts request 2001 with the stored user token.
 * handleMsg hides the progress on any reply, and a 10001 reply for 2001 is parsed into userBean
 * and rendered by setUserView; 10003 errors are shown as a message.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.core.control.Glides;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class IdentityActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.identity_image)
    ImageView identityImage;
    @BindView(R.id.identity_name)
    TextView identityName;
    @BindView(R.id.identity_number)
    TextView identityNumber;
    @BindView(R.id.identity_layout)
    LinearLayout identityLayout;

    private UserBean userBean;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg){
        switch(msg.what){
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch(msg.arg1){
                    case 2001:
                        // userBean is replaced on each reply and is read only by setUserView.
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        setUserView();
                        break;

                }

                break;

            case 10003:
                hideProgress();

                if(msg.obj != null){
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1){
                }
                break;

        }
    }

    private void setUserView() {
        // The header image is drawn as a circle, with default_header passed as the fallback
        // resource.
        Glides.getInstance().loadCircle(mContext,userBean.getHeadimg(),identityImage,R.mipmap.default_header);
        identityName.setText(userBean.getRealname());
        // A null or empty ID number shows an empty label.
        if(!StringUtil.isNullOrEmpty(userBean.getId_card())){
            String id_card =  userBean.getId_card();
            // A number longer than 14 characters keeps its first four and last four characters
            // around eight asterisks, so an 18-character number becomes 16 characters. A
            // 14-character number is shown unmasked.
            if(userBean.getId_card().length() > 14){
                id_card = userBean.getId_card().substring(0,4)+"********"
                        +userBean.getId_card().substring(userBean.getId_card().length()-4,
                        userBean.getId_card().length());
            }
            identityNumber.setText(id_card);
        }else{
            identityNumber.setText("");
        }

    }


    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("身份认证管理");
        topTitle.setBgColor(3,this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        // The back button only closes this screen.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                IdentityActivity.this.finish();

            }
        });
        // The details are requested on every view init, so each new instance of the screen loads
        // them from the server.
        getUserInfo();
    }

    private void getUserInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserUtil.getUserToken(mContext));
        // 2001 is the code handleMsg matches in arg1 to route the reply to setUserView.
        UserApi.postMethod(handler, mContext, 2001, map, Urls.USERINFO,(BaseActivity)mContext);
    }


}
