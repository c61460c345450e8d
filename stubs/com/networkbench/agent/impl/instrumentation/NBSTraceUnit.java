// Stand-in for the Tingyun (networkbench) agent's trace unit (the type of the `_nbs_trace` fields): holds nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
