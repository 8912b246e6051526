/*
 * About screen. BaseActivity.onCreate inflates activity_about and binds the fields below, and only
 * then does setupViews fill in the toolbar, version text and underlines. Tapping the license or
 * privacy entry opens the matching activity. It also logs one event under the same name to both
 * Firebase Analytics and the Facebook logger. The home button closes the screen.
 */
package com.dravetra.batterysaver.master.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.batterysaver.master.R;

import unnamed.ModeSettings;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.about_us_version)
    public TextView textVersion;

    @BindView(R.id.tips_join_us_desc)
    public TextView tips;

    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;


    /**
     * Uses the bound views, so it must run after super.onCreate has bound them.
     */
    private void setupViews() {
        mToolbar.setTitle(R.string.about);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Prefixes the version name with V, so a version name of 1.2 shows as V1.2.
        textVersion.setText("V" + ModeSettings.getVersionName(this));
        // OR-ing UNDERLINE_TEXT_FLAG into the current flags underlines the text and keeps any
        // paint flags already set.
        tips.setPaintFlags(tips.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacy.setPaintFlags(tvPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }


    /**
     * Bound to the our_accountant view; it opens LicenseActivity first and then logs
     * USER_READ_LICENSE to both loggers.
     */
    @OnClick(R.id.our_accountant)
    public void license() {
        openActivity(LicenseActivity.class);

        firebaseAnalytics.logEvent("USER_READ_LICENSE", null);
        facebookLogger.logEvent("USER_READ_LICENSE");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }


    @OnClick(R.id.tv_privacy)
    public void policy() {
        openActivity(PolicyActivity.class);
        firebaseAnalytics.logEvent("USER_READ_PRIVACY", null);
        facebookLogger.logEvent("USER_READ_PRIVACY");

    }


    /**
     * Home (up) finishes this activity; every other item falls through to BaseActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
