// Stand-in for AgentWeb (com.just.agentweb; io.github.justson:agentweb-core is not on Maven Central): its
// WebViewClient base, a plain android.webkit.WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
