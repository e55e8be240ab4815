package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener

/**
 * 注册结果: takes the "hh_register_result" pushes.
 */
abstract class HhRegisterResultDiPushListener : DiPushListener("hh_register_result")
