/*
 * Produces a two-page slide with overlay fades, setting translation and alpha on the current page,
 * next page and both overlays from a progress value and a direction. Forward progress is split
 * into spans ending at 0.135, 0.339, 0.543, 0.612 and 1; transformPage handles a later span by
 * calling itself with an earlier boundary, then writing what changes in that span. The closing
 * span gives both overlays the same spring value in either direction. transformPageInterpolated
 * replaces the spans with one interpolated offset, and LEFT and RIGHT set fixed end values.
 */
package unnamed;

public class SlideTransition extends BasePageTransformer {

  /**
   * Always pageWidth, so the RIGHT case of transformPage puts both pages at a full page-width
   * translation.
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
    // Nothing is written when viewPosition lies outside 0..1, since no span matches.
    if (dir.equals(TransitionDirection.LEFT_TO_RIGHT)) {
      if (0.0f <= viewPosition && viewPosition <= 0.135f) {
        // First span: translation goes linearly from 0 to pageWidth by 0.135; at 0.09 with
        // pageWidth 270 it is 180.
        view.setTranslationX(
            pageWidth * (viewPosition - 0.0f) / 0.135f);
        overlay.setAlpha(
            pageWidth * (viewPosition - 0.0f) / 0.135f);
        nextView.setTranslationX(
            pageWidth * (viewPosition - 0.0f) / 0.135f);
      } else if (0.135f < viewPosition && viewPosition <= 0.339f) {
        // With 0.135 the call lands on span 1's inclusive end, leaving view, overlay and nextView
        // at pageWidth before nextOverlay is written.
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
        // nextOverlay rises to pageWidth/4 by 0.339; at 0.237 with pageWidth 400 it is 50.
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
        // Replaces the span 2 alpha set by the recursion with a fresh ramp from 0 to pageWidth/4.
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
        // 0.069000006f is the float width 0.612 - 0.543; the factor 2 makes nextOverlay end at
        // pageWidth/2.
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
        // (position - 0.612) / 0.388 is 0 at the span start and 1 at position 1, e.g. 0.5 at
        // 0.806; EasingMath.spring also gets pageWidth/3 and fixed arguments.
        float opacity =
            EasingMath.spring(
                (viewPosition - 0.612f) / 0.388f,
                5.497787f,
                pageWidth / 3.0f,
                0.4f,
                2.0f,
                0.0f);
        // Both overlays are overwritten with the same value, discarding the alphas the recursion
        // left on them.
        overlay.setAlpha(opacity);
        nextOverlay.setAlpha(opacity);
      }
    } else if (dir.equals(TransitionDirection.RIGHT_TO_LEFT)) {
      // Mirrors the forward timeline: position 1 maps to 0. Values are negated, and the
      // roles of the two overlays swap.
      float mirroredPosition = 1.0f - viewPosition;
      if (0.0f <= mirroredPosition && mirroredPosition <= 0.135f) {
        view.setTranslationX(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);
        nextOverlay.setAlpha(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);
        nextView.setTranslationX(
            -pageWidth * (mirroredPosition - 0.0f) / 0.135f);
      } else if (0.135f < mirroredPosition && mirroredPosition <= 0.339f) {
        // 0.865, 0.661, 0.45700002 and 0.388 are raw viewPositions whose mirrored values are
        // 0.135, 0.339, 0.543 and 0.612, the ends of the mirrored spans.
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
        // Mirror of span 2 on overlay: from 0 down to -pageWidth/4 as mirroredPosition reaches
        // 0.339.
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
        // The spring result goes negative before both overlays take it.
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
      // The interpolator input is 0 at 0.135 and 1 at 0.612 because 0.477 is their difference;
      // pageWidth scales the output and is the second argument to EasingMath.clamp.
      float offset =
          EasingMath.clamp(
              pageWidth * interpolator.interpolate((viewPosition - 0.135f) / 0.477f), pageWidth);
      view.setTranslationX(offset);
      overlay.setAlpha(offset);
      nextView.setTranslationX(offset);
      nextOverlay.setAlpha(offset);
    } else if (dir.equals(TransitionDirection.RIGHT_TO_LEFT)) {
      // Uses the same span, measured from 1 - position, and the offset negated, as in
      // transformPage's mirrored branch.
      float offset =
          EasingMath.clamp(
              pageWidth * interpolator.interpolate((1.0f - viewPosition - 0.135f) / 0.477f),
              pageWidth);
      view.setTranslationX(-offset);
      overlay.setAlpha(-offset);
      nextView.setTranslationX(-offset);
      nextOverlay.setAlpha(-offset);
    } else if (dir.equals(TransitionDirection.LEFT)) {
      // LEFT gives all four targets 0 here, unlike transformPage, which writes nothing for LEFT.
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
