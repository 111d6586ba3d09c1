/*
 * Serves as both the wire form of the user and a greenDAO table row. The same field names are read
 * from JSON and stored as columns, so renaming a field changes both the JSON mapping and the
 * stored schema. Its three int flags default to 0 when a reply leaves them out. That reads as not
 * verified, no password and no house, so a partial reply looks like a new, unverified user rather
 * than failing.
 */
package com.melladex.warmHome.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The user, as USERINFO and the login replies send it, and as stored locally by greenDAO.
 * is_auth: 0 not verified, 1 verified, 2 failed. is_pwd: 1 has a password. is_house: 1 has a house.
 */
@Entity
public class UserBean {

    /**
     * A boxed Long, so it can be null, which greenDAO treats as a row that has not been inserted
     * yet and lets it assign the key.
     */
    @Id
    private Long id;
    /**
     * Stored with the row, so a reader of the local user gets the session token along with the
     * profile.
     */
    private String token;
    private String username;
    private String nickname;
    private String headimg;
    private String realname;
    private String id_card;
    /**
     * Together with is_pwd and is_auth, this is compared as a number; any value other than those
     * listed in the class comment falls outside the documented cases.
     */
    private int is_house;
    private int is_pwd;
    private int is_auth;
    private String wx_openid;
    private String ali_openid;

    /**
     * greenDAO builds rows through this constructor, so its parameter order must stay in step with
     * the field order; adding a field means changing both.
     */
    public UserBean(Long id, String token, String username, String nickname, String headimg, String realname, String id_card, int is_house, int is_pwd, int is_auth, String wx_openid, String ali_openid) {
        this.id = id;
        this.token = token;
        this.username = username;
        this.nickname = nickname;
        this.headimg = headimg;
        this.realname = realname;
        this.id_card = id_card;
        this.is_house = is_house;
        this.is_pwd = is_pwd;
        this.is_auth = is_auth;
        this.wx_openid = wx_openid;
        this.ali_openid = ali_openid;
    }

    /**
     * Lets Gson or a caller create an empty user and fill it through the setters.
     */
    public UserBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return this.headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getRealname() {
        return this.realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getId_card() {
        return this.id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public int getIs_house() {
        return this.is_house;
    }

    public void setIs_house(int is_house) {
        this.is_house = is_house;
    }

    public int getIs_pwd() {
        return this.is_pwd;
    }

    public void setIs_pwd(int is_pwd) {
        this.is_pwd = is_pwd;
    }

    public int getIs_auth() {
        return this.is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getWx_openid() {
        return this.wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getAli_openid() {
        return this.ali_openid;
    }

    public void setAli_openid(String ali_openid) {
        this.ali_openid = ali_openid;
    }
}
