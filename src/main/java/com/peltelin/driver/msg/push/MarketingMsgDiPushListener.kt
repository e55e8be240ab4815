/*
 * Turns a marketing push payload into a HomeMsg by parsing its JSON text with Gson, stamps it with
 * the current driver's id and hands it to HomeMsgHandler; a null payload or a failed parse means
 * nothing is dispatched.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peltelin.driver.msg.HomeMsgHandler
import com.peltelin.driver.msg.db.HomeMsg
import org.json.JSONObject

@ServiceProvider(service = DiPushListener::class)
class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        data?.toString()?.let { parse(it) }?.let { HomeMsgHandler.handle(it) }
    }

    fun parse(json: String?): HomeMsg? {
        val message = try {
            Gson().fromJson(json, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught here; it is logged and the parse yields null
            // instead of throwing.
            LogService.getInstance().errorWithTag("HomeMsg", "Failed to parse data. ", e)
            null
        }

        if (message != null) {
            val driverId = DriverInfoService.getInstance().getDriverId()
            // Replaces any uid parsed from the payload with the locally known driver id.
            message.mUid = driverId
        }

        return message
    }
}
