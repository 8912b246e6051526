/*
 * Lists running processes so the user can pick which ones to force stop. Each onResume starts
 * ProcessLoadTask, which reports through showProgress and onProcessesLoaded. The results are
 * sorted with MemoryComparator and pushed into ForceAdapter, which the ListView sees through
 * ListAdapterWrapper. The boost button queues the selected items into the shared PowerBoostManager
 * and starts ForceCleanActivity, but only once accessibility and write-settings access are
 * granted. Otherwise it opens the matching settings screen and adds a full-screen overlay through
 * the window manager. Static accessors expose the adapter and both overlay views to the external
 * listeners and runnables that work with this screen.
 */
package com.dravetra.batterysaver.master.force;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.DismissPopupRunnable;
import unnamed.ForceItemClickListener;
import unnamed.ShowOverlayRunnable;
import unnamed.PopupDismissClickListener;
import unnamed.SecondaryDismissClickListener;
import unnamed.MemoryComparator;
import unnamed.ForceAdapter;
import unnamed.ListAdapterWrapper;
import unnamed.ProcessLoadTask;
import unnamed.ProcessLoadListener;
import unnamed.ProgressListener;
import unnamed.PowerBoostManager;
import unnamed.AppItem;
import unnamed.PermissionHelper;
import unnamed.MiuiDetector;

/**
 * Serves as its own click listener for the select-all checkbox and as both listeners for
 * ProcessLoadTask.
 */
public class ForceActivity extends BaseActivity implements View.OnClickListener, ProcessLoadListener, ProgressListener {


