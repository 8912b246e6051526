/*
 * Plays a page change with slide, fade and a Y-axis turn, setting translation, rotation and alpha
 * on two pages and their overlays from a progress value. transformPage cuts 0..1 into five linear
 * or spring spans bounded at 0.135, 0.339, 0.543 and 0.612, recursing with a span's start so
 * earlier spans fill in everything the current span does not rewrite. In the last span only one
 * overlay gets the spring value: overlay going forward, nextOverlay when mirrored.
 * transformPageInterpolated skips the spans and applies one interpolated offset, or a fixed 0 or
 * pageWidth for LEFT and RIGHT.
 */
package unnamed;

public class SlideFadeDepthTransition extends BasePageTransformer {

  /**
   * Returns pageWidth whatever the other arguments, so the RIGHT case of transformPage writes the
   * same full-width value, e.g. 400 for a 400-wide page, to all four targets.
   */
  @Override
  public float computeOffset(
      float pageWidth, float pageHeight, float pagePosition, float pageOffsetPixels) {
    return pageWidth;
  }

  // Keyframed phases: each later phase first applies the final state of the phase before it.
  @Override
  public void transformPage(
      PageView view,
      PageOverlay overlay,
      PageView nextView,
      PageOverlay nextOverlay,
      float pageWidth,
      float pageHeight,
      float pagePosition,
      float pageOffsetPixels,
      float viewPosition,
      TransitionDirection dir) {
    if (dir.equals(TransitionDirection.LEFT_TO_RIGHT)) {
      if (0.0f <= viewPosition && viewPosition <= 0.135f) {
        view.setTranslationX(
            pageWidth * (viewPosition - 0.0f) / 0.135f);
        overlay.setAlpha(
            pageWidth * (viewPosition - 0.0f) / 0.135f);
        nextView.setTranslationX(
            pageWidth * (viewPosition - 0.0f) / 0.135f);

        view.setRotationY(
            (-pageWidth / 4.0f) * (viewPosition - 0.0f) / 0.135f);
        nextView.setRotationY(
            (pageWidth / 4.0f) * (viewPosition - 0.0f) / 0.135f);
      } else if (0.135f < viewPosition && viewPosition <= 0.339f) {
        // Passing 0.135 instead of viewPosition freezes span 1 at its end: translations and
        // overlay alpha at pageWidth, rotations at -pageWidth/4 and +pageWidth/4.
        transformPage(
            view,
            overlay,
            nextView,
            nextOverlay,
            pageWidth,
            pageHeight,
            pagePosition,
            pageOffsetPixels,
            0.135f,
            dir);
        nextOverlay.setAlpha(
            (pageWidth / 4.0f) * 1.0f * (viewPosition - 0.135f) / 0.20399998f);
      } else if (0.339f < viewPosition && viewPosition <= 0.543f) {
        transformPage(
            view,
            overlay,
            nextView,
            nextOverlay,
            pageWidth,
            pageHeight,
            pagePosition,
            pageOffsetPixels,
            0.339f,
            dir);
        // The recursion's span 2 alpha on nextOverlay is replaced, not added to: at 0.441 with
        // pageWidth 800 this gives 200 * 0.102 / 0.204 = 100.
        nextOverlay.setAlpha(
            (pageWidth / 4.0f) * 1.0f * (viewPosition - 0.339f) / 0.204f);
      } else if (0.543f < viewPosition && viewPosition <= 0.612f) {
        transformPage(
            view,
            overlay,
            nextView,
            nextOverlay,
            pageWidth,
            pageHeight,
            pagePosition,
            pageOffsetPixels,
            0.543f,
            dir);
        // 0.069000006f is the float width 0.612 - 0.543; with the factor 2 the alpha reaches
        // pageWidth/2 by 0.612 instead of pageWidth/4.
        nextOverlay.setAlpha(
            (pageWidth / 4.0f) * 2.0f * (viewPosition - 0.543f) / 0.069000006f);
        // These rotation writes come after the recursion, so they win over span 1's values and
        // turn each page the other way, growing from 0 to pageWidth/4 in magnitude.
        view.setRotationY(
            (pageWidth / 4.0f) * (viewPosition - 0.543f) / 0.069000006f);
        nextView.setRotationY(
            (-pageWidth / 4.0f) * (viewPosition - 0.543f) / 0.069000006f);
      } else if (0.612f < viewPosition && viewPosition <= 1.0f) {
        transformPage(
            view,
            overlay,
            nextView,
            nextOverlay,
            pageWidth,
            pageHeight,
            pagePosition,
            pageOffsetPixels,
            0.612f,
            dir);
        // Progress (position - 0.612) / 0.388 runs from 0 to 1; nextOverlay keeps the span 4 end
        // value of about pageWidth/2 set by the recursion.
        overlay.setAlpha(
            EasingMath.spring(
                (viewPosition - 0.612f) / 0.388f,
                5.497787f,
                pageWidth / 3.0f,
                0.4f,
                2.0f,
                0.0f));
      }
    } else if (dir.equals(TransitionDirection.RIGHT_TO_LEFT)) {
      // Position 1 maps to 0, so a RIGHT_TO_LEFT run starting at 1 begins in mirrored span 1.
      float mirroredPosition = 1.0f - viewPosition;
      if (0.0f <= mirroredPosition && mirroredPosition <= 0.135f) {
        view.setTranslationX(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);
        // In the mirror, nextOverlay takes span 1's negated ramp and overlay takes the later alpha
        // ramps, the reverse of the forward roles.
        nextOverlay.setAlpha(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);
        nextView.setTranslationX(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);
        view.setRotationY(
            (-pageWidth / 4.0f) * (mirroredPosition - 0.0f) / 0.135f);
        nextView.setRotationY(
            (pageWidth / 4.0f) * (mirroredPosition - 0.0f) / 0.135f);
      } else if (0.135f < mirroredPosition && mirroredPosition <= 0.339f) {
        // Recursion arguments are raw positions, so 0.865 is passed to put mirroredPosition at
        // 0.135; 0.661, 0.45700002 and 0.388 below do the same for 0.339, 0.543 and 0.612.
        transformPage(
            view,
            overlay,
            nextView,
            nextOverlay,
            pageWidth,
            pageHeight,
            pagePosition,
            pageOffsetPixels,
            0.865f,
            dir);
        overlay.setAlpha(
            (-pageWidth / 4.0f) * 1.0f * (mirroredPosition - 0.135f) / 0.20399998f);
      } else if (0.339f < mirroredPosition && mirroredPosition <= 0.543f) {
        transformPage(
            view,
            overlay,
            nextView,
            nextOverlay,
            pageWidth,
            pageHeight,
            pagePosition,
            pageOffsetPixels,
            0.661f,
            dir);
        overlay.setAlpha(
            (-pageWidth / 4.0f) * 1.0f * (mirroredPosition - 0.339f) / 0.204f);
      } else if (0.543f < mirroredPosition && mirroredPosition <= 0.612f) {
        transformPage(
            view,
            overlay,
            nextView,
            nextOverlay,
            pageWidth,
            pageHeight,
            pagePosition,
            pageOffsetPixels,
            0.45700002f,
            dir);
        overlay.setAlpha(
            (-pageWidth / 4.0f) * 2.0f * (mirroredPosition - 0.543f) / 0.069000006f);
        view.setRotationY(
            (pageWidth / 4.0f) * (mirroredPosition - 0.543f) / 0.069000006f);
        nextView.setRotationY(
            (-pageWidth / 4.0f) * (mirroredPosition - 0.543f) / 0.069000006f);
      } else if (0.612f < mirroredPosition && mirroredPosition <= 1.0f) {
        transformPage(
            view,
            overlay,
            nextView,
            nextOverlay,
            pageWidth,
            pageHeight,
            pagePosition,
            pageOffsetPixels,
            0.388f,
            dir);
        // Negated spring written to nextOverlay alone, so overlay stays near -pageWidth/2 from the
        // mirrored span 4 reached by the recursion.
        float opacity =
            -EasingMath.spring(
                (mirroredPosition - 0.612f) / 0.388f,
                5.497787f,
                pageWidth / 3.0f,
                0.4f,
                2.0f,
                0.0f);
        nextOverlay.setAlpha(opacity);
      }
    } else if (!dir.equals(TransitionDirection.LEFT) && dir.equals(TransitionDirection.RIGHT)) {
      view.setTranslationX(
          computeOffset(
              pageWidth,
              pageHeight,
              pagePosition,
              pageOffsetPixels));
      overlay.setAlpha(
          computeOffset(
              pageWidth,
              pageHeight,
              pagePosition,
              pageOffsetPixels));
      nextView.setTranslationX(
          computeOffset(
              pageWidth,
              pageHeight,
              pagePosition,
              pageOffsetPixels));
      nextOverlay.setAlpha(
          computeOffset(
              pageWidth,
              pageHeight,
              pagePosition,
              pageOffsetPixels));
    }
  }

