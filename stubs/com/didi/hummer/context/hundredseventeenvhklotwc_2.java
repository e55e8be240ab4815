// Stand-in for the Hummer JS engine's context: keeps the components registered with it and the scripts it is
// asked to evaluate (it runs no JS).
package com.didi.hummer.context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class hundredseventeenvhklotwc_2 {

    /** The registered components, in order. */
    public final List<Object> components = new ArrayList<>();
    /** The evaluated scripts by their names. */
    public final Map<String, String> scripts = new LinkedHashMap<>();

    /** Registers a component. */
    public void hundredseventeenvhklotwc(Object component) {
        components.add(component);
    }

    /** Evaluates a script under its name. */
    public void hundredseventeenvhklotwc(String script, String name) {
        scripts.put(name, script);
    }
}
