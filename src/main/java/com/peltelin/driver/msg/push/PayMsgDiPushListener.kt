/*
 * Handles pay push payloads: the JSON object is turned back into text, parsed by
 * PaidHomeMsg.parse, and the resulting message, if any, is passed to HomeMsgHandler.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.HomeMsgHandler
import com.peltelin.driver.msg.model.PaidHomeMsg
import org.json.JSONObject

@ServiceProvider(service = DiPushListener::class)
class PayMsgDiPushListener : HhPayDiPushListener() {
    override fun onReceive(data: JSONObject?) {
        data?: return
        var msg: PaidHomeMsg? = null
        try {
            msg = PaidHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            LogService.getInstance().error("Failed to parse PaidBroadcastCardEntity.", e)
        }
        msg?.let { HomeMsgHandler.handle(it) }
    }
}
