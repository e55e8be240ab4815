/*
 * Writes each action string of a server reply to the Login SDK log through LoginLogger, in list
 * order; a null list writes nothing.
 */
package com.didi.unifylogin.base.action;

import com.didi.unifylogin.base.log.LoginLogger;

import java.util.List;

/**
 * Hands on the actions a server reply asks of the client, in order.
 */
public final class ActionDispatcher {

    private ActionDispatcher() {
    }

    public static void dispatch(List<String> actions) {
        if (actions == null) {
            return;
        }
        for (String action : actions) {
            LoginLogger.getInstance().log("action: " + action);
        }
    }
}
