/*
 * Groups push constants as compile-time companion values: a toggle key, two link-state action
 * strings, and a default host and port.
 */
package com.didi.sdk.foundation.push

class PushConstants {
    /**
     * The nested class only scopes the toggle key, so it is referenced as
     * PushConstants.ApolloToggles.KFDRIVER_PUSH_CONN_TIMEOUT.
     */
    class ApolloToggles {
        companion object {
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
        }
    }

    companion object {

        const val ACTION_PUSH_CONNECTED = "action_link_state_online"
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"
        const val DEFAULT_PUSH_HOST = "push.example"
        const val DEFAULT_PUSH_PORT = 25443
    }
}
