/*
 * Holds the settings reply as plain Strings, with getters only. Callers must parse each price
 * themselves. A key missing from the reply leaves its field null, so they must also handle null.
 */
package com.melladex.warmHome.model;

/**
 * App settings (BASE_CONFIG).
 */
public class SystemParamBean {

    private String mobile;
    private String edition;
    /**
     * A String like the rest: nothing here checks that it is a usable URL before a caller opens
     * it.
     */
    private String android_url;
    /**
     * The four prices are not numbers here; parsing them, and handling a null or malformed value,
     * is left to each caller.
     */
    private String price1;
    private String price2;
    private String price3;
    private String price4;

    public String getMobile() {
        return mobile;
    }

    public String getEdition() {
        return edition;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getPrice3() {
        return price3;
    }

    public String getPrice4() {
        return price4;
    }
}
