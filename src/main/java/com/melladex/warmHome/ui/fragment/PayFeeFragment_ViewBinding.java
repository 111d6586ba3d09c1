/*
 * Connects PayFeeFragment's annotated fields to views in the inflated layout and routes clicks on
 * the add-house row to onViewClicked. The constructor looks up each required view by id and casts
 * it. unbind clears those fields and the click listener, so the fragment keeps no view references
 * after its view is destroyed; a second unbind throws.
 */
package com.melladex.warmHome.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class PayFeeFragment_ViewBinding implements Unbinder {
    private PayFeeFragment target;

    /**
     * Kept separately so unbind can detach the click listener after the target's fields are
     * nulled.
     */
    private View payFeeAddTitleView;

    @UiThread
    public PayFeeFragment_ViewBinding(final PayFeeFragment target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.payTitleTxt = Utils.findRequiredViewAsType(source, R.id.pay_title_txt, "field 'payTitleTxt'", TextView.class);
        View view;
        // Looked up uncast first because the same view both fills the field and receives the click
        // listener.
        view = Utils.findRequiredView(source, R.id.pay_fee_add_title_layout, "field 'payFeeAddTitleLayout' and method 'onViewClicked'");
        target.payFeeAddTitleLayout = Utils.castView(view, R.id.pay_fee_add_title_layout, "field 'payFeeAddTitleLayout'", LinearLayout.class);
        payFeeAddTitleView = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
        // thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.payFeeImage = Utils.findRequiredViewAsType(source, R.id.pay_fee_image, "field 'payFeeImage'", ImageView.class);
        target.payFeeTitleLayout = Utils.findRequiredViewAsType(source, R.id.pay_fee_title_layout, "field 'payFeeTitleLayout'", LinearLayout.class);
        target.payFeeTitleText = Utils.findRequiredViewAsType(source, R.id.pay_fee_title_text, "field 'payFeeTitleText'", LinearLayout.class);
        target.payFeeCardView = Utils.findRequiredViewAsType(source, R.id.pay_fee_card_vew, "field 'payFeeCardView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayFeeFragment target = this.target;
        // Nulling target first marks the binding as cleared, so a second unbind throws here
        // instead of touching stale fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.payTitleTxt = null;
        target.payFeeAddTitleLayout = null;
        target.recyclerView = null;
        target.payFeeImage = null;
        target.payFeeTitleLayout = null;
        target.payFeeTitleText = null;
        target.payFeeCardView = null;

        payFeeAddTitleView.setOnClickListener(null);
        payFeeAddTitleView = null;
    }
}
