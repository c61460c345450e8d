// Stand-in for the Tingyun (networkbench) agent's JSONObject instrumentation: passes through to toString().
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {
    public static String toString(JSONObject object) {
        return object.toString();
    }
}
