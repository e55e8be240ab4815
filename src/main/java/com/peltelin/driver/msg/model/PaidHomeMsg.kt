/*
 * Adds no fields to HomeMsg; parse fills the inherited ones from the payload's title, text, bottom
 * and uid keys.
 */
package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.peltelin.driver.msg.db.HomeMsg

/**
 * 支付消息: a home message made from its push payload.
 */
class PaidHomeMsg : HomeMsg() {
    companion object {
        /**
         * Throws JsonSyntaxException on a payload that does not fit.
         */
        @JvmStatic
        fun parse(json: String): PaidHomeMsg? = Gson().fromJson(json, PaidHomeMsg::class.java)
    }
}
