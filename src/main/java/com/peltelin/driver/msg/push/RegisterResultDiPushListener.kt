/*
 * Handles registration-result push payloads: a non-null JSON object is serialized to text, parsed
 * by RegisterResultHomeMsg.parse and, when that gives a message, passed to HomeMsgHandler.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.HomeMsgHandler
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.json.JSONObject

/**
 * 注册结果消息推送
 *
 */
@ServiceProvider(service = DiPushListener::class)
class RegisterResultDiPushListener : HhRegisterResultDiPushListener() {
    override fun onReceive(data: JSONObject?) {
        // A null payload ends the call before any parsing or logging.
        data?: return
        var msg: RegisterResultHomeMsg? = null
        try {
            msg = RegisterResultHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            // Any parse exception is only logged and leaves msg null.
            LogService.getInstance().error("Failed to parse RegisterBroadcastCardEntity.", e)
        }
        msg?.let { HomeMsgHandler.handle(it) }
    }
}
