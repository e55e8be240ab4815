/*
 * Static check, callable from Java without Companion, that always returns false.
 */
package com.didi.sdk.foundation.net.apollo

import kotlin.jvm.JvmStatic

class NetIDCApollo {
    companion object {
        @JvmStatic
        fun isAllow(): Boolean {
            return false
        }
    }
}
