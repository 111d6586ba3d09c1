/*
 * Carries one house record: its owner, location and payment flag, with getters only. Being
 * Serializable, it travels between screens through UiManager's Serializable branch and is read
 * back with getSerializableExtra and a cast. Every field is an int or a String, so serialization
 * succeeds.
 */
package com.melladex.warmHome.model;

import java.io.Serializable;

/**
 * A house bound to the account (MY_HOUSE, HOUSE_INFO); also the "houseBean" extra.
 */
public class HouseBean implements Serializable {

    private int id;
    private int house_id;
    private int status;
    private String master;
    private String mobile;
    private String id_card;
    private int village_id;
    private String village_name;
    private int build;
    private int unit;
    private String door;
    private String area;
    private String house_num;
    private String master_type;
    /**
     * An int flag, so a value absent from the data reads 0.
     */
    private int is_pay;

    public int getId() {
        return id;
    }

    public int getHouse_id() {
        return house_id;
    }

    public int getStatus() {
        return status;
    }

    public String getMaster() {
        return master;
    }

    public String getMobile() {
        return mobile;
    }

    public String getId_card() {
        return id_card;
    }

    public int getVillage_id() {
        return village_id;
    }

    public String getVillage_name() {
        return village_name;
    }

    public int getBuild() {
        return build;
    }

    public int getUnit() {
        return unit;
    }

    public String getDoor() {
        return door;
    }

    public String getArea() {
        return area;
    }

    public String getHouse_num() {
        return house_num;
    }

    public String getMaster_type() {
        return master_type;
    }

    public int getIs_pay() {
        return is_pay;
    }
}
