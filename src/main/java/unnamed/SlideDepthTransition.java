/*
 * Animates a page change from one progress value by writing translation, Y rotation and overlay
 * alpha on the current page, the next page and their two overlays. transformPage splits progress
 * 0..1 into spans ending at 0.135, 0.339, 0.543, 0.612 and 1, and reaches a later span by
 * recursing with the previous span's end, up to four nested calls. LEFT_TO_RIGHT plays the spans
 * forward, RIGHT_TO_LEFT plays them on 1 - position with negated values, and RIGHT writes
 * computeOffset's value to both translations and both alphas. transformPageInterpolated drives the
 * same four targets from one interpolated span and never touches rotation.
 */
package unnamed;

public class SlideDepthTransition extends BasePageTransformer {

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
    // A viewPosition below 0 or above 1 matches none of the spans below, so the call changes
    // nothing.
    if (dir.equals(TransitionDirection.LEFT_TO_RIGHT)) {
      // Span 1 ramps linearly from 0 at position 0 to pageWidth at 0.135; with pageWidth 400 and
      // position 0.0675, view, overlay and nextView all get 200, while nextOverlay is left
      // untouched.
      if (0.0f <= viewPosition && viewPosition <= 0.135f) {
        view.setTranslationX(
            pageWidth * (viewPosition - 0.0f) / 0.135f);
        overlay.setAlpha(
            pageWidth * (viewPosition - 0.0f) / 0.135f);
        nextView.setTranslationX(
            pageWidth * (viewPosition - 0.0f) / 0.135f);

        // The pages turn in opposite senses, ending at -pageWidth/4 and +pageWidth/4 at 0.135;
        // spans 2 and 3 inherit these values through the recursion.
        view.setRotationY(
            (-pageWidth / 4.0f) * (viewPosition - 0.0f) / 0.135f);
        nextView.setRotationY(
            (pageWidth / 4.0f) * (viewPosition - 0.0f) / 0.135f);
      } else if (0.135f < viewPosition && viewPosition <= 0.339f) {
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
        // 0.20399998f is the float width 0.339 - 0.135, so nextOverlay runs from 0 to pageWidth/4
        // over the span; at 0.237 with pageWidth 400 it is 100 * 0.102 / 0.204 = 50.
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
        // This overwrites the span 2 value the recursion just wrote, so nextOverlay again starts
        // at 0; at 0.4 with pageWidth 400 it is 100 * 0.061 / 0.204, about 29.9.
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
        nextOverlay.setAlpha(
            (pageWidth / 4.0f) * 2.0f * (viewPosition - 0.543f) / 0.069000006f);

        // Written after the recursion, these replace span 1's rotations with reversed signs: both
        // pages start from 0 just past 0.543, and at 0.612 view reaches +pageWidth/4 and nextView
        // -pageWidth/4.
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
        // Progress over the last span is normalized to 0..1 (0.806 gives 0.5) and passed to
        // EasingMath.spring with pageWidth/3 and fixed arguments; both overlays take the same
        // result.
        float opacity =
            EasingMath.spring(
                (viewPosition - 0.612f) / 0.388f,
                5.497787f,
                pageWidth / 3.0f,
                0.4f,
                2.0f,
                0.0f);
        overlay.setAlpha(opacity);
        nextOverlay.setAlpha(opacity);
      }
    } else if (dir.equals(TransitionDirection.RIGHT_TO_LEFT)) {
      float mirroredPosition = 1.0f - viewPosition;
      // Span 1 mirrored: the ramp is negated and written to nextOverlay rather than overlay, but
      // the rotations keep their forward signs.
      if (0.0f <= mirroredPosition && mirroredPosition <= 0.135f) {
        view.setTranslationX(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);
        nextOverlay.setAlpha(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);
        nextView.setTranslationX(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);

        view.setRotationY(
            (-pageWidth / 4.0f) * (mirroredPosition - 0.0f) / 0.135f);
        nextView.setRotationY(
            (pageWidth / 4.0f) * (mirroredPosition - 0.0f) / 0.135f);
      } else if (0.135f < mirroredPosition && mirroredPosition <= 0.339f) {
        // Recursion takes a raw viewPosition, so 0.865 is passed because 1 - 0.865 = 0.135 is the
        // end of mirrored span 1; 0.661, 0.45700002 and 0.388 below map to 0.339, 0.543 and 0.612
        // the same way.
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

        // Same sign reversal as the forward phase 4, measured on mirroredPosition.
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
        float opacity =
            -EasingMath.spring(
                (mirroredPosition - 0.612f) / 0.388f,
                5.497787f,
                pageWidth / 3.0f,
                0.4f,
                2.0f,
                0.0f);
        nextOverlay.setAlpha(opacity);
        overlay.setAlpha(opacity);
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
      // 0.477 is 0.612 - 0.135, so the interpolator sees 0 at position 0.135 and 1 at 0.612, for
      // example 0.5 at 0.3735; its output is scaled by pageWidth and passed with pageWidth to
      // EasingMath.clamp.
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
