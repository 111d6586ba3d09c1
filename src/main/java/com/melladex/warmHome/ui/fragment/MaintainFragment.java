/*
 * Shows the fault-report tab. The base fragment inflates the layout named by getLayoutResource,
 * onCreateView binds the title view through ButterKnife, and onInitView sets the title text,
 * background and hidden back button. The Unbinder from bind is stored so that onDestroyView can
 * release the view reference when the view is torn down.
 */
package com.melladex.warmHome.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.core.base.AbsBaseActivity;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.BaseFragment;
import com.melladex.warmHome.widget.MyTitleView;

public class MaintainFragment extends BaseFragment {
    @BindView(R.id.top_title)
    MyTitleView topTitle;


    Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_maintain;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // topTitle stays null until this bind runs on the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls topTitle and throws if called twice, so each onCreateView must be matched
        // by exactly one onDestroyView.
        unbinder.unbind();
    }


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("报障");
        // The host is cast to AbsBaseActivity, so attaching this fragment to any other activity
        // type throws here.
        topTitle.setBgColor(3, (AbsBaseActivity) mContext);
        topTitle.setLeftButtonVisibility(View.GONE);
    }
}
