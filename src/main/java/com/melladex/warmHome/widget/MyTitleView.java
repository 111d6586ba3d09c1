/*
 * Builds a shared title bar by inflating a layout with a left button, a title, two right text
 * buttons, a right image, a divider line and a status-bar spacer, then adding that layout as this
 * view's child. Click listeners are stored through setters and checked for null at click time, so
 * they can be set or replaced any time after construction. setBgColor picks one of seven colour
 * schemes. It also decides whether the spacer view is shown or StatusBarUtil.setStatusShow is
 * called for the status bar area. The remaining setters change the text, size, background or
 * visibility of a single part.
 */
package com.melladex.warmHome.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.core.control.StatusBarUtil;
import com.melladex.warmHome.R;

/**
 * 类描述：公共标题
 */
public class MyTitleView extends LinearLayout {

    /**
     * Set in both constructors before init runs, because init inflates the layout with it.
     */
    private Context mContext;
    private TextView iv_left;
    /**
     * These public view fields are assigned only in init, so they are null until construction
     * finishes.
     */
    public TextView iv_right;
    public ImageView iv_image;
    public TextView iv_right2;
    public TextView tv_title;
    private LinearLayout top_title;
    private RelativeLayout relative;
    private View lines ;
    public  View viewTop ;

    /**
     * Each listener stays null until its setter is called; the click handlers check for null, so a
     * click before then does nothing.
     */
    private LeftBtnListener leftBtnListener;
    private RightBtnListener rightBtnListener;
    private RightTxtListener rightTxtListener;
    private Right2BtnListener right2BtnListener;

    //设置左边按钮监听事件
    public void setLeftBtnListener(LeftBtnListener leftBtnListener) {
        this.leftBtnListener = leftBtnListener;
    }

    //设置右边按钮监听事件
    public void setRightBtnListener(RightBtnListener rightBtnListener) {
        this.rightBtnListener = rightBtnListener;
    }

    //设置右边文字监听事件
    public void setRightTxtListener(RightTxtListener rightTxtListener) {
        this.rightTxtListener = rightTxtListener;
    }

    //设置右边按钮2监听事件
    public void setRight2BtnListener(Right2BtnListener right2BtnListener) {
        this.right2BtnListener = right2BtnListener;
    }

    /**
     * 左边按钮监听
     */
    public interface LeftBtnListener {
        void onLeftBtnClick();
    }

    /**
     * 右边按钮监听
     */
    public interface RightBtnListener {
        void onRightBtnClick();
    }

    /**
     * 右边文字监听
     */
    public interface RightTxtListener {
        void onRightTxtClick();
    }

    /**
     * 右边2面按钮监听
     */
    public interface Right2BtnListener {
        void onRight2BtnClick();
    }

