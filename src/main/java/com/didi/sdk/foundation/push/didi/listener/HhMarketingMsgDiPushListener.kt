package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener

/**
 * 营销消息: takes the "hh_marketing_msg" pushes.
 */
abstract class HhMarketingMsgDiPushListener : DiPushListener("hh_marketing_msg")
