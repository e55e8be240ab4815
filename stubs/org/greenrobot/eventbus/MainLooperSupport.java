// Stand-in for the main-thread support of EventBus's Android part: ThreadMode.MAIN subscribers run on the main looper.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public class MainLooperSupport implements MainThreadSupport {
    @Override
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        Handler handler = new Handler(Looper.getMainLooper());
        return (subscription, event) -> handler.post(() -> {
            if (subscription.active) {
                eventBus.invokeSubscriber(subscription, event);
            }
        });
    }
}