    /**
     * Constructor for creating the bar in code; mContext must be assigned before init because init
     * inflates the layout from it.
     */
    public MyTitleView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * Constructor used when inflating from XML; attrs go only to LinearLayout and no custom
     * attribute is read.
     */
    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        context.getTheme();
        init();
    }

    //初始化控件
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        // The layout is inflated with no parent, so its root layout params are not applied; the
        // MATCH_PARENT width and WRAP_CONTENT height given to addView below size it instead.
        View view_title = LayoutInflater.from(mContext).inflate(R.layout.my_title_view, null);

        iv_left = view_title.findViewById(R.id.iv_left);
        iv_right = view_title.findViewById(R.id.iv_right);
        iv_image = view_title.findViewById(R.id.iv_image);
        iv_right2 = view_title.findViewById(R.id.iv_right2);
        tv_title = view_title.findViewById(R.id.tv_title);
        top_title = view_title.findViewById(R.id.top_title);
        relative = view_title.findViewById(R.id.relative);
        lines = view_title.findViewById(R.id.lines);
        viewTop = view_title.findViewById(R.id.viewTopStatus);

        // The left listener fires on clicks anywhere on the relative container, not only on
        // iv_left itself.
        relative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftBtnListener != null) {
                    leftBtnListener.onLeftBtnClick();
                }
            }
        });
        // The right text button and the second right button each fire their own listener; iv_image
        // gets no click handler here.
        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightBtnListener != null) {
                    rightBtnListener.onRightBtnClick();
                }
            }
        });
        iv_right2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (right2BtnListener != null) {
                    right2BtnListener.onRight2BtnClick();
                }
            }
        });

        // init is public and calls addView on every run, so calling it again adds another inflated
        // bar and points all the fields at the new copy.
        this.addView(view_title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * type 1 gives an orange background with white text; 2 gives a white background with black
     * text and a divider; 3 is the same as 2 without the divider; 4 gives a white background with
     * orange text and a divider. 5 gives white text and leaves the background as it was; 6 and 7
     * give a transparent background with white or black text. Any other value changes nothing.
     * activity is used only for the StatusBarUtil call.
     */
    public void setBgColor(int type, AppCompatActivity activity) {
        Resources res = mContext.getResources();
        @SuppressLint("ResourceType") ColorStateList csl_white = res.getColorStateList(R.color.white);
        @SuppressLint("ResourceType") ColorStateList csl_black = res.getColorStateList(R.color.abc_black);
        @SuppressLint("ResourceType") ColorStateList csl_orange = res.getColorStateList(R.color.colorPrimary);
        switch (type) {
            case 1://橙色
                top_title.setBackgroundResource(R.color.colorPrimary);
                tv_title.setTextColor(csl_white);//文字颜色
                iv_left.setTextColor(csl_white);
                iv_right.setTextColor(csl_white);
                iv_right2.setTextColor(csl_white);
                lines.setVisibility(View.GONE);
                // The orange scheme always shows the spacer and never asks StatusBarUtil about
                // device support.
                viewTop.setVisibility(VISIBLE);
                break;
            case 2://白色
                top_title.setBackgroundResource(R.color.white);
                tv_title.setTextColor(csl_black);
                iv_left.setTextColor(csl_black);
                iv_right.setTextColor(csl_black);
                iv_right2.setTextColor(csl_black);
                lines.setVisibility(View.VISIBLE);
                // If StatusBarUtil reports that the status bar font colour can be changed, the
                // spacer stays visible. Otherwise the spacer is hidden and the activity is passed
                // to setStatusShow. Cases 3, 4, 6 and 7 repeat the same choice.
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                break;
            case 3://灰色
                top_title.setBackgroundResource(R.color.white);
                tv_title.setTextColor(csl_black);
                iv_left.setTextColor(csl_black);
                iv_right.setTextColor(csl_black);
                iv_right2.setTextColor(csl_black);
                lines.setVisibility(View.GONE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                break;
            case 4://橘色
                top_title.setBackgroundResource(R.color.white);
                tv_title.setTextColor(csl_orange);
                iv_left.setTextColor(csl_orange);
                iv_right.setTextColor(csl_orange);
                iv_right2.setTextColor(csl_orange);
                lines.setVisibility(View.VISIBLE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                break;
            case 5://无背景-白色字体
                // Case 5 leaves top_title's background as it was. It always hides the spacer and
                // calls setStatusShow, whatever the device supports.
                tv_title.setTextColor(csl_white);//文字颜色
                iv_left.setTextColor(csl_white);
                iv_right.setTextColor(csl_white);
                iv_right2.setTextColor(csl_white);
                lines.setVisibility(View.GONE);
                viewTop.setVisibility(View.GONE);
                StatusBarUtil.setStatusShow(activity);
                break;

            case 6://透明-白色
                tv_title.setTextColor(csl_white);//文字颜色
                iv_left.setTextColor(csl_white);
                iv_right.setTextColor(csl_white);
                iv_right2.setTextColor(csl_white);
                lines.setVisibility(View.GONE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(View.VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                top_title.setBackgroundResource(R.color.transparent);
                break;
            case 7://透明黑色背景
                tv_title.setTextColor(csl_black);
                iv_left.setTextColor(csl_black);
                iv_right.setTextColor(csl_black);
                iv_right2.setTextColor(csl_black);
                lines.setVisibility(View.GONE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(View.VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                top_title.setBackgroundResource(R.color.transparent);
                break;
        }
    }

    public void setTitle(String title) {//标题
        // A null title leaves the current text in place; an empty string clears it.
        if (title != null) {
            tv_title.setText(title);
        }
    }

    public void setTitleSize(float size) {//标题大小
        // Zero means no change. Other values go to TextView.setTextSize, which reads them as
        // scaled pixels.
        if (size != 0) {
            tv_title.setTextSize(size);
        }
    }

    public void setRightSize(float size) {//右边文字大小
        // Same zero-means-no-change rule as setTitleSize, applied to the right text button.
        if (size != 0) {
            iv_right.setTextSize(size);
        }
    }


    /**
     * Takes a colour value, not a resource id. It overrides the title colour from setBgColor until
     * setBgColor is called again.
     */
    public void setTitleTextColor(int color) {//标题颜色
        tv_title.setTextColor(color);
    }

    /**
     * Takes a drawable or colour resource id. The null check skips the call if the view was not
     * found in the layout.
     */
    public void setLeftBackGround(int id) {
        if (iv_left != null) {
            iv_left.setBackgroundResource(id);
        }
    }

    public void setMiddleBackGround(int id) {
        if (tv_title != null) {
            tv_title.setBackgroundResource(id);
        }
    }

    public void setRightBackGround(int id) {
        if (iv_right != null) {
            iv_right.setBackgroundResource(id);
        }
    }

    public void setRightImageBackGround(int id) {
        if (iv_image != null) {
            iv_image.setBackgroundResource(id);
        }
    }

    public void setRight2BackGround(int id) {
        if (iv_right2 != null) {
            iv_right2.setBackgroundResource(id);
        }
    }

    /**
     * Unlike setTitle, a null value is passed straight to setText here.
     */
    public void setRightText(String title) {
        if (iv_right != null) {
            iv_right.setText(title);
        }
    }

    /**
     * Passing false stops clicks from reaching the right listener, even though setOnClickListener
     * in init made the view clickable.
     */
    public void setRightClick(boolean isClick) {
        if (iv_right != null) {
            iv_right.setClickable(isClick);
        }
    }

    public void setRight2Text(String title) {
        if (iv_right2 != null) {
            iv_right2.setText(title);
        }
    }

    /**
     * A later setBgColor call with any type except 5 replaces this background.
     */
    public void setTopTitleGround(int id) {
        if (top_title != null) {
            top_title.setBackgroundResource(id);
        }
    }

    //left按钮显示／隐藏   View.VISIBLE  View.INVISIBLE   View.GONE
    public void setLeftButtonVisibility(int isLook) {
        if (isLook == View.GONE) {
            isLook = View.INVISIBLE;
        }
        iv_left.setVisibility(isLook);
    }

    //right按钮显示／隐藏  View.VISIBLE  View.INVISIBLE   View.GONE
    public void setRightButtonVisibility(int isLook) {
        if (isLook == View.GONE) {
            isLook = View.INVISIBLE;
        }
        iv_right.setVisibility(isLook);
    }

    /**
     * Same GONE-to-INVISIBLE rule, applied to the right image.
     */
    public void setRightImageVisibility(int isLook) {
        if (isLook == View.GONE) {
            isLook = View.INVISIBLE;
        }
        iv_image.setVisibility(isLook);
    }

    //right2按钮显示隐藏  View.VISIBLE  View.INVISIBLE   View.GONE
    public void setRight2ButtonVisibility(int isLook) {
        if (isLook == View.GONE) {
            isLook = View.INVISIBLE;
        }
        iv_right2.setVisibility(isLook);
    }

    /**
     * Takes a colour value, not a resource id.
     */
    public void setRightColor(int nowColor) {
        iv_right.setTextColor(nowColor);
    }

    /**
     * The getters return whatever was last set, or null if a setter was never called.
     */
    public LeftBtnListener getLeftBtnListener() {
        return leftBtnListener;
    }

    public RightBtnListener getRightBtnListener() {
        return rightBtnListener;
    }

    public RightTxtListener getRightTxtListener() {
        return rightTxtListener;
    }

    public Right2BtnListener getRight2BtnListener() {
        return right2BtnListener;
    }

}
