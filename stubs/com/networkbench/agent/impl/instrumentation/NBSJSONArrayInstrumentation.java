// Stand-in for the Tingyun (networkbench) agent's JSONArray instrumentation: passes through to toString().
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;

public class NBSJSONArrayInstrumentation {
    public static String toString(JSONArray array) {
        return array.toString();
    }
}
