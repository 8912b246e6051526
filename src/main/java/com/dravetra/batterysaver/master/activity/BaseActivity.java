/*
 * Base for the app's activities. onCreate creates the Firebase and Facebook loggers, sets the
 * content view from the subclass's getLayoutId, binds Butter Knife fields and records the display
 * size, in that order. Subclasses must therefore call super.onCreate before using bound views,
 * loggers or screenSize. The openActivity helpers start another activity, optionally with extras.
 * The home item finishes the screen.
 */
package com.dravetra.batterysaver.master.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Size of the default display in pixels, filled in onCreate.
     */
    protected Point screenSize;

    /**
     * Both loggers are created in onCreate before the content view, so subclass click handlers can
     * log to them.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public AppEventsLogger facebookLogger;

    /**
     * Layout resource that setupContentView inflates.
     */
    protected abstract int getLayoutId();

    public void openActivity(Class<?> targetActivity) {

        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }


    /**
     * Copies the bundle into the intent's extras before starting targetActivity.
     */
    public void openActivity(Class<?> targetActivity, Bundle bundle) {

        Intent intent = new Intent(this, targetActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any exception from inflation or binding is printed and swallowed. onCreate then carries on,
     * and the bound fields may stay null.
     */
    protected void setupContentView() {
        try {
            Integer contentViewResId = getLayoutId();
            if (contentViewResId instanceof Integer) {
                setContentView(contentViewResId);
            } else {
                try {
                    setContentView((View) (Object) contentViewResId);
                } catch (Exception ex) {
                    throw new UnsupportedOperationException("Unsupported: "
                            + contentViewResId.getClass().getName());
                }
            }
            // Binding after setContentView lets Butter Knife find the inflated views by id.
            ButterKnife.bind(BaseActivity.this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void startActivity(Intent intent) {

        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {

        super.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        facebookLogger = AppEventsLogger.newLogger(this);

        setupContentView();
        Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
