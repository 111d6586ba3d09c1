/*
 * A village's id and name; without setters, unfilled fields read 0 and null.
 */
package com.melladex.warmHome.model;

/**
 * A village (HOUSE_VILLAGE).
 */
public class AreaBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
