/*
 * The JSON shape of a home message card. SerializedName maps the keys title, text, bottom and uid
 * onto the m-prefixed fields, both for push payloads and for the list HomeMsgHandler stores.
 */
package com.peltelin.driver.msg.db;

import com.google.gson.annotations.SerializedName;

/**
 * 首页消息: a message card on the home list.
 */
public class HomeMsg {
    @SerializedName("title")
    public String mTitle;
    @SerializedName("text")
    public String mText;
    @SerializedName("bottom")
    public Bottom mBottom;
    /**
     * The driver the message belongs to.
     */
    @SerializedName("uid")
    public String mUid;

    /**
     * The card's action: its text and the URL it opens.
     */
    public static class Bottom {
        @SerializedName("text")
        public String mText;
        @SerializedName("url")
        public String mUrl;
    }
}
