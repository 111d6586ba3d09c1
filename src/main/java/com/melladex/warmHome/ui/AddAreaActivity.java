/*
 * Lets the user pick a village, a building and a unit in turn from AreaDialogFragment, type a door
 * number, and hand all of them back to the caller through setResult. When a "houseBean" extra is
 * present, the fields start from that house. One dialog fragment and one Bundle serve all three
 * levels, and the "type" value 1, 2 or 3 selects the list to show. Each pick comes back through
 * mOnSelectListener, which stores it and clears the levels below it. The building dialog opens
 * only after a village is picked, and the unit dialog only after a building.
 */
package com.melladex.warmHome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.control.ToastUtil;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.HouseBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.dialog.AreaDialogFragment;
import com.melladex.warmHome.widget.MyTitleView;

public class AddAreaActivity extends BaseActivity implements AreaDialogFragment.OnSelectListener {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.area_address_txt)
    TextView areaAddressTxt;
    @BindView(R.id.area_address_layout)
    RelativeLayout areaAddressLayout;
    @BindView(R.id.area_floor_txt)
    TextView areaFloorTxt;
    @BindView(R.id.area_floor_layout)
    RelativeLayout areaFloorLayout;
    @BindView(R.id.area_element_txt)
    TextView areaElementTxt;
    @BindView(R.id.area_element_layout)
    RelativeLayout areaElementLayout;
    @BindView(R.id.area_number_txt)
    EditText areaNumberTxt;
    @BindView(R.id.area_btn)
    TextView areaBtn;
    /**
     * addressString, floorString and elementString start empty so the building and unit dialogs
     * refuse to open until the level above them has a value.
     */
    private String addressString = "";
    /**
     * Village id passed as "village_id" to the building and unit dialogs and returned to the
     * caller; it stays 0 until a village is picked or loaded.
     */
    private int addressInt;
    private String floorString = "";
    private String elementString = "";

    /**
     * Created once in onInitView and reused for every level, so its arguments Bundle is refilled
     * before each show.
     */
    private AreaDialogFragment dialogFragment;

    private Bundle bundle;

    private HouseBean houseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what){
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch(msg.arg1){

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

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_area;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Filled in only when the caller passes a "houseBean" extra; otherwise every field and
        // value starts empty.
        houseBean = (HouseBean) getIntent().getSerializableExtra("houseBean");
        if (houseBean != null){
            setData();
        }
        topTitle.setTitle("选择小区");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // dialogFragment and bundle must exist before any row is tapped, because onViewClicked
        // uses both without a null check.
        dialogFragment = new AreaDialogFragment();
        bundle = new Bundle();
        areaNumberTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Fills both the text views and the value fields, because submit checks the texts but returns
     * the fields. Building and unit get a display suffix (build 3 shows as "3号楼") while
     * floorString and elementString keep the bare number.
     */
    private void setData() {
        areaAddressTxt.setText(houseBean.getVillage_name());
        areaFloorTxt.setText(houseBean.getBuild()+"号楼");
        areaElementTxt.setText(houseBean.getUnit()+"单元");
        areaNumberTxt.setText(""+houseBean.getDoor());
        addressString = houseBean.getVillage_name();
        addressInt = houseBean.getVillage_id();
        floorString = String.valueOf(houseBean.getBuild());
        elementString = String.valueOf(houseBean.getUnit());
    }

    @OnClick({R.id.area_address_layout, R.id.area_floor_layout, R.id.area_element_layout, R.id.area_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_address_layout:
                // The village list needs no earlier choice, so type 1 opens with no precondition.
                bundle.putInt("type", 1);
                dialogFragment.setArguments(bundle);
                dialogFragment.setOnSelectListener(this);
                dialogFragment.show(getSupportFragmentManager(),"areaFragment");
                break;
            case R.id.area_floor_layout:
                // Buildings are listed per village, so a village must be chosen first, and its id
                // goes in the arguments.
                if (StringUtil.isEmpty(addressString)) {
                    ToastUtil.show("请选择小区",mContext);
                    return;
                }
                bundle.putInt("type", 2);
                bundle.putInt("village_id", addressInt);
                dialogFragment.setArguments(bundle);
                dialogFragment.setOnSelectListener(this);
                dialogFragment.show(getSupportFragmentManager(),"areaFragment");
                break;
            case R.id.area_element_layout:
                // The unit list needs both the village id and the building. floorString is cleared
                // whenever the village changes, so this check also covers a missing village.
                if (StringUtil.isEmpty(floorString)) {
                    ToastUtil.show("请选择楼号",mContext);
                    return;
                }
                bundle.putInt("type", 3);
                bundle.putInt("village_id", addressInt);
                bundle.putString("build", floorString);
                dialogFragment.setArguments(bundle);
                dialogFragment.setOnSelectListener(this);
                dialogFragment.show(getSupportFragmentManager(),"areaFragment");
                break;
            case R.id.area_btn:
                // Submit checks the visible texts in order and stops at the first empty one,
                // showing one message at a time.
                if (StringUtil.isEmpty(areaAddressTxt.getText().toString().trim())) {
                    ToastUtil.show("请选择小区",mContext);
                    return;
                }
                if (StringUtil.isEmpty(areaFloorTxt.getText().toString().trim())) {
                    ToastUtil.show("请选择楼号",mContext);
                    return;
                }
                if (StringUtil.isEmpty(areaElementTxt.getText().toString().trim())) {
                    ToastUtil.show("请选择单元",mContext);
                    return;
                }
                if (StringUtil.isEmpty(areaNumberTxt.getText().toString().trim())) {
                    ToastUtil.show("请输入门牌号",mContext);
                    return;
                }
                // Only a minimum length is enforced: "12" is rejected, while "1203" and "12030"
                // pass.
                if (areaNumberTxt.getText().toString().trim().length() < 4) {
                    ToastUtil.show("请输入四位数",mContext);
                    return;
                }
                // The caller reads these five keys from the returned Intent. "number" is the
                // trimmed door text, and the others are the stored values without display
                // suffixes.
                Intent intent = new Intent();
                intent.putExtra("addressString", addressString);
                intent.putExtra("addressInt", addressInt);
                intent.putExtra("floorString", floorString);
                intent.putExtra("elementString", elementString);
                intent.putExtra("number", areaNumberTxt.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void mOnSelectListener(int type, int id, String name) {
        // Another village clears the building and unit, and another building clears the unit,
        // since they were picked from the earlier one's lists.
        if (type == 1) {
            // Picking the same village id again keeps the building and unit. On the first pick
            // addressInt is still 0, so the already empty fields are simply cleared again.
            if (id != addressInt) {
                floorString = "";
                areaFloorTxt.setText("");
                elementString = "";
                areaElementTxt.setText("");
            }
            addressString = name;
            addressInt = id;
            areaAddressTxt.setText(name);
        } else if (type == 2) {
            // Buildings are compared by name because no building id is kept. Choosing the same
            // building again keeps the unit.
            if (!name.equals(floorString)) {
                elementString = "";
                areaElementTxt.setText("");
            }
            floorString = name;
            areaFloorTxt.setText(name+"号楼");
        } else if (type == 3) {
            elementString = name;
            areaElementTxt.setText(name+"单元");
        }
    }
}
