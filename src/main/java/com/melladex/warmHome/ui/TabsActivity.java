/*
 * Main screen with four tabs, each backed by a fragment in one frame. onCreate binds the views and
 * marks the current tab's icon and label as selected. onInitView creates the four fragments, adds
 * and shows the current one, and asks the server for the base config. Switching tabs hides the old
 * fragment and adds the new one on first use, so each fragment is created once and kept. When the
 * config reply's edition differs from the installed version name, a dialog offers to open the
 * download link.
 */
package com.melladex.warmHome.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.SystemParamBean;
import com.melladex.warmHome.ui.fragment.HomeFragment;
import com.melladex.warmHome.ui.fragment.MaintainFragment;
import com.melladex.warmHome.ui.fragment.MineFragment;
import com.melladex.warmHome.ui.fragment.PayFeeFragment;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.LogUtil;
import com.melladex.warmHome.utils.ScreenSizeUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;

import java.util.ArrayList;

public class TabsActivity extends BaseActivity {
  public static Handler handler_;
  @BindView(R.id.tabs_frame)
  FrameLayout tabsFrame;
  @BindView(R.id.img_home)
  ImageView imgHome;
  @BindView(R.id.tv_home)
  TextView tvHome;
  @BindView(R.id.rb_home_btn)
  LinearLayout rbHomeBtn;
  @BindView(R.id.img_appointment)
  ImageView imgAppointment;
  @BindView(R.id.tv_appointment)
  TextView tvAppointment;
  @BindView(R.id.rb_appointment_btn)
  LinearLayout rbAppointmentBtn;
  @BindView(R.id.img_my_patient)
  ImageView imgMyPatient;
  @BindView(R.id.tv_my_patient)
  TextView tvMyPatient;
  @BindView(R.id.rb_my_patient_btn)
  LinearLayout rbMyPatientBtn;
  @BindView(R.id.img_mine)
  ImageView imgMine;
  @BindView(R.id.bottom_tv)
  TextView bottomTv;
  @BindView(R.id.tv_mine)
  TextView tvMine;
  @BindView(R.id.rb_mine_btn)
  LinearLayout rbMineBtn;
  private HomeFragment homeFragment;
  private PayFeeFragment payFeeFragment;
  private MineFragment mineFragment;
  private MaintainFragment maintainFragment;
  /**
   * Index order is 0 home, 1 pay-fee, 2 maintain, 3 mine, matching the indices the bottom buttons
   * pass to OnTabSelected.
   */
  private ArrayList<Fragment> mFragments;
  private ImageView[] mTabs;
  private TextView[] tTabs;
  /**
   * Starts at 0, so the home tab is shown and highlighted first. onInitView, initialView and
   * OnTabSelected all read it, which keeps the shown fragment and the highlight in step.
   */
  private int currentTabIndex;
  private AlertDialog.Builder exceptionBuilder;
  private boolean isExceptionDialogShow = false;
  private Dialog mDialog;
  private Dialog mDialog2;
  /**
   * Holds the last config reply, and the update button reads its download URL from it.
   */
  private SystemParamBean paramBean;

  protected int getLayoutResource() {
    return R.layout.activity_tabs;
  }

  protected void handleMsg(Message msg) {
    switch (msg.what) {
      case 10001:
        NewsResponse response = (NewsResponse) msg.obj;
        int tag = msg.arg1;
        switch (tag) {
          case 1001:
            paramBean = GsonUtil.getObject(response.getData(), SystemParamBean.class);
            String edition = UserUtil.getAppVersionName(this);
            // Any difference counts, not only a newer server edition. Installed 1.2.0 against
            // 1.1.9 still shows the dialog, and each reply that differs shows it again.
            if (!edition.equals(paramBean.getEdition())) {
              showDialog();
            }
            break;
        }
        break;
      case 10003:
        hideProgress();
        if (msg.obj != null) {
          showMessage(msg.obj.toString());
        }
        break;
    }

  }

  protected void onCreate(Bundle savedInstanceState) {
    // onInitView builds the tab fragments afresh, so the fragment manager is given no saved state
    // to restore old ones from.
    super.onCreate(null);
    // Views must be bound before initialView copies them into the tab arrays.
    ButterKnife.bind(this);
    this.initialView();

  }

  protected void onResume() {
    super.onResume();

  }

  @Override
  protected void onInitView() {
    UserUtil.isLogin();
    getAppBaseConfig();

    this.mFragments = new ArrayList();
    this.homeFragment = new HomeFragment();
    payFeeFragment = new PayFeeFragment();

    maintainFragment = new MaintainFragment();
    mineFragment = new MineFragment();

    this.mFragments.add(this.homeFragment);
    this.mFragments.add(this.payFeeFragment);
    this.mFragments.add(this.maintainFragment);
    this.mFragments.add(this.mineFragment);

    // Only the current fragment is added now; OnTabSelected adds the others when they are first
    // selected.
    FragmentTransaction transaction = this.getSupportFragmentManager()
        .beginTransaction();
    transaction.add(R.id.tabs_frame,
        this.mFragments.get(this.currentTabIndex));
    transaction.show(this.mFragments.get(this.currentTabIndex))
        .commit();
  }

