/*
 * Holds one order: its house, title, amount, status, order number, address, and the create, end,
 * delete and pay times, with getters only. Times are text, so a caller parses them before
 * comparing, and an unset time reads null.
 */
package com.melladex.warmHome.model;

/**
 * An order (ORDER_INDEX, ORDER_DETAILS). Times are digit strings.
 */
public class OrderListBean {

    private int id;
    private int house_id;
    private String master_type;
    private String title;
    /**
     * Read as a double, so a missing amount reads 0.0.
     */
    private double amount;
    private int status;
    private String order_num;
    private String address;
    private String project;
    private String house_num;
    private String third_order;
    private String create_time;
    private String end_time;
    private String del_time;
    /**
     * Reads null when the data gives the order no pay time.
     */
    private String pay_time;

    public int getId() {
        return id;
    }

    public int getHouse_id() {
        return house_id;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getAddress() {
        return address;
    }

    public String getProject() {
        return project;
    }

    public String getHouse_num() {
        return house_num;
    }

    public String getThird_order() {
        return third_order;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getDel_time() {
        return del_time;
    }

    public String getPay_time() {
        return pay_time;
    }
}
