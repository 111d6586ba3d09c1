/*
 * Read-only coupon data filled from JSON. The money value and both statuses come back as numbers,
 * but end_time stays a String, so it must be parsed to a long before it can go to
 * DateUtil.getDateToString.
 */
package com.melladex.warmHome.model;

/**
 * A coupon (MY_COUPON, MY_COUPON_INFO, COUPON_INDEX). end_time is a digit string.
 */
public class TicketListBean {

    private int id;
    private String title;
    private String code;
    private double money;
    private String img;
    /**
     * TicketStayFragment lists the coupons whose status is 1.
     */
    private int status;
    private int user_status;
    /**
     * A string of digits, not a formatted date, so callers must convert it before display.
     */
    private String end_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public double getMoney() {
        return money;
    }

    public String getImg() {
        return img;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_status() {
        return user_status;
    }

    public String getEnd_time() {
        return end_time;
    }
}
