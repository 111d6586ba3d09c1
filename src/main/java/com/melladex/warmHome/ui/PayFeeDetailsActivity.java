/*
 * Shows one house's details and its heating price, then submits an order and hands off to payment.
 * onInitView reads id, house_id and master_type from the launching intent and sends two separate
 * requests, house info (2052) and base config (1001). Their replies fill the address fields and
 * the price in handleMsg, in whatever order they arrive. The pay button sends an order submit
 * (2061), and its reply is unpacked into extras for PayMiddleActivity, opened with request code
 * 2015. This screen closes when that activity returns RESULT_OK or when an OperatorEvent of type
 * 2015 arrives.
 */
package com.melladex.warmHome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.event.OperatorEvent;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.HouseBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.SystemParamBean;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取暖费缴费
 */
public class PayFeeDetailsActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.details_address)
    TextView detailsAddress;
    @BindView(R.id.details_name)
    TextView detailsName;
    @BindView(R.id.details_number)
    TextView detailsNumber;
    @BindView(R.id.details_area)
    TextView detailsArea;
    @BindView(R.id.details_price)
    TextView detailsPrice;
    @BindView(R.id.details_btn)
    TextView detailsBtn;

    /**
     * Read from the intent, 0 when the extra is absent; sent with both the house-info request and
     * the order request.
     */
    private int house_id;
    /**
     * Compared as a string against "1.0" to "4.0" to pick one of the four prices.
     */
    private String master_type;
    private SystemParamBean paramBean;
    private HouseBean houseBean;
    /**
     * Optional id from the intent; 0 means absent and keeps it out of the order request.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_fee_details;
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10001:
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 1001:
                        paramBean = GsonUtil.getObject(result.getData(), SystemParamBean.class);
                        // A null paramBean, an empty or null master_type, or any string other than
                        // the four listed leaves the price text as laid out; for example, "2" does
                        // not match "2.0".
                        if (paramBean != null && !StringUtil.isEmpty(master_type)) {
                            if (master_type.equals("1.0")) {
                                detailsPrice.setText("" + paramBean.getPrice1());
                            } else if (master_type.equals("2.0")) {
                                detailsPrice.setText("" + paramBean.getPrice2());
                            } else if (master_type.equals("3.0")) {
                                detailsPrice.setText("" + paramBean.getPrice3());
                            } else if (master_type.equals("4.0")) {
                                detailsPrice.setText("" + paramBean.getPrice4());
                            }
                        }
                        break;
                    case 2052:
                        houseBean=GsonUtil.getObject(result.getData(),HouseBean.class);
                        // setView dereferences houseBean, so it runs only after a non-null parse.
                        if (houseBean!=null){
                            setView();
                        }
                        break;
                    case 2061:
                        try {
                            // result.getData() must be a JSON object string; otherwise the
                            // exception is printed and no payment screen opens.
                            JSONObject jsonObject = new JSONObject(result.getData());
                            String order_num=jsonObject.optString("order_num");
                            // When a key is missing, optDouble yields NaN and optInt yields 0, and
                            // these defaults are forwarded instead of stopping the hand-off.
                            double amount=jsonObject.optDouble("amount");
                            String title=jsonObject.optString("title");
                            String project=jsonObject.optString("project");
                            int order_id=jsonObject.optInt("id");

                            HashMap<String, Object> params = new HashMap<>();
                            params.put("order_num", order_num);
                            params.put("amount", amount);
                            params.put("title", title);
                            params.put("project", project);
                            params.put("order_id", order_id);
                            // Passing 2015 as the request code is what lets onActivityResult below
                            // close this screen after payment.
                            UiManager.switcher(PayFeeDetailsActivity.this, params,
                                    PayMiddleActivity.class, 2015);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 10003:
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                switch (msg.arg1){}
                break;
        }
    }

    private void setView() {
        // Builds the address from the village name followed by building, unit and door with their
        // suffixes; for example, village A, build 3, unit 2, door 501 gives "A 3号楼2单元501室".
        detailsAddress.setText(houseBean.getVillage_name()+" "+houseBean.getBuild()+"号楼"+houseBean.getUnit()+"单元"+houseBean.getDoor()+"室");
        detailsName.setText(houseBean.getMaster());
        // Appends the square-metre sign to the raw area value.
        detailsArea.setText(houseBean.getArea()+"㎡");
        detailsNumber.setText(houseBean.getHouse_num());
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Both ints default to 0 when the extra is missing; master_type can be null, which
        // handleMsg checks before comparing.
        id = getIntent().getIntExtra("id", 0);
        house_id = getIntent().getIntExtra("house_id", 0);
        master_type = getIntent().getStringExtra("master_type");
        topTitle.setTitle("取暖费缴费");
        topTitle.setBgColor(3,this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // The two requests do not depend on each other, and either reply can arrive first.
        getHouseDetails();
        getAppBaseConfig();
    }

    @OnClick(R.id.details_btn)
    public void onViewClicked() {
        //缴纳取暖费
        reqAddCode();
    }

    private void reqAddCode() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token",UserUtil.getUserToken(mContext));
        param.put("house_id", house_id);
        // Only a non-zero id is sent, so a launch without the id extra submits by house_id alone.
        if(id != 0)
            param.put("id", id);
       UserApi.postMethod(handler, mContext, 2061, param, Urls.ORDER_SUBMIT, this);
    }

    private void getHouseDetails() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token",UserUtil.getUserToken(mContext));
        param.put("house_id", house_id);
        UserApi.postMethod(handler, mContext, 2052, param, Urls.HOUSE_INFO, this);
    }

    /**
     * 获取基础配置
     */
    private void getAppBaseConfig() {
        // Sends no parameters at all, unlike the other requests, so no token goes with it.
        UserApi.postMethod(handler, mContext, 1001, null,
                Urls.BASE_CONFIG, (BaseActivity) mContext);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event){
        // Runs on the main thread as an EventBus subscriber and closes this screen for events of
        // type 2015, the same code used as the payment request code.
        if (event.getType()== 2015){
           finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 2015:
                // Any other result code leaves this screen open, so the user can try paying again.
                if (resultCode==RESULT_OK){
                    finish();
                }
                break;
        }
    }
}
