// Stand-in for AgentWeb (com.just.agentweb; io.github.justson:agentweb-core is not on Maven Central): its
// WebChromeClient base, a plain android.webkit.WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
