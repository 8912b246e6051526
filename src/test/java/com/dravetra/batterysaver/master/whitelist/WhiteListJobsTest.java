/*
 * Exercises the white-list screen, its add screen, and the two places the list is honoured: the
 * force screen and BackgroundProcessKiller. It relies on SaverTestSupport's reset, installs, fake
 * running entries and the MemoryShadow kill record. setUp installs Alpha and Beta. Tests spawn
 * real processes named by package wherever a screen reads running commands, and wait with
 * idleUntil for lists that fill after the screen opens. Spawned processes are kept so tearDown can
 * end them.
 */
package com.dravetra.batterysaver.master.whitelist;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.force.ForceActivity;
import com.dravetra.batterysaver.master.force.SaverTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BackgroundProcessKiller;
import unnamed.WhiteListManager;

import static com.dravetra.batterysaver.master.force.SaverTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The white list, adding to it, and what it keeps safe.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SaverTestSupport.MemoryShadow.class})
public class WhiteListJobsTest {

    private Application app;
    // Processes spawned by this test; tearDown ends each one and waits for it to exit.
    private final List<Process> processes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        reset();
        install(app, "com.example.wl.alpha", "Alpha", false);
        install(app, "com.example.wl.beta", "Beta", false);
    }

    @After
    public void tearDown() throws Exception {
        for (Process process : processes) {
            process.destroy();
            process.waitFor();
        }
    }

    // Each row is built fresh, with no recycled view and no parent, and must hold an
    // R.id.tv_app_name text view.
    static List<String> names(ListAdapter rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            names.add(((TextView) rows.getView(i, null, null).findViewById(R.id.tv_app_name)).getText().toString());
        }
        return names;
    }

    // The position is read against the adapter as it is now, so after a removal, position 0 is the
    // next remaining row.
    static void clickRowButton(ListAdapter rows, int position) {
        rows.getView(position, null, null).findViewById(R.id.iv_add).performClick();
    }

    @Test
    public void listShowsEntriesAndRemovesThem() throws Exception {
        WhiteListManager whiteList = WhiteListManager.getInstance(app);
        whiteList.add("Beta", "com.example.wl.beta");
        whiteList.add("Alpha", "com.example.wl.alpha");
        // Gone is never installed, so the list leaves it out; the two installed apps appear by
        // name, with Alpha first although it was added after Beta.
        whiteList.add("Gone", "com.example.wl.gone");
        WhiteListActivity screen = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
        idleUntil(5000, () -> screen.mListView.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("Alpha", "Beta"), names(screen.mListView.getAdapter()));
        assertEquals(View.GONE, screen.mTextView.getVisibility());

        // The row button removes the entry from both the list and the store.
        clickRowButton(screen.mListView.getAdapter(), 0);
        assertEquals(Arrays.asList("Beta"), names(screen.mListView.getAdapter()));
        assertFalse(whiteList.getPackageNames().contains("com.example.wl.alpha"));
        clickRowButton(screen.mListView.getAdapter(), 0);
        assertTrue(whiteList.getPackageNames().isEmpty());
        // Once the list is empty, the placeholder text shows in its place.
        assertEquals(View.VISIBLE, screen.mTextView.getVisibility());
        assertEquals("No apps in the white list", screen.mTextView.getText().toString());
    }

    @Test
    public void addScreenListsRunningAppsAndAddsThePickedOne() throws Exception {
        WhiteListManager.getInstance(app).add("Beta", "com.example.wl.beta");
        // Both apps run, but Beta is already listed, so the add screen must offer only Alpha.
        processes.add(spawn("com.example.wl.alpha"));
        processes.add(spawn("com.example.wl.beta"));
        ActivityController<WhiteListActivity> listController = Robolectric.buildActivity(WhiteListActivity.class).setup();
        WhiteListActivity list = listController.get();
        idleUntil(5000, () -> list.mListView.getAdapter().getCount() > 0);
        // The add menu item starts the add screen, and Robolectric records its intent for building
        // the screen below.
        assertTrue(shadowOf(list).clickMenuItem(R.id.action_add));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(WhiteListAddActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the list lets the restart below show what was added in the
        // meantime.
        listController.pause().stop();

        WhiteListAddActivity add = Robolectric.buildActivity(WhiteListAddActivity.class, intent).setup().get();
        idleUntil(5000, () -> add.mListView.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("Alpha"), names(add.mListView.getAdapter()));
        clickRowButton(add.mListView.getAdapter(), 0);
        // The picked app leaves the add list, which is then empty and shows its placeholder.
        assertEquals(0, add.mListView.getAdapter().getCount());
        assertEquals(View.VISIBLE, add.mTextView.getVisibility());
        assertTrue(WhiteListManager.getInstance(app).getPackageNames().contains("com.example.wl.alpha"));

        listController.restart().start().resume();
        // Waits for the reloaded list to hold both entries.
        idleUntil(5000, () -> list.mListView.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("Alpha", "Beta"), names(list.mListView.getAdapter()));
    }

    @Test
    public void listedAppsAreLeftAlone() throws Exception {
        WhiteListManager.getInstance(app).add("Beta", "com.example.wl.beta");
        // Fake running entries for the force screen; Beta is listed, so it must not appear there.
        running(app, "com.example.wl.alpha", 201, 10, "com.example.wl.beta", 202, 10);
        ForceActivity saver = Robolectric.buildActivity(ForceActivity.class).setup().get();
        idleUntil(5000, () -> ForceActivity.getAdapter(saver).getCount() > 0);
        assertEquals(Arrays.asList("Alpha"), names(saver.mListView.getAdapter()));

        // Real processes, so the killer finds both; only Alpha's package may be passed to kill.
        processes.add(spawn("com.example.wl.alpha"));
        processes.add(spawn("com.example.wl.beta"));
        new BackgroundProcessKiller(app).killBackgroundApps(5);
        assertTrue(MemoryShadow.killed.contains("com.example.wl.alpha"));
        assertFalse(MemoryShadow.killed.contains("com.example.wl.beta"));
    }

    @Test
    public void addScreenLeavesOutSystemAndOwnAppsButKeepsKnownOnes() throws Exception {
        // Office and System are installed with true, unlike the two apps installed with false in
        // setUp.
        install(app, "com.quickoffice.android", "Office", true);
        install(app, "com.example.wl.system", "System", true);
        for (String name : new String[]{"com.quickoffice.android", "com.example.wl.system", app.getPackageName(),
                "com.example.wl.beta", "com.example.wl.unknown"}) {
            processes.add(spawn(name));
        }
        WhiteListAddActivity add = Robolectric.buildActivity(WhiteListAddActivity.class).setup().get();
        idleUntil(5000, () -> add.mListView.getAdapter().getCount() > 0);
        // Of the five running names, the add screen keeps only Beta and Office, in name order; it
        // drops System, this app's own package and the package that was never installed.
        assertEquals(Arrays.asList("Beta", "Office"), names(add.mListView.getAdapter()));
    }
}
