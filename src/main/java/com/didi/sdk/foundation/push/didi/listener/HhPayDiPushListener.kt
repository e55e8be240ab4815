package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener

/**
 * 支付消息: takes the "hh_pay" pushes.
 */
abstract class HhPayDiPushListener : DiPushListener("hh_pay")
