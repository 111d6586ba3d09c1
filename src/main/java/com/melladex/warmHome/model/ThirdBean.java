/*
 * Carries a third-party sign-in identity from screen to screen. It implements Serializable so it
 * can travel as an Intent extra, and it has setters so the app can fill it from the sign-in result
 * before sending it on.
 */
package com.melladex.warmHome.model;

import java.io.Serializable;

/**
 * A third-party account (1 WeChat, 2 Alipay), passed on as the "thirdBean" extra.
 */
public class ThirdBean implements Serializable {

    /**
     * Together with type, this says which account is meant; the other fields are display details.
     */
    private String openId;
    /**
     * An int, so a bean whose type was never set reads 0, which is neither account kind.
     */
    private int type;
    private String nickName;
    private String header;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
