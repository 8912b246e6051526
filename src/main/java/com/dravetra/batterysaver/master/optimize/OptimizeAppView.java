/*
 * Shows the processes chosen for optimizing as a grid of app icons and plays their clearing
 * animation. setupApps loads one icon per package and sizes the grid to whole rows of five. It
 * attaches the adapter after 500 ms and passes the step it receives to the grid's layout animation
 * listener. playAppsAnimation advances the adapter one page at a time, animating that page's
 * views, and calls onReset directly once no page remains.
 */
package com.dravetra.batterysaver.master.optimize;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dravetra.batterysaver.master.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.OptimizeAnimationEndListener;
import unnamed.AppGridAdapter;
import unnamed.AnimationStep;
import unnamed.AdapterAttachTask;
import unnamed.MoveTouchFilter;
import unnamed.ScanAnimationListener;
import unnamed.AppInfoHelper;

public class OptimizeAppView extends LinearLayout {

    /**
     * Found in onFinishInflate, so setupApps needs inflation to have finished.
     */
    public GridView appGrid;
    private AppGridAdapter appAdapter;
    /**
     * Pixel sizes read once from dimensions; setupApps uses them for the grid height.
     */
    public int iconPadding;
    public int iconSize;

    public OptimizeAppView(Context context) {
        super(context);
        initView();
    }

    public OptimizeAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OptimizeAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OptimizeAppView(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.optimize_app, this);
        iconSize = this.getResources()
                .getDimensionPixelOffset(R.dimen.front_app_grid_icon_size);
        iconPadding = this.getResources()
                .getDimensionPixelOffset(R.dimen.runapp_iconshow_padding);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        appGrid = findViewById(R.id.apps);
    }

    void setupApps(ArrayList<String> appPackageNames, AnimationStep dispatcher) {
        ArrayList<Drawable> appIcons = new ArrayList<>();
        // Icons are built in the same order as the names, so icon i belongs to package i.
        for (String pkgName : appPackageNames) {
            appIcons.add(AppInfoHelper.getAppIcon(pkgName));
        }

        appAdapter = new AppGridAdapter(this, appIcons);

        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) appGrid.getLayoutParams();
        int totalAppNum = appIcons.size();
        // Five icons per row; a partly filled last row still counts as a row
        int rowNum = totalAppNum / 5 + (totalAppNum - totalAppNum / 5 * 5 != 0 ? 1 : 0);
        // Padding sits only between rows: 7 apps give 2 rows, and with 48 px icons and 8 px
        // padding the height is 2 × 56 − 8 = 104 px.
        int gridHeight = rowNum * (iconSize + iconPadding) - iconPadding;
        layoutParams.height = gridHeight;
        appGrid.setLayoutParams(layoutParams);
        // The adapter is attached half a second later rather than immediately.
        appGrid.postDelayed(new AdapterAttachTask(this), 500);
        appGrid.setOnTouchListener(new MoveTouchFilter(this));
        // The dispatcher from the activity goes to the layout animation listener together with
        // this view.
        appGrid.setLayoutAnimationListener(new ScanAnimationListener(this, dispatcher));
    }

    /**
     * Static accessor so helper tasks can reach the adapter.
     */
    public static AppGridAdapter getGridAdapter(OptimizeAppView view) {
        return view.appAdapter;
    }

    public void playAppsAnimation(AnimationStep onResetListener) {
        // advancePage decides whether another page is left; when none is, onReset runs without any
        // animation.
        if (appAdapter.advancePage()) {
            List<View> currentPage = appAdapter.currentPageViews();
            animateItemsIn(currentPage, new OptimizeAnimationEndListener(this, onResetListener));
        } else {
            onResetListener.onReset();
        }
    }

    /**
     * Makes every view on the page visible and starts a fresh copy of the clean animation on each.
     */
    private void animateItemsIn(final List<View> pageList,
                                Animation.AnimationListener animationListener) {
        try {
            int count = pageList.size();
            for (int index = 0; index < count; index++) {
                View child = pageList.get(index);
                child.setVisibility(View.VISIBLE);

                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.app_clean_animation);
                // Only the last view gets the listener, so it fires once per page; an empty page
                // gets none, so nothing reports back.
                if (index == pageList.size() - 1) {
                    anim.setAnimationListener(animationListener);
                }
                child.startAnimation(anim);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
