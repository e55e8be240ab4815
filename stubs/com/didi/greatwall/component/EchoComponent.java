// Stand-in for a risk-check component plug-in: completes at once with a result made from its params
// (its "status" param, when given, as the status; 0 otherwise).
package com.didi.greatwall.component;

import android.content.Context;

import com.didi.greatwall.protocol.Component;
import com.didi.greatwall.protocol.ComponentListener;

import org.json.JSONObject;

import java.util.Map;

public class EchoComponent implements Component {

    public boolean destroyed;

    @Override
    public void execute(Context context, Map<String, Object> params, ComponentListener listener) {
        Object status = params.get("status");
        listener.onResult(status == null ? 0 : Integer.parseInt(status.toString()), new JSONObject(params));
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
