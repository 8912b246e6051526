/*
 * Checks, under Robolectric, that the slide and page transformers write translation, rotation and
 * alpha onto plain views by position, stage and direction. It then checks that the animation scene
 * host starts once and runs queued work in order, that the meteor, explosion and swirl layers draw
 * from their own state, and that the frame ticker scales its step. Every transition check goes
 * through apply, which fixes the size and the two trailing factors so that only position and
 * direction vary. The results are read back from the four shared Page fields. The main looper is
 * idled by hand wherever the checked work is posted to it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.animation.Transformation;

import com.dravetra.batterysaver.master.zeroanim.AnimView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page and slide transitions move real views; then the rules of the transitions
 * and of the layer engine behind the animation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTransitionsTest {

    /** A plain view as a page or an overlay: View already has the setters the transitions call. */
    static class Page extends View implements PageView, PageOverlay {
        /**
         * Built on Robolectric's application context; the tests only read the view's transform
         * properties back, so it is never attached or laid out.
         */
        Page() {
            super(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Shared by every assert in a test method. JUnit makes a new instance per method, so each test
     * starts from default values, but inside a test each call writes over what the previous one
     * left.
     */
    private final Page left = new Page(), leftOverlay = new Page(), right = new Page(), rightOverlay = new Page();

    /**
     * Fixes width 1000 and height 2000 along with the two trailing factors, so the expected values
     * can be read in units of the width: 500 is half of it, 1000 all of it.
     */
    private void apply(BasePageTransformer t, float position, TransitionDirection direction) {
        t.transformPage(left, leftOverlay, right, rightOverlay, 1000, 2000, 0.5f, 0.1f, position, direction);
    }

    @Test
    public void transformersSetRotationTranslationAndAlphaByStage() {
        // Slide, stage one: halfway to .135 moves both pages and fades the first overlay halfway.
        apply(new SlideTransition(), 0.0675f, TransitionDirection.LEFT_TO_RIGHT);
        // 0.0675 / 0.135 = 0.5 of stage one, and 0.5 times the width of 1000 gives 500 for both
        // page translations and for the overlay alpha.
        assertEquals(500, left.getTranslationX(), 0.01);
        assertEquals(500, right.getTranslationX(), 0.01);
        assertEquals(500, leftOverlay.getAlpha(), 0.01);

        // Page curl, stage two: stage one's end (overlay at width), then rotation and overlay shift.
        apply(new PageCurlTransformer(), 0.237f, TransitionDirection.LEFT_TO_RIGHT);
        assertEquals(1000, leftOverlay.getAlpha(), 0.01);
        assertEquals(250, left.getRotationY(), 0.1);
        assertEquals(250, right.getRotationY(), 0.1);
        assertEquals(50, leftOverlay.getTranslationX(), 0.1);

        // Page flip tilts the two pages against each other in stage one.
        apply(new PageFlipTransformer(), 0.135f, TransitionDirection.LEFT_TO_RIGHT);
        assertEquals(-250, left.getRotationX(), 0.01);
        assertEquals(250, right.getRotationX(), 0.01);
    }

    @Test
    public void directionsMirrorAndRestStatesHold() {
        // All eight transformers go through the same loop body, so every rule below must hold for
        // each kind alike.
        BasePageTransformer[] all = {new SlideTransition(), new SlideFadeTransition(), new SlideDepthTransition(),
                new SlideFadeDepthTransition(), new PageCurlTransformer(), new PageFlipTransformer(),
                new PageFoldTransformer(), new PageSpinTransformer()};
        for (BasePageTransformer t : all) {
            // RIGHT_TO_LEFT at 1 - p is stage one mirrored: the right overlay takes the negated value.
            apply(t, 1 - 0.0675f, TransitionDirection.RIGHT_TO_LEFT);
            // 1 - 0.0675 = 0.9325 in RIGHT_TO_LEFT lands on the same halfway point of stage one,
            // so the right overlay reads -500 instead of 500; the class name labels a failure.
            assertEquals(t.getClass().getSimpleName(), -500, rightOverlay.getAlpha(), 0.05);
            // The RIGHT rest state puts everything at computeOffset, the width.
            apply(t, 0.3f, TransitionDirection.RIGHT);
            assertEquals(1000, rightOverlay.getAlpha(), 0.01);
            // Outside 0..1 and on LEFT nothing is set.
            rightOverlay.setAlpha(7);
            apply(t, 1.5f, TransitionDirection.LEFT_TO_RIGHT);
            apply(t, 0.3f, TransitionDirection.LEFT);
            assertEquals(7, rightOverlay.getAlpha(), 0);
            // The last stage settles on the spring: at its end the swing has nearly died out.
            apply(t, 1f, TransitionDirection.LEFT_TO_RIGHT);
            // The bound works out to about 33.3 (1000 / 3 times 0.1), and the assert accepts
            // either overlay falling under it.
            assertTrue(Math.abs(leftOverlay.getAlpha()) < 1000 / 3f * 0.1f || Math.abs(rightOverlay.getAlpha()) < 1000 / 3f * 0.1f);
            // The interpolated path keeps the value within 0..width, whatever the interpolator gives.
            t.transformPageInterpolated(left, leftOverlay, right, rightOverlay, 1000, 2000, 0.612f,
                    TransitionDirection.LEFT_TO_RIGHT, input -> input * 3);
            // The tripling interpolator pushes the value beyond the width, yet the overlay reads
            // exactly 1000, so the result is capped rather than scaled past it.
            assertEquals(1000, leftOverlay.getAlpha(), 0.01);
            t.transformPageInterpolated(left, leftOverlay, right, rightOverlay, 1000, 2000, 0.1f,
                    TransitionDirection.LEFT_TO_RIGHT, input -> input);
            assertEquals(0, leftOverlay.getAlpha(), 0.01);
            // ... and its mirror is negated, halfway: -width / 2.
            t.transformPageInterpolated(left, leftOverlay, right, rightOverlay, 1000, 2000, 1 - 0.3735f,
                    TransitionDirection.RIGHT_TO_LEFT, input -> input);
            // 1 - 0.3735 = 0.6265 in RIGHT_TO_LEFT mirrors position 0.3735, where the identity
            // interpolator gives half the width, so the overlay reads -500.
            assertEquals(-500, leftOverlay.getAlpha(), 0.05);
        }
    }

    @Test
    public void sceneStartsOnceAndRunsQueuedWorkAfterStarting() {
        Context context = RuntimeEnvironment.getApplication();
        ScreenHost host = new ScreenHost(context);
        List<String> heard = new ArrayList<>();
        host.setListener(() -> heard.add("start"));
        // Posted before the scene has started; the later asserts expect it to be held until then
        // and to run ahead of the listener's start entry.
        host.postOrQueue(() -> heard.add("queued"));
        // A plain View must be rejected with IllegalAccessError, which is an Error and not an
        // Exception; fail runs only if setView returns normally.
        try {
            host.setView(new View(context));
            fail("only an AnimDrawView may draw a scene");
        } catch (IllegalAccessError expected) {
        }
        AnimView view = new AnimView(context, null);
        view.setAnimTimeScale(0.5f);
        view.setAnimScene(host);
        // Attaching the host and idling the main looper must not start anything, so heard is still
        // empty here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());

        // Called twice, and followed by host.start(), yet heard ends with a single start entry, so
        // a repeated start is ignored.
        view.startAnim();
        view.startAnim();
        host.start();
        // Runs the work posted to the main looper so that its order can be read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[queued, start]", heard.toString());
        // The transition layer became the root, under the main layer group.
        assertEquals(1, host.getLayers().getChildCount());
        assertTrue(host.getLayers().getChild(0) instanceof TransitionLayer);
        try {
            // Adding the child already in the group again must throw IllegalStateException rather
            // than put it in the tree twice.
            host.getLayers().addLayer(host.getLayers().getChild(0));
            fail("a layer is added once");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void meteorExplosionAndSwirlDrawFromTheirOwnState() {
        // A real 480x800 ARGB bitmap gives the layers a canvas they can draw onto.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        MeteorLayer meteor = new MeteorLayer(new ScreenHost(RuntimeEnvironment.getApplication()));
        // A fixed seed gives the meteor the same start on every run.
        meteor.randomize(new Random(1), 480, 800);
        meteor.onDraw(canvas, 480, 800, 0, 16);
        assertFalse(meteor.isFinished());
        DrawableAnimLayer explosion = new DrawableAnimLayer();
        assertFalse(explosion.isFinished());
        explosion.onDraw(canvas, 480, 800, 0, 16);
        // The swirl's first frame is fully opaque.
        SwirlAnimation swirl = new SwirlAnimation();
        swirl.setDuration(1000);
        // Sizes the animated object 10x10 inside a 480x800 parent before any frame is computed.
        swirl.initialize(10, 10, 480, 800);
        Transformation frame = new Transformation();
        // No start time was set, so Android's Animation takes this first time, 0, as its start,
        // and the frame read here is the first one.
        swirl.getTransformation(0, frame);
        assertEquals(1f, frame.getAlpha(), 0.01f);
    }

    @Test
    public void frameTickerAdvancesByTheScaledDelay() {
        FrameTicker ticker = new FrameTicker();
        // At speed 0.5 the frame delay becomes 8, so the two ticks below advance the time to 16.
        ticker.setSpeed(0.5f);
        ticker.tick();
        ticker.tick();
        assertEquals(16, ticker.getTime());
        assertEquals(8, ticker.getFrameDelay());
        ticker.reset();
        assertEquals(0, ticker.getTime());
    }
}
