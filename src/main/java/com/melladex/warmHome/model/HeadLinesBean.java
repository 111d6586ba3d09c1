/*
 * Holds only a headline's title, which is null until filled in.
 */
package com.melladex.warmHome.model;

/**
 * A headline (HEAD_LINES_LIST).
 */
public class HeadLinesBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
