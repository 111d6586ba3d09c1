package com.melladex.warmHome.model;

/**
 * An article entry (NEWS_INDEX): content is a page URL or HTML.
 */
public class NewsIndexBean {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
