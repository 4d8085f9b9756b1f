/*
 * Stand-in for the AgentWeb library, which is not served here: only the members WebActivity
 * calls, doing the work on a real android.webkit.WebView. One object serves the builder chain,
 * the URL loader, the web creator and the life cycle.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {

    public enum SecurityType { STRICT_CHECK }

    private final Activity mActivity;
    private ViewGroup mParent;
    private ViewGroup.LayoutParams mLayoutParams;
    private WebChromeClient mWebChromeClient;
    private WebViewClient mWebViewClient;
    private int mErrorLayout;
    private int mErrorClickId;
    private View mErrorView;
    private WebView mWebView;

    private AgentWeb(Activity activity) {
        mActivity = activity;
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        mParent = parent;
        mLayoutParams = layoutParams;
        return this;
    }

    /** No progress indicator in this stand-in. */
    public AgentWeb useDefaultIndicator() {
        return this;
    }

    public AgentWeb setWebChromeClient(WebChromeClient client) {
        mWebChromeClient = client;
        return this;
    }

    public AgentWeb setWebViewClient(WebViewClient client) {
        mWebViewClient = client;
        return this;
    }

    /** The layout shown in place of the page when the main frame fails; clicking clickId reloads. */
    public AgentWeb setMainFrameErrorView(int layoutRes, int clickId) {
        mErrorLayout = layoutRes;
        mErrorClickId = clickId;
        return this;
    }

    /** Security checks and other-app prompts are not modelled by this stand-in. */
    public AgentWeb setSecurityType(SecurityType type) {
        return this;
    }

    public AgentWeb setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
        return this;
    }

    public AgentWeb interceptUnkownUrl() {
        return this;
    }

    public AgentWeb createAgentWeb() {
        mWebView = new WebView(mActivity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        if (mWebChromeClient != null) {
            mWebView.setWebChromeClient(mWebChromeClient);
        }
        if (mWebViewClient != null) {
            mWebViewClient.mAgentWeb = this;
            mWebView.setWebViewClient(mWebViewClient);
        }
        mParent.addView(mWebView, mLayoutParams);
        return this;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        loadUrl(url);
        return this;
    }

    public AgentWeb getUrlLoader() {
        return this;
    }

    public void loadUrl(String url) {
        showError(false);
        mWebView.loadUrl(url);
    }

    public void reload() {
        showError(false);
        mWebView.reload();
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onDestroy() {
        mParent.removeView(mWebView);
        mWebView.destroy();
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    void showError(boolean show) {
        if (show && mErrorView == null && mErrorLayout != 0) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, mParent, false);
            mErrorView.findViewById(mErrorClickId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });
            mParent.addView(mErrorView, mLayoutParams);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        mWebView.setVisibility(show && mErrorView != null ? View.GONE : View.VISIBLE);
    }
}