  @Override
  public void transformPageInterpolated(
      PageView view,
      PageOverlay overlay,
      PageView nextView,
      PageOverlay nextOverlay,
      float pageWidth,
      float pageHeight,
      float viewPosition,
      TransitionDirection dir,
      Interpolator2 interpolator) {
    if (dir.equals(TransitionDirection.LEFT_TO_RIGHT)) {
      // Interpolator input is (position - 0.135) / 0.477, 0 at 0.135 and 1 at 0.612 since 0.477 is
      // their gap; the scaled result goes to EasingMath.clamp with pageWidth.
      float offset =
          EasingMath.clamp(
              pageWidth * interpolator.interpolate((viewPosition - 0.135f) / 0.477f), pageWidth);
      view.setTranslationX(offset);
      overlay.setAlpha(offset);
      nextView.setTranslationX(offset);
      nextOverlay.setAlpha(offset);
    } else if (dir.equals(TransitionDirection.RIGHT_TO_LEFT)) {
      // Mirrored input, and the offset negated, as in transformPage's mirrored branch.
      float offset =
          EasingMath.clamp(
              pageWidth * interpolator.interpolate((1.0f - viewPosition - 0.135f) / 0.477f),
              pageWidth);
      view.setTranslationX(-offset);
      overlay.setAlpha(-offset);
      nextView.setTranslationX(-offset);
      nextOverlay.setAlpha(-offset);
    } else if (dir.equals(TransitionDirection.LEFT)) {
      // Unlike transformPage, which ignores LEFT, this method resets both translations and both
      // alphas to 0 for it.
      view.setTranslationX(0);
      overlay.setAlpha(0);
      nextView.setTranslationX(0);
      nextOverlay.setAlpha(0);
    } else if (dir.equals(TransitionDirection.RIGHT)) {
      view.setTranslationX(pageWidth);
      overlay.setAlpha(pageWidth);
      nextView.setTranslationX(pageWidth);
      nextOverlay.setAlpha(pageWidth);
    }
  }
}
