/*
 * Holds one announcement's id, type, title, introduction, thumbnail, link, body and creation time.
 * With no setters, each field stays null or 0 until filled directly.
 */
package com.melladex.warmHome.model;

/**
 * An announcement (MESSAGE_INDEX, MESSAGE_INFO). create_time is a digit string.
 */
public class MessageBean {

    private int id;
    private String type;
    private String title;
    private String introduction;
    private String thumb;
    private String url;
    private String content;
    /**
     * Kept as text, so callers parse it before any time arithmetic.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