    /**
     * Holds the item list and the selection state; created in setupListView and read by every
     * later step.
     */
    private ForceAdapter selectionManager;
    /**
     * Reused backing list, emptied and refilled on each load so it mirrors only the latest result.
     */
    private List<AppItem> processList;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.cb_app_selected)
    public CheckBox mCheckbox;
    @BindView(R.id.lv_process_killed)
    public ListView mListView;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_no_item)
    public TextView mTextView;
    @BindView(R.id.power_boost_button)
    public LinearLayout mViewForce;
    /**
     * Both overlay fields stay null until their show method runs, and each call replaces the
     * previous reference.
     */
    private RelativeLayout overlayLayout;
    private RelativeLayout permissionOverlayLayout;

    public static ForceAdapter getAdapter(ForceActivity activity) {
        return activity.selectionManager;
    }

    public static RelativeLayout getPopupView(ForceActivity activity) {
        return activity.overlayLayout;
    }

    public static void showOverlayWindow(ForceActivity activity) {
        activity.showOverlayWindow();
    }

    public static RelativeLayout getSecondaryPopupView(ForceActivity activity) {
        return activity.permissionOverlayLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_saver;
    }

    /**
     * Sends the platform close-system-dialogs broadcast; any exception is printed and ignored.
     */
    public void closeSystemDialogs(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Intent intent = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProcessesLoaded(Set<AppItem> processes) {
        mProgressBar.setVisibility(View.GONE);
        // The loader hands over a Set, so the list has no duplicates; its order comes only from
        // the sort that follows.
        processList.clear();
        processList.addAll(processes);
        Collections.sort(processList, new MemoryComparator(this));
        // Clears the adapter before setting the new items, so rows from an earlier load do not
        // carry over.
        selectionManager.clearItems();
        selectionManager.setItems(processList);
        updateEmptyView();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_app_selected:
                // The checkbox is re-set from the adapter's select-all state instead of keeping
                // its own click toggle, so the two cannot drift apart.
                ForceAdapter.toggleSelectAll(selectionManager);
                mCheckbox.setChecked(ForceAdapter.isSelectAllEnabled(selectionManager));
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeSystemDialogs(this);
        // Must exist before onResume starts the first load, since onProcessesLoaded writes into
        // it.
        processList = new ArrayList<>();
        setupToolbar();
        setupListView();

    }


    private void schedulePopupDismiss() {
        // A new main-thread handler runs the dismiss runnable 500 ms later, after onDestroy has
        // returned.
        new Handler().postDelayed(new DismissPopupRunnable(this), 500);
    }


    private void setupToolbar() {
        mToolbar.setTitle(R.string.smart_battery_saver);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

    }

    private void setupListView() {
        selectionManager = new ForceAdapter(this, this);
        ListAdapterWrapper wrappedAdapter = new ListAdapterWrapper(selectionManager);
        // The wrapper is attached to the list view before it is installed as the list's adapter.
        wrappedAdapter.attach(mListView);
        mListView.setAdapter(wrappedAdapter);
        mListView.setOnItemClickListener(new ForceItemClickListener(this));
        mCheckbox.setOnClickListener(this);
    }

    private void loadProcesses() {
        // The activity is passed three times; it is both the load listener and the progress
        // listener.
        new ProcessLoadTask(this, this, this).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        schedulePopupDismiss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The masked value is nonzero only when FLAG_ACTIVITY_REORDER_TO_FRONT is set on the new
        // intent.
        int flags = intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
        if (flags > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // When this activity is not the task root, its whole task is brought forward with the
            // home screen placed behind it.
            if (!isTaskRoot()) {
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Home is handled by finish, but the item still reaches the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from a settings screen, so the list stays
        // current.
        loadProcesses();
    }

    @OnClick(R.id.power_boost_button)
    public void powerBoost(View view) {
        if (ensureAccessibilityEnabled()) {
            // Disabling the button keeps a second tap from queuing the same items again before
            // finish takes effect.
            view.setClickable(false);
            // The selection is read twice; its size becomes the total count ForceCleanActivity
            // reads from its extras.
            PowerBoostManager.getInstance().queue(selectionManager.getSelectedItems());
            ForceCleanActivity.startActivity(this, selectionManager.getSelectedItems().size());
            finish();
        }
    }

    private void updateEmptyView() {
        if (processList.isEmpty()) {
            mTextView.setVisibility(View.VISIBLE);
        } else {
            mTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Accessibility is checked first, and write-settings access is checked only after it passes,
     * so a tap opens at most one settings screen.
     */
    private boolean ensureAccessibilityEnabled() {
        // Check accessibility permission
        if (!PermissionHelper.isAccessibilityServiceEnabled(this)) {
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            // ShowOverlayRunnable is posted 170 ms after the accessibility settings screen is
            // opened.
            new Handler().postDelayed(new ShowOverlayRunnable(this), 170);
            return false;
        }

        if (!PermissionHelper.canWriteSettings(this)) {
            // The overlay is added before the write-settings screen is started.
            showPermissionOverlay();
            startActivity(PermissionHelper.getWriteSettingsIntent());
            return false;
        }

        return true;
    }


    /**
     * Adds a full-screen overlay straight to the window manager. Any failure is only logged, so
     * getPopupView may return null or a view that was never added.
     */
    private void showOverlayWindow() {
        try {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            try {
                // If MiuiDetector throws, type keeps the LayoutParams default, TYPE_APPLICATION.
                if (MiuiDetector.isMiui()) {
                    params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Not focusable, so key input still goes to the windows behind the overlay.
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.x = 0;
            params.y = 0;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.format = PixelFormat.RGBA_8888;
            overlayLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_window_setting, null);
            getWindowManager().addView(overlayLayout, params);
            // Taps on window_ll go to PopupDismissClickListener, which holds this activity.
            overlayLayout.findViewById(R.id.window_ll).setOnClickListener(new PopupDismissClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same full-screen overlay as showOverlayWindow, but keeps it in its own field with
     * SecondaryDismissClickListener, so the two overlays are tracked separately.
     */
    private void showPermissionOverlay() {
        try {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            try {
                if (MiuiDetector.isMiui()) {
                    params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.x = 0;
            params.y = 0;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.format = PixelFormat.RGBA_8888;
            permissionOverlayLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_window_setting, null);
            getWindowManager().addView(permissionOverlayLayout, params);
            permissionOverlayLayout.findViewById(R.id.window_ll).setOnClickListener(new SecondaryDismissClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