  /**
   * Collects each tab's icon and label by index so OnTabSelected can toggle them. Position i holds
   * the views for the fragment at mFragments position i.
   */
  private void initialView() {
    this.mTabs = new ImageView[5];
    this.tTabs = new TextView[5];
    this.mTabs[0] = this.imgHome;
    this.mTabs[1] = this.imgAppointment;
    this.mTabs[2] = this.imgMyPatient;
    this.mTabs[3] = this.imgMine;
    this.tTabs[0] = this.tvHome;
    this.tTabs[1] = this.tvAppointment;
    this.tTabs[2] = this.tvMyPatient;
    this.tTabs[3] = this.tvMine;

    // Marks the starting tab so its selected-state drawables show.
    this.mTabs[this.currentTabIndex].setSelected(true);
    this.tTabs[this.currentTabIndex].setSelected(true);
  }

  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  /**
   * Switching from tab 0 to tab 2 the first time hides home, adds maintain to the frame because it
   * is not yet added, shows it and commits. Later switches only hide and show. Picking the current
   * tab skips the transaction but still reapplies the highlight. index must be between 0 and 3.
   */
  private void OnTabSelected(int index) {
    if (this.currentTabIndex != index) {
      FragmentTransaction transaction = this.getSupportFragmentManager()
          .beginTransaction();
      transaction.hide(mFragments.get(this.currentTabIndex));
      // Adding only when missing keeps each fragment in the frame once, so its state survives tab
      // changes.
      if (!mFragments.get(index).isAdded()) {
        transaction = transaction.add(
            R.id.tabs_frame, mFragments.get(index));
      }
      transaction.show(mFragments.get(index)).commit();
    }

    this.mTabs[this.currentTabIndex].setSelected(false);
    this.tTabs[this.currentTabIndex].setSelected(false);
    this.mTabs[index].setSelected(true);
    this.tTabs[index].setSelected(true);
    this.currentTabIndex = index;
  }

  @OnClick({R.id.rb_home_btn, R.id.rb_appointment_btn,
      R.id.rb_my_patient_btn, R.id.rb_mine_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rb_home_btn:
        OnTabSelected(0);
        break;
      case R.id.rb_appointment_btn:
        OnTabSelected(1);
        break;
      case R.id.rb_my_patient_btn:
        OnTabSelected(2);
        break;
      case R.id.rb_mine_btn:
        OnTabSelected(3);
        break;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  protected void onDestroy() {
    // Dismissing the update dialog here keeps it from outliving the activity's window.
    super.onDestroy();
    if (mDialog2 != null) {
      mDialog2.dismiss();
    }
    if (this.exceptionBuilder != null) {
      this.exceptionBuilder.create().dismiss();
      this.exceptionBuilder = null;
      this.isExceptionDialogShow = false;
    }

  }

  private void showDialog() {
    if (mDialog2 == null) {
      mDialog2 = new Dialog(this, R.style.dialog_bottom_style);
    }

    // The content is inflated fresh on every call while the Dialog itself is reused, so the
    // listeners below always belong to the current content.
    final View view = View.inflate(this, R.layout.dialog_base_layout, null);
    TextView tvTitle = view.findViewById(R.id.dialog_title);
    TextView tvContent = view.findViewById(R.id.dialog_content_tv);
    TextView tvEnsure = view.findViewById(R.id.dialog_btn_ok);
    TextView tvCancel = view.findViewById(R.id.dialog_btn_cancel);

    tvTitle.setText("版本升级");
    tvEnsure.setText("更新");
    tvContent.setText("当前版本有新版，是否更新？");
    tvEnsure.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        mDialog2.dismiss();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(paramBean.getAndroid_url()));

        // The link is opened only when some activity can handle it, which avoids
        // ActivityNotFoundException. Otherwise a toast reports that no app matches.
        if (intent.resolveActivity(getPackageManager()) != null) {
          // 寻找处理该链接的组件
          ComponentName componentName = intent.resolveActivity(getPackageManager());
          //打印组件类名
          LogUtil.showLog("componentName", "componentName = " + componentName.getClassName());
          // The chooser makes the user pick an app each time instead of going straight to a
          // default.
          startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
          LogUtil.showToastMsg(TabsActivity.this, "没有匹配的程序");
        }

      }
    });
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mDialog2.dismiss();
      }
    });
    mDialog2.setContentView(view);
    Window dialogWindow = mDialog2.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // Dialog width is 80% of the screen width, truncated to an int: a 1080 px screen gives 864 px.
    lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8); // 宽度
    dialogWindow.setAttributes(lp);
    dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
    mDialog2.show();
  }


  private void getAppBaseConfig() {
    // The reply comes back through handleMsg under request code 1001.
    UserApi.postMethod(handler, mContext, 1001, null,
        Urls.BASE_CONFIG, (BaseActivity) mContext);
  }

}
