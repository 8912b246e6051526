/*
 * Result screen that sets up the toolbar with a back icon and fills the ResultView's title, notice
 * and rate title from string resources. It then schedules a ResultLayoutRunnable half a second
 * later through the application's delayed post. finish is overridden so that every close, whatever
 * triggers it, plays the my_skin_in and my_skin_out transition.
 */
package com.dravetra.batterysaver.master.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.dravetra.batterysaver.master.BatteryApplication;
import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.view.ResultView;

import unnamed.ResultLayoutRunnable;

public class SmartSaverResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;


    @BindView(R.id.result_view)
    public ResultView mResultLayout;

    /*
     * (non-Javadoc)
     *
     * @see com.dravetra.batterysaver.master.activity.BaseActivity#getLayoutId()
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }


    @Override
    public void finish() {
        super.finish();
        // The transition override is called right after super.finish so that it applies to this
        // exit.
        overridePendingTransition(R.anim.my_skin_in, R.anim.my_skin_out);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setTitle(R.string.boost);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_back));
        }
        mResultLayout.setHeaderTitle(getString(R.string.sm_result_title));
        mResultLayout.setNotice(getString(R.string.sm_result_message));
        mResultLayout.setRateTitle(getString(R.string.sm_result_message));
        // The delay is 500 ms, and the runnable receives this activity, whose result view already
        // holds its texts by then.
        BatteryApplication.postDelayed(new ResultLayoutRunnable(this), 500L);
    }

}
