/*
 * Checks that the animation test screen keeps its AnimView redrawing while shown and stops it when
 * the screen is destroyed. A home-category activity is registered first, so the screen has a
 * launcher to leave out. The looper is then stepped in 20 ms slices to catch an invalidation in
 * each, and two drawings are compared to show that the scene moves. Finally the lifecycle is run
 * to its end. Native graphics mode is needed because the bitmaps must hold real pixels for sameAs
 * to tell them apart.
 */
package com.dravetra.batterysaver.master.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.zeroanim.AnimView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The animation test screen runs its layer scene frame after frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsAnimTest {

    @Test
    public void animTestScreenRunsTheSceneFrameAfterFrame() {
        // A launcher is installed, as on a phone; the screen leaves it out of its icons.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "com.example.launcher.Home";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(home, launcher);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimTestActivity.class);
        ActivityController<AnimTestActivity> controller = Robolectric.buildActivity(AnimTestActivity.class, intent).setup();
        AnimTestActivity activity = controller.get();
        AnimView view = activity.findViewById(R.id.anim_view);
        // Already running right after setup, before any clock is advanced.
        assertFalse(AnimView.isStopped(view));
        // Time scale 0.8: a 16 ms frame comes every 12 ms.
        assertEquals(12, AnimView.getFrameInterval(view));

        ShadowView shadow = shadowOf(view);
        for (int i = 0; i < 5; i++) {
            // Cleared before each step, so every 20 ms slice must invalidate on its own.
            shadow.clearWasInvalidated();
            // 20 ms is longer than the 12 ms interval, so at least one frame falls in each slice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            assertTrue(shadow.wasInvalidated());
        }
        // Each drawn frame shows the scene (background, bubbles, black hole) a step further on.
        Bitmap first = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Copied while still blank, so both bitmaps start equal and any difference comes from the
        // two draws.
        Bitmap second = first.copy(Bitmap.Config.ARGB_8888, true);
        view.draw(new Canvas(first));
        view.draw(new Canvas(second));
        assertFalse(first.sameAs(second));

        // Leaving the screen ends the frame loop.
        controller.pause().stop().destroy();
        assertTrue(AnimView.isStopped(view));
    }
}
