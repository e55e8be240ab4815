/*
 * Base of push receivers: each subclass names its push kind in the constructor and handles the
 * message, which may be null, in onReceive.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import org.json.JSONObject

/**
 * A receiver of pushed messages of one kind, found through @ServiceProvider(service = DiPushListener::class).
 */
abstract class DiPushListener(val pushKind: String) {
    abstract fun onReceive(data: JSONObject?)
}
