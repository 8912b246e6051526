/*
 * Lists the white-listed apps sorted by name, with an empty-state text when there are none. Each
 * onResume starts an AppLoadTask with this activity as context and as both listeners. onPreLoad
 * shows the spinner, and onAppsLoaded hides it and fills the list. The static accessors expose the
 * list, the adapter and the empty-state refresh outside the class, for example to the remove
 * handler that is given this activity.
 */
package com.dravetra.batterysaver.master.whitelist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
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

import unnamed.AppInfo;
import unnamed.AppLoadTask;
import unnamed.AppNameComparator;
import unnamed.OnAppsLoadedListener;
import unnamed.PreLoadListener;
import unnamed.WhiteListAdapter;
import unnamed.WhiteListRemoveHandler;

/**
 * The white-listed apps by name, each with a remove button. The add action opens
 * WhiteListAddActivity; the list is read again on every resume.
 */
public class WhiteListActivity extends BaseActivity implements OnAppsLoadedListener, PreLoadListener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.lv_whitelist)
    public ListView mListView;
    @BindView(R.id.tv_no_item)
    public TextView mTextView;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    private WhiteListAdapter adapter;
    /**
     * One list object for the activity's life, refilled in place and handed to the adapter by
     * setItems, so getEntries returns the rows the adapter was given.
     */
    private List<AppInfo> entries = new ArrayList<>();

    public static List<AppInfo> getEntries(WhiteListActivity activity) {
        return activity.entries;
    }

    public static WhiteListAdapter getAdapter(WhiteListActivity activity) {
        return activity.adapter;
    }

    public static void onEntryRemoved(WhiteListActivity activity) {
        activity.updateEmptyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_whitelist;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setTitle(R.string.whitelist_title);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }
        adapter = new WhiteListAdapter(this, this);
        adapter.setRemoveListener(new WhiteListRemoveHandler(this));
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the add screen when the user comes
        // back.
        new AppLoadTask(this, this, this).execute();
    }

    @Override
    public void onPreLoad() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppsLoaded(Set<AppInfo> apps) {
        mProgressBar.setVisibility(View.GONE);
        // Cleared first so a reload replaces the rows instead of adding to them; the Set carries
        // no order, hence the sort.
        entries.clear();
        entries.addAll(apps);
        Collections.sort(entries, new AppNameComparator(this));
        adapter.setItems(entries);
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Called after a load and after a removal, the two points where the list changes here.
        mTextView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_whitelist, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            openActivity(WhiteListAddActivity.class);
            return true;
        }
        // Other items, the up arrow among them, go to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
