/*
 * Opens WebActivity the way the app does: a host BaseActivity calls showWeb, and the intent it
 * started is fed to Robolectric to build the activity under test. The checks cover the loaded URL,
 * the title text and bar colour, shortening of a title received from the page, back navigation
 * through history, and the error view that replaces the web view after a main-frame error and
 * reloads on click.
 */
package com.elvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import cn.hyweather.module.webmodule.R;

import com.elvedex.common.base.BaseActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static ActivityController<WebActivity> open(String url, String title, int color) {
        BaseActivity caller = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WebActivity.showWeb(caller, url, title, color);
        // getNextStartedActivity returns the intent showWeb passed to startActivity, so its extras
        // reach WebActivity unchanged.
        return Robolectric.buildActivity(WebActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    private static WebView webView(WebActivity activity) {
        // The WebView is read as child 0 of web_container; any other layout there breaks every
        // test.
        return (WebView) ((ViewGroup) activity.findViewById(R.id.web_container)).getChildAt(0);
    }

    private static String title(WebActivity activity) {
        ViewGroup titleView = activity.findViewById(R.id.title_view);
        // Child 2 is the title, matching the order in which TitleView adds its children.
        return ((TextView) titleView.getChildAt(2)).getText().toString();
    }

    @Test
    public void showWebOpensThePageWithTitleAndColor() {
        WebActivity activity = open("https://example.test/a", "天气预报", 0xff3366cc).get();
        assertEquals("https://example.test/a", shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("天气预报", title(activity));
        assertEquals(0xff3366cc, ((ColorDrawable) activity.findViewById(R.id.ll_title).getBackground()).getColor());

        shadowOf(webView(activity)).getWebChromeClient().onReceivedTitle(webView(activity), "7日预报 - 彩云天气");
        // The expected text drops the hyphen and everything after it, but keeps both spaces around
        // the hyphen.
        assertEquals("7日预报  ", title(activity));
    }

    @Test
    public void backGoesThroughHistoryBeforeClosing() {
        ActivityController<WebActivity> controller = open("https://example.test/a", null, -1);
        WebActivity activity = controller.get();
        // newIntent with another URL must load it into the same activity and WebView.
        controller.newIntent(new Intent(activity, WebActivity.class).putExtra("url", "https://example.test/b"));
        assertEquals("https://example.test/b", shadowOf(webView(activity)).getLastLoadedUrl());
        // History is filled by hand so the first back press can go back once; the second finds no
        // earlier page and finishes.
        shadowOf(webView(activity)).pushEntryToHistory("https://example.test/a");
        shadowOf(webView(activity)).pushEntryToHistory("https://example.test/b");

        activity.onBackPressed();
        assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainFrameErrorShowsTheErrorViewThatReloads() {
        WebActivity activity = open("https://example.test/a", null, -1).get();
        WebView webView = webView(activity);
        // A sub-resource error must leave the web view showing.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(false), null);
        assertEquals(View.VISIBLE, webView.getVisibility());

        // A main-frame error swaps the web view for net_error; clicking net_error reloads once and
        // swaps them back.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(true), null);
        View error = activity.findViewById(R.id.net_error);
        assertEquals(View.GONE, webView.getVisibility());
        error.performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    private static WebResourceRequest request(final boolean mainFrame) {
        // Only isForMainFrame changes between the two requests.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.test/a"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
