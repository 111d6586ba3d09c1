// Stand-in for Umeng social (com.umeng.socialize): the platforms the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
