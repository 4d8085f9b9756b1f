/*
 * Stand-in for AgentWeb's WebChromeClient (the library is not served here).
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
