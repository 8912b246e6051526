/*
 * Shows the license page bundled in the app assets inside a WebView, under a toolbar with an up
 * arrow. The layout comes from getLayoutId, and the bound views are used right after
 * super.onCreate, so they must already be bound by then. Pressing the up arrow finishes the
 * activity.
 */
package com.dravetra.batterysaver.master.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dravetra.batterysaver.master.R;

public class LicenseActivity extends BaseActivity {

    @BindView(R.id.webview)
    public WebView mWebview;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    /**
     * The license page uses the activity_policy layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }


    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        // The action bar can be null, so the up arrow and title are set only when it exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.license_page));
        }

        // Only the bundled pages load inside this WebView, with its script bridge; any other link
        // is handed to a browser.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("file:///android_asset/")) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        mWebview.setVerticalScrollbarOverlay(true);
        final WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSupportZoom(false);
        // LOAD_NO_CACHE makes the WebView skip its cache and load the page from its source each
        // time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.addJavascriptInterface(this, "Android");
        mWebview.loadUrl("file:///android_asset/license.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; it closes this screen, and every other item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
