/*
 * Animates a two-page transition by writing rotationY, alpha and translationX on two PageViews and
 * their PageOverlays from a progress value. transformPage splits progress from 0 to 1 into five
 * stages. Each later stage first calls transformPage with the previous stage's end point, so
 * earlier stages are replayed at their end values before the current stage writes its own.
 * RIGHT_TO_LEFT runs the same stages on 1 − position with rotation and alpha negated.
 * transformPageInterpolated is a separate path that uses a single interpolated value for all four
 * views, and computeOffset gives the RIGHT value.
 */
package unnamed;

/**
 * 支持左右滑动
 */
public class PageFoldTransformer extends BasePageTransformer {

    /**
     * Returns width regardless of height, pageOffset and overlayOffset.
     */
    @Override
    public float computeOffset(float width, float height, float pageOffset, float overlayOffset) {
        return width;
    }

    //默认的方式是使用position来确定位移和alpha

    @Override
    public void transformPage(final PageView left, final PageOverlay leftOverlay, final PageView right, final PageOverlay rightOverlay, final float width, final float height, final float pageOffset, final float overlayOffset, final float position, final TransitionDirection direction) {
        // Every stage test except stage one's is open on its left end, so a boundary such as .339
        // belongs to the earlier stage; positions outside 0 to 1 set nothing.
        if (direction.equals(TransitionDirection.LEFT_TO_RIGHT)) {

            /**
             * 阶段一
             * 0 -> 0.135
             */
            if (0 <= position && position <= .135f) {
                final float offset = position - 0;
                // Ramps leftOverlay alpha from 0 at position 0 to width at .135; .0675 gives
                // width/2.
                leftOverlay.setAlpha(offset * width / .135f);
            }
            /**
             * 阶段二
             * 0.135 -> 0.339
             */
            else if(.135f<position&&position<=.339f){
                // Replaying .135 first leaves leftOverlay alpha at width, even if no earlier frame
                // fell in stage one.
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .135f, direction);
                final float offset=position-.135f;
                // 0.20399998f is .339 − .135 in float, so at .237 rotationY is width/4 and both
                // overlays are shifted by half of pageOffset × height × overlayOffset.
                left.setRotationY(width / 2 * offset / 0.20399998f);
                right.setRotationY(width / 2 * offset / 0.20399998f);
                leftOverlay.setTranslationX(pageOffset * height * overlayOffset * offset / 0.20399998f);
                rightOverlay.setTranslationX(pageOffset * height * overlayOffset * offset / 0.20399998f);
            }
            /**
             * 阶段三
             * 0.339 -> 0.543
             */
            else if(.339f<position&&position<=.543f){
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .339f, direction);
                final float offset=position-.339f;
                left.setRotationY(width / 2 * offset / .204f);
                right.setRotationY(width / 2 * offset / .204f);
                // The shift is negated, running from 0 toward minus the full product at .543; .204
                // is .543 − .339, and rotationY restarts from 0.
                leftOverlay.setTranslationX(-pageOffset * height * overlayOffset * offset / .204f);
                rightOverlay.setTranslationX(-pageOffset * height * overlayOffset * offset / .204f);
                // rightOverlay alpha first changes here and reaches width/2 at .543.
                rightOverlay.setAlpha(width / 2 * offset / .204f);
            }
            /**
             * 阶段四
             * 0.543 -> 0.612
             */
            else if(.543f<position&&position<=.612f){
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .543f, direction);
                final float offset=(position -.543f);
                // 0.069000006f is .612 − .543; only rightOverlay alpha moves, again from 0 to
                // width/2.
                rightOverlay.setAlpha(width / 2 * offset / 0.069000006f);
            }
            /**
             * 阶段五
             * 0.612 -> 1
             */
            else if(.612f<position&&position<=1){
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .612f, direction);
                // (position − .612) / .388 gives stage-five progress, so .806 gives .5; the same
                // spring result goes to both overlays.
                float offset = EasingMath.spring((position-.612f) / .388f,5.497787f, width / 3, .4f, 2.0f, 0);
                leftOverlay.setAlpha(offset);
                rightOverlay.setAlpha(offset);
            }
        }
        /**
         * 反向动作，直接做的对称
         */
        else if (direction.equals(TransitionDirection.RIGHT_TO_LEFT)) {
            // offset measures progress from position 1, so each branch below mirrors the forward
            // stage with the same boundaries.
            final float offset=1-position;
            if (0 <= offset && offset <= .135f) {
                final float stageOffset=offset-0;
                // Mirror of stage one on rightOverlay, ramping to −width.
                rightOverlay.setAlpha(-width * stageOffset / .135f);
            } else if (.135f < offset && offset <= .339f) {
                // The callee computes 1 − .865 = .135, landing on stage one's end; .661,
                // 0.45700002f and .388 likewise map back to .339, .543 and .612.
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .865f, direction);
                final float stageOffset=offset-.135f;
                left.setRotationY(-width / 2 * stageOffset / 0.20399998f);
                right.setRotationY(-width / 2 * stageOffset / 0.20399998f);
                // translationX keeps the forward signs here and in the next stage; only rotation
                // and alpha are negated.
                leftOverlay.setTranslationX(pageOffset * height * overlayOffset * stageOffset / 0.20399998f);
                rightOverlay.setTranslationX(pageOffset * height * overlayOffset * stageOffset / 0.20399998f);
            } else if (.339f < offset && offset <= .543f) {
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .661f, direction);
                final float stageOffset=offset-.339f;
                left.setRotationY(-width / 2 * stageOffset / .204f);
                right.setRotationY(-width / 2 * stageOffset / .204f);
                leftOverlay.setTranslationX(-pageOffset * height * overlayOffset * stageOffset / .204f);
                rightOverlay.setTranslationX(-pageOffset * height * overlayOffset * stageOffset / .204f);
                leftOverlay.setAlpha(-width / 2 * stageOffset / .204f);
            } else if (.543f < offset && offset <= .612f) {
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, 0.45700002f, direction);
                final float stageOffset=offset-.543f;
                leftOverlay.setAlpha(-width / 2 * stageOffset / 0.069000006f);
            } else if (.612f < offset && offset <= 1) {
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .388f, direction);
                final float stageOffset = offset-.612f;
                // Negated spring value, applied to both overlays.
                float r = -EasingMath.spring(stageOffset / .388f, 5.497787f, width / 3, .4f, 2.0f, 0);
                rightOverlay.setAlpha(r);
                leftOverlay.setAlpha(r);
            }
        }
        else if (direction.equals(TransitionDirection.LEFT)) {
            // LEFT 方向不做处理
        }
        else if (direction.equals(TransitionDirection.RIGHT)) {
            // RIGHT sets every property to computeOffset's width in one step, skipping the stages.
            left.setRotationY(computeOffset(width, height, pageOffset, overlayOffset));
            leftOverlay.setAlpha(computeOffset(width, height, pageOffset, overlayOffset));
            right.setRotationY(computeOffset(width, height, pageOffset, overlayOffset));
            rightOverlay.setAlpha(computeOffset(width, height, pageOffset, overlayOffset));
        }

    }


    /**
     * Unlike transformPage, translationX is never set here, and LEFT resets rotationY and alpha to
     * 0 instead of doing nothing.
     */
    @Override
    public void transformPageInterpolated(final PageView left, final PageOverlay leftOverlay, final PageView right, final PageOverlay rightOverlay, final float width, final float height, final float position, final TransitionDirection direction, final Interpolator2 interpolator) {
        if (direction.equals(TransitionDirection.LEFT_TO_RIGHT)) {
            // .477 is .612 − .135, so progress .135 maps to 0 and .612 maps to 1 before
            // interpolation. For example, position .3735 gives .5. One value then drives all four
            // views.
            float x = EasingMath.clamp(interpolator.interpolate((position - .135f) / .477f) * width, width);
            left.setRotationY(x);
            leftOverlay.setAlpha(x);
            right.setRotationY(x);
            rightOverlay.setAlpha(x);
        }
        else if (direction.equals(TransitionDirection.RIGHT_TO_LEFT)) {
            float x = EasingMath.clamp(interpolator.interpolate((1 - position - .135f) / .477f) * width, width);
            // Mirrored as -x, as in transformPage's mirrored branch.
            left.setRotationY(-x);
            leftOverlay.setAlpha(-x);
            right.setRotationY(-x);
            rightOverlay.setAlpha(-x);
        }
        else if (direction.equals(TransitionDirection.LEFT)) {
            left.setRotationY(0);
            leftOverlay.setAlpha(0);
            right.setRotationY(0);
            rightOverlay.setAlpha(0);
        }
        else if (direction.equals(TransitionDirection.RIGHT)) {
            // RIGHT writes width directly, the same value computeOffset returns.
            left.setRotationY(width);
            leftOverlay.setAlpha(width);
            right.setRotationY(width);
            rightOverlay.setAlpha(width);
        }
    }

}
