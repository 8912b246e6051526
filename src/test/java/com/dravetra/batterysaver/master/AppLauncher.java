/*
 * A Robolectric test that renders the app's first screen to an image. It finds the launcher
 * activity through the package manager's launch intent and drives it through startup. It then
 * advances the paused main looper so that posted work and animations run, draws the window's decor
 * view into a bitmap, and saves the bitmap as PNG.
 */
package com.dravetra.batterysaver.master;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does: Robolectric creates BatteryApplication, the launcher activity named
 * in the manifest is launched, and the screen it shows after its animations is written to
 * target/start.png. Run with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName plus asSubclass turns the manifest's class name into an Activity type; a
        // class that is not an Activity throws ClassCastException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup runs create, start, postCreate and resume and makes the window visible, so the
        // decor view is laid out before it is measured below.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling the paused looper for 3 s runs every message due in that span, including delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; ARGB_8888 keeps transparency.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(launcher.getSimpleName() + " shown, written to " + png.getAbsolutePath());
    }
}
