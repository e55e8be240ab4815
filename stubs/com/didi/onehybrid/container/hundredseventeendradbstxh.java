// Stand-in for the hybrid web container SDK's container: its activity, and the host's part of a page's JS call
// (the module method whose annotation names the call gets the JSON params).
package com.didi.onehybrid.container;

import android.app.Activity;

import com.didi.onehybrid.hundredseventeenbuwmb.hundredseventeenmhveda;
import com.didi.onehybrid.hundredseventeenbuwmb.hundredseventeenxbodymt;
import com.didi.onehybrid.hundredseventeenvhklotwc_2;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class hundredseventeendradbstxh {

    private final Activity activity;
    private final List<hundredseventeenvhklotwc_2> modules = new ArrayList<>();

    public hundredseventeendradbstxh(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void addModule(hundredseventeenvhklotwc_2 module) {
        modules.add(module);
    }

    /** Runs the page's JS call on the module method named for it; false when no module answers it. */
    public boolean callJs(String call, JSONObject params, hundredseventeenxbodymt callback) throws Exception {
        for (hundredseventeenvhklotwc_2 module : modules) {
            for (Method method : module.getClass().getMethods()) {
                hundredseventeenmhveda js = method.getAnnotation(hundredseventeenmhveda.class);
                if (js != null && js.hundredseventeenvhklotwc().equals(call)) {
                    method.invoke(module, params, callback);
                    return true;
                }
            }
        }
        return false;
    }
}
