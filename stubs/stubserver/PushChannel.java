// Stand-in for the push server PushConstants names and the push connection to it: hands each pushed payload to
// the DiPushListeners of its kind, found through META-INF/services.
package stubserver;

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.didichuxing.foundation.spi.ServiceLoader;

import org.json.JSONObject;

public final class PushChannel {

    /** Pushes the payload to the listeners of its kind; returns how many took it. */
    public static int push(String kind, JSONObject payload) {
        int taken = 0;
        for (DiPushListener listener : ServiceLoader.load(DiPushListener.class)) {
            if (listener.getPushKind().equals(kind)) {
                listener.onReceive(payload);
                taken++;
            }
        }
        return taken;
    }

    private PushChannel() {
    }
}
