/*
 * Sends any object through EventBus's default instance, so senders need no reference to
 * subscribers.
 */
package com.ralterix.dfbasesdk.utils;

import org.greenrobot.eventbus.EventBus;

public class EventUtils {
    /**
     * Posts the event to the default event bus, where the page host subscribes.
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
