/*
 * Hosts an AgentWeb page under a title bar. showWeb packs the URL, title and title color into an
 * Intent, initIntent reads them back in onCreate, and initView builds the title bar buttons and
 * the AgentWeb instance that loads the URL. The WebView lifecycle is forwarded from onPause,
 * onResume and onDestroy, and back presses walk web history first. The chrome client replaces the
 * title with the page's own cleaned title, and the web client passes only main-frame failures and
 * 404 or 500 responses on to setErrorPage.
 */
package com.elvedex;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.hyweather.module.webmodule.R;

import com.download.library.DownloadImpl;
import com.elvedex.common.base.BaseActivity;
import com.elvedex.views.TitleView;
import com.jaeger.library.StatusBarUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebActivity extends BaseActivity {


    /**
     * Intent extra keys shared by showWeb and initIntent; both sides must use these same
     * constants.
     */
    private static final String URL = "url";
    private static final String TITLE = "TITLE";
    private static final String TITLE_COLOR = "TITLE_COLOR";
    static Logger mLogger = LoggerFactory.getLogger("WebViewActivity");
    AgentWeb mAgentWeb;
    LinearLayout mContainer;
    TitleView mTvTitle;

    View mErrorView;

    String mUrl = null;

    String mTitle = null;
    /**
     * -1 means no title color. initIntent defaults to it, and initView skips coloring while it
     * holds.
     */
    int mTitleColor = -1;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API levels 21 to 25 inclusive, the override configuration is dropped and the activity
        // keeps its base one; other levels pass it through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
    public static void showWeb(Context context, String url, String title) {
        // Forwards -1 as the color, which initView treats as no custom title background.
        showWeb(context,url,title,-1);
    }
    public static void showWeb(Context context, String url, String title,int color) {
        Intent intent = new Intent(context,WebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE_COLOR, color);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Starts the page without title or color extras, so no caller title is set and the color falls
     * back to -1.
     */
    public static void showWeb(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        // initIntent must run before initView, because initView reads mTitle, mTitleColor and
        // mUrl.
        initIntent();
        initView();
        StatusBarUtil.setTranslucentForImageView(this,0,findViewById(R.id.content_view));
        mLogger.info("onCreate.....url:{}", mUrl);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the URL is taken from the new intent; the title and color from the first launch
        // stay. The load is skipped while mAgentWeb is still null.
        mUrl = intent.getStringExtra(URL);
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().loadUrl(mUrl);
        }
    }

    private void initView() {

        mTvTitle = findViewById(R.id.title_view);
        mContainer = findViewById(R.id.web_container);
        // The caller's title shows until the page reports its own.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setTitle(mTitle);
        }
        mTvTitle.setRightMenu(R.drawable.refresh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the page and scrolls back to the top.
                mAgentWeb.getUrlLoader().reload();
                mAgentWeb.getWebCreator().getWebView().scrollTo(0, 0);
            }
        });

        mTvTitle.setLeftMenu(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so web history is walked before the activity closes.
                // The close button beside it finishes at once.
                WebActivity.this.onBackPressed();
            }
        });

        mTvTitle.setLeftMenu2(R.drawable.close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Example: showWeb with 0xFF2196F3 colors the bar, while the default -1 leaves it
        // untouched.
        if(mTitleColor!=-1){
            findViewById(R.id.ll_title).setBackgroundColor(mTitleColor);
            mLogger.info("设置主题色：{}",mTitleColor);
        }

        try {
            // A failure here is printed and ignored, so the page still loads.
            DownloadImpl.getInstance().with(getApplication());
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // Builds the AgentWeb view inside mContainer with this activity's chrome and web clients,
        // then starts loading mUrl.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.http_net_error,R.id.net_error)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(mUrl);
        // These settings are applied after go() has already started the load.
        WebSettings settings = mAgentWeb.getWebCreator().getWebView().getSettings();
        settings.setUseWideViewPort(true); // 使用宽视口
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        mLogger.info("webUrl:{}", mUrl);

    }


    @Override
    protected void onPause() {
        // The web view is paused before the activity is, and in onDestroy it is destroyed after
        // super.onDestroy.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    private void initIntent() {
        mUrl = getIntent().getStringExtra(URL);
        mLogger.info("url:{}", mUrl);
        this.mTitle = getIntent().getStringExtra(TITLE);
        this.mTitleColor = getIntent().getIntExtra(TITLE_COLOR,-1);
    }

    @Override
    public void onBackPressed() {
        // back() returns true when AgentWeb consumed the press, e.g. by stepping back in history;
        // only otherwise does the activity close.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    // ChromeClient:
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Null or empty titles are ignored, so the previous title stays.
            if (mTvTitle != null && !TextUtils.isEmpty(title)) {

                // 去掉" -彩云天气 "后再显示，
                if (title.contains("彩云天气")) {
                    // Removes the site-name text and then every hyphen. For example, "Alerts - "
                    // followed by the site name becomes "Alerts" plus the two spaces that remain.
                    title = title.replace("彩云天气", "");
                }
                if ( title.contains("-")){
                    title = title.replace("-", "");
                }

                mTvTitle.setTitle(title);
            }
        }
    };


    private void setErrorPage(boolean show) {
    }


    // WebClient:
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mLogger.info("onReceivedError befor 6.0 ");
            // The legacy error callback acts only below API 23; from 23 on, the request-based
            // overload handles errors.
            if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                setErrorPage(true);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mLogger.info("onReceivedError isForMainFrame:{}",request.isForMainFrame());
            // Errors for sub-resources such as images are logged but do not reach setErrorPage.
            if (request.isForMainFrame()) {
                setErrorPage(true);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            super.onReceivedHttpError(view, request, response);
            int statusCode = response.getStatusCode();
            mLogger.info("onReceivedHttpError statusCode:{}",statusCode);
            // Only 404 and 500 status codes are passed on; other HTTP errors are just logged.
            if (404 == statusCode || 500 == statusCode) {
                setErrorPage(true);
            }

        }

    };

}
