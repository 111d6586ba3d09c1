/*
 * Carries the fields that WeiXinPayActivity sends to the server as sub, order_number, type_ and
 * price. It implements Serializable so it can ride in an Intent extra. Its setters let the sending
 * screen fill it before starting the payment.
 */
package com.melladex.warmHome.pay.wx;

import java.io.Serializable;

/**
 * What PayMiddleActivity hands to WeiXinPayActivity as the "pay" extra; price is in fen.
 */
public class WeiXinPayBean implements Serializable {

    private String sub;
    private String order_number;
    private int type_;
    /**
     * A String of whole fen, e.g. 12.50 yuan is sent as "1250"; nothing here checks its format.
     */
    private String price;

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getType_() {
        return type_;
    }

    public void setType_(int type_) {
        this.type_ = type_;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
