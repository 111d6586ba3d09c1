package com.melladex.warmHome.ui.order.fragment;

/**
 * Lists the usable coupons (status 1) in their own tab: the same list and row clicks as
 * TicketDoneFragment, whose binding Butterknife finds through the superclass.
 */
public class TicketStayFragment extends TicketDoneFragment {

    public static TicketStayFragment newInstance(int type) {
        TicketStayFragment fragment = new TicketStayFragment();
        fragment.setData(type);
        return fragment;
    }
}
