/*
 * An advert's image and its display position; unfilled, position reads 0.
 */
package com.melladex.warmHome.model;

/**
 * An advert image (ADV_INDEX).
 */
public class LunBoBean {

    private String image;
    private int position;

    public String getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }
}
