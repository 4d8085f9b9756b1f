/*
 * Stand-in for AgentWeb's WebViewClient (the library is not served here): a main-frame load
 * error shows the AgentWeb's error view.
 */
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    AgentWeb mAgentWeb;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && mAgentWeb != null) {
            mAgentWeb.showError(true);
        }
    }
}
