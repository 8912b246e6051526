/*
 * Animates a page change by sliding the current and next page and changing the alpha of their
 * overlays, driven by one progress value and a direction; no rotation is set. transformPage steps
 * through five spans, recursing with the previous span's end value so each call rebuilds the
 * earlier state before writing its own. RIGHT_TO_LEFT reuses the spans on 1 - position with signs
 * flipped, and RIGHT writes computeOffset's result everywhere. transformPageInterpolated covers
 * the 0.135 to 0.612 stretch with one interpolator.
 */
package unnamed;

public class SlideFadeTransition extends BasePageTransformer {

  /**
   * Depends only on pageWidth; the other three parameters are unused here.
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
      // Linear ramp from 0 to pageWidth over 0.135: with pageWidth 300 at position 0.045, view,
      // overlay and nextView get 100 each.
      if (0.0f <= viewPosition && viewPosition <= 0.135f) {
        view.setTranslationX(
            pageWidth * (viewPosition - 0.0f) / 0.135f);
        overlay.setAlpha(
            pageWidth * (viewPosition - 0.0f) / 0.135f);
        nextView.setTranslationX(
            pageWidth * (viewPosition - 0.0f) / 0.135f);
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
        // Uses the float span width 0.20399998f; nextOverlay rises from 0 just past 0.135 to
        // pageWidth/4 at 0.339, e.g. 75 for pageWidth 300.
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
        // Written after the recursion, so the span 2 value it left on nextOverlay is replaced and
        // the ramp runs again from 0 to pageWidth/4.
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
        // Twice the slope over a 0.069-wide span: at 0.5775 with pageWidth 300 nextOverlay is 75 *
        // 2 * 0.0345 / 0.069 = 75.
        nextOverlay.setAlpha(
            (pageWidth / 4.0f) * 2.0f * (viewPosition - 0.543f) / 0.069000006f);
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
        // Spring value from progress (position - 0.612) / 0.388 goes to overlay only; nextOverlay
        // stays at span 4's end, about pageWidth/2.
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
      // Reversed timeline: position 1 maps to 0. The roles of the two overlays swap.
      float mirroredPosition = 1.0f - viewPosition;
      // Span 1 mirrored: translations run from 0 to -pageWidth, and overlay is not written in this
      // span.
      if (0.0f <= mirroredPosition && mirroredPosition <= 0.135f) {
        view.setTranslationX(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);
        nextOverlay.setAlpha(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);
        nextView.setTranslationX(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);
      } else if (0.135f < mirroredPosition && mirroredPosition <= 0.339f) {
        // 0.865 is a raw viewPosition chosen so that 1 - 0.865 = 0.135, the end of mirrored span
        // 1; the later recursive arguments mirror 0.339, 0.543 and 0.612 the same way.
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
        // Negated double ramp: overlay goes from 0 toward -pageWidth/2 as mirroredPosition climbs
        // to 0.612.
        overlay.setAlpha(
            (-pageWidth / 4.0f) * 2.0f * (mirroredPosition - 0.543f) / 0.069000006f);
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
        // Only nextOverlay takes the negated spring result; overlay keeps the mirrored span 4
        // value.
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
      // With 0.477 = 0.612 - 0.135, the input is 0 at position 0.135 and 1 at 0.612, e.g. 0.5 at
      // 0.3735, before scaling by pageWidth and EasingMath.clamp with pageWidth.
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
      // LEFT sets all four targets to 0 here, while transformPage ignores LEFT.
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
