// Stand-in for the remote toggle SDK's lookups: answers from toggle values set locally; a toggle nobody set is off.
package com.didichuxing.apollo.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class hundredseventeenvhklotwc_2 {

    private static final Map<String, hundredseventeenqwhnp> TOGGLES = new ConcurrentHashMap<>();

    public static hundredseventeenqwhnp hundredseventeenvhklotwc(String name) {
        hundredseventeenqwhnp toggle = name == null ? null : TOGGLES.get(name);
        return toggle != null ? toggle : new hundredseventeenqwhnp(false, new Experiment(null));
    }

    /** The same lookup; the flag changes nothing here. */
    public static hundredseventeenqwhnp hundredseventeenvhklotwc(String name, boolean flag) {
        return hundredseventeenvhklotwc(name);
    }

    /** Sets a toggle locally, with its experiment's parameters (may be null). */
    public static void setToggle(String name, boolean on, Map<String, Object> params) {
        TOGGLES.put(name, new hundredseventeenqwhnp(on, new Experiment(params)));
    }

    public static void clearToggles() {
        TOGGLES.clear();
    }
}
