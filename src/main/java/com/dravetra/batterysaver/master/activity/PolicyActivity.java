/*
 * Shows a page from the app's assets in a WebView, under a toolbar whose up arrow closes the
 * screen.
 */
package com.dravetra.batterysaver.master.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dravetra.batterysaver.master.R;

/**
 * Shows the bundled policy.html asset in a WebView, like LicenseActivity does with its page.
 */
public class PolicyActivity extends BaseActivity {

    @BindView(R.id.webview)
    public WebView mWebview;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.policy_page));
        }
        // With a WebViewClient set, links followed in the page load inside this WebView instead of
        // being handed to a browser app.
        mWebview.setWebViewClient(new WebViewClient());
        // An android_asset URL reads straight from the APK's assets, so the page needs no network.
        mWebview.loadUrl("file:///android_asset/policy.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up just finishes, returning to whichever screen opened this one rather than to a fixed
        // parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
