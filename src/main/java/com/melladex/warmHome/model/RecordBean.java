/*
 * Holds one entry of the payment history. It has no setters or constructor, so its private fields
 * can only be filled by reflection, as Gson does.
 */
package com.melladex.warmHome.model;

/**
 * A paid order in the payment record (ORDER_INDEX).
 */
public class RecordBean {

    /**
     * Together with title and amount, this holds whatever the reply carries; any value the reply
     * leaves out stays 0 or null.
     */
    private int id;
    private String title;
    private double amount;
    /**
     * Kept exactly as sent, with no parsing or formatting here.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }
}
