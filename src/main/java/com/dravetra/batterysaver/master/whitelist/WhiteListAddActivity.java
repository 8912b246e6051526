/*
 * Lists the entries that can be added to the white list, sorted by name, with an empty-state text
 * when none are left. Unlike WhiteListActivity, it loads only once, in onCreate, through
 * InstalledAppsLoader with this activity as context and as both listeners. onPreLoad shows the
 * spinner, and onAppsLoaded hides it and fills the list. The static accessors hand the list, the
 * adapter and the empty-state refresh to code outside the class, for example the remove handler
 * given this activity.
 */
package com.dravetra.batterysaver.master.whitelist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.RunningAppEntry;
import unnamed.AppNameAddComparator;
import unnamed.InstalledAppsLoader;
import unnamed.LoadListener;
import unnamed.PreLoadListener;
import unnamed.WhiteListAddAdapter;
import unnamed.WhiteListAddRemoveHandler;

/**
 * The running apps not yet white-listed, by name; picking one adds it to the white list and
 * drops its row.
 */
public class WhiteListAddActivity extends BaseActivity implements LoadListener, PreLoadListener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.lv_whitelist_add)
    public ListView mListView;
    @BindView(R.id.tv_no_item)
    public TextView mTextView;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    private WhiteListAddAdapter adapter;
    /**
     * One list object for the activity's life, refilled in place and given to the adapter by
     * setItems.
     */
    private List<RunningAppEntry> entries = new ArrayList<>();

    public static List<RunningAppEntry> getEntries(WhiteListAddActivity activity) {
        return activity.entries;
    }

    public static WhiteListAddAdapter getAdapter(WhiteListAddActivity activity) {
        return activity.adapter;
    }

    public static void onEntryRemoved(WhiteListAddActivity activity) {
        activity.updateEmptyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_whitelist_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setTitle(R.string.whitelist_add_title);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }
        adapter = new WhiteListAddAdapter(this, this);
        adapter.setRemoveListener(new WhiteListAddRemoveHandler(this));
        mListView.setAdapter(adapter);
        // The loader hands its parameters to doInBackground as a Void[].
        new InstalledAppsLoader(this, this, this).execute(new Void[0]);
    }

    @Override
    public void onPreLoad() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppsLoaded(Set<RunningAppEntry> apps) {
        mProgressBar.setVisibility(View.GONE);
        // Cleared and refilled so the rows match this load only; the Set carries no order, so
        // AppNameAddComparator sets it.
        entries.clear();
        entries.addAll(apps);
        Collections.sort(entries, new AppNameAddComparator(this));
        adapter.setItems(entries);
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Run after the load and after each removal through onEntryRemoved; the text appears once
        // the last row is gone.
        mTextView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
