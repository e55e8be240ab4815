// Stand-in for the Android part of EventBus (the "eventbus" AAR, which this jar-only build cannot use): logging and main-looper delivery.
package org.greenrobot.eventbus.android;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainLooperSupport;

/**
 * Found by name by eventbus-java on Android; without it, registering a subscriber fails there.
 */
public class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        super(new Logger.JavaLogger("EventBus"), new MainLooperSupport());
    }
}
