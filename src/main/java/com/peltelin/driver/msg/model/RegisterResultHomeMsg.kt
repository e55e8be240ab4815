/*
 * Adds no fields to HomeMsg; parse maps the payload's title, text, bottom and uid keys onto the
 * inherited fields with a new Gson.
 */
package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.peltelin.driver.msg.db.HomeMsg

/**
 * 注册结果消息: a home message made from its push payload.
 */
class RegisterResultHomeMsg : HomeMsg() {
    companion object {
        /**
         * Throws JsonSyntaxException on a payload that does not fit.
         */
        @JvmStatic
        fun parse(json: String): RegisterResultHomeMsg? = Gson().fromJson(json, RegisterResultHomeMsg::class.java)
    }
}
