// Stand-in for AgentWeb (com.just.agentweb; io.github.justson:agentweb-core is not on Maven Central).
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
