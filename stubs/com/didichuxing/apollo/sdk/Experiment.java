// Stand-in for the remote toggle SDK's experiment: the parameters set with a toggle.
package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Experiment {

    private final Map<String, Object> params;

    Experiment(Map<String, Object> params) {
        this.params = params == null ? Collections.emptyMap() : new HashMap<>(params);
    }

    /** The parameter's value, or the default where the experiment has none. */
    public Object hundredseventeenvhklotwc(String key, Object defaultValue) {
        Object value = params.get(key);
        return value == null ? defaultValue : value;
    }
}
