/*
 * Animates a transition between two pages by writing rotationY, alpha and translationX on two
 * PageViews and their PageOverlays from a progress value. transformPage cuts progress from 0 to 1
 * into five stages. Each later stage first calls itself with the previous stage's end point, so
 * earlier stages are replayed at their final values and the current stage then overwrites whatever
 * it also sets. RIGHT_TO_LEFT runs the same stages on 1 − position, with rotation and alpha
 * negated and the overlays swapped. transformPageInterpolated is a separate path in which one
 * interpolated value drives all four views.
 */
package unnamed;

public class PageCurlTransformer extends BasePageTransformer {

    /**
     * Returns width whatever the other arguments are; the RIGHT branch writes this value to every
     * property.
     */
    @Override
    public float computeOffset(float width, float height, float pageOffset, float overlayOffset) {
        return width;
    }

    //默认的方式是使用position来确定位移和alpha

    @Override
    public void transformPage(final PageView left, final PageOverlay leftOverlay, final PageView right, final PageOverlay rightOverlay, final float width, final float height, final float pageOffset, final float overlayOffset, final float position, final TransitionDirection direction) {
        // Positions outside 0 to 1 match no stage and change nothing. At position .5, stage three
        // replays .339, which replays .135 and sets leftOverlay alpha to width. Stage two then
        // sets rotationY to about width/2, and stage three replaces it with about .39 × width.
        if (direction.equals(TransitionDirection.LEFT_TO_RIGHT)) {

            /**
             * 阶段一
             * 0 -> 0.135
             */
            if (0 <= position && position <= .135f) {
                float x = position - 0;
                // Linear ramp: position .0675 gives width/2, and .135 gives width.
                leftOverlay.setAlpha(x * width / .135f);
            }
            /**
             * 阶段二
             * 0.135 -> 0.339
             */
            else if(.135f<position&&position<=.339f){
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .135f, direction);
                // 0.20399998f is .339 − .135 in float, so the factor runs from 0 to 1 over the
                // stage.
                left.setRotationY(width / 2 * (position-.135f) / 0.20399998f);
                right.setRotationY(width / 2 * (position-.135f) / 0.20399998f);
                // Both overlays shift by pageOffset × height × overlayOffset times that factor,
                // reaching the full product at .339.
                leftOverlay.setTranslationX(pageOffset * height * overlayOffset * (position-.135f) / 0.20399998f);
                rightOverlay.setTranslationX(pageOffset * height * overlayOffset * (position-.135f) / 0.20399998f);
            }
            /**
             * 阶段三
             * 0.339 -> 0.543
             */
            else if(.339f<position&&position<=.543f){
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .339f, direction);
                left.setRotationY(width / 2 * (position-.339f) / .204f);
                right.setRotationY(width / 2 * (position-.339f) / .204f);
                // Negated, so the overlays move back the other way over stage three; .204 is .543
                // − .339.
                leftOverlay.setTranslationX(-pageOffset * height * overlayOffset * (position-.339f) / .204f);
                rightOverlay.setTranslationX(-pageOffset * height * overlayOffset * (position-.339f) / .204f);
                rightOverlay.setAlpha(width / 2 * (position-.339f) / .204f);
            }
            /**
             * 阶段四
             * 0.543 -> 0.612
             */
            else if(.543f<position&&position<=.612f){
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .543f, direction);
                // 0.069000006f is .612 − .543; rightOverlay alpha restarts from 0 and reaches
                // width/2 at .612.
                rightOverlay.setAlpha(width / 2 * (position -.543f) / 0.069000006f);
            }
            /**
             * 阶段五
             * 0.612 -> 1
             */
            else if(.612f<position&&position<=1){
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .612f, direction);
               // Stage-five progress is (position − .612) / .388, so .806 gives .5; the other
               // arguments are fixed.
               float r=EasingMath.spring((position-.612f) / .388f,5.497787f, width / 3, .4f, 2.0f, 0);
                leftOverlay.setAlpha(r);
            }
        }
        /**
         * 反向动作，直接做的对称
         */
        else if (direction.equals(TransitionDirection.RIGHT_TO_LEFT)) {
            float rtlPo = 1 - position;
            if (0 <= rtlPo && rtlPo <= .135f) {
                float x =rtlPo-0;
                rightOverlay.setAlpha(-width * x / .135f);
            } else if (.135f < rtlPo && rtlPo <= .339f) {
                // Passes 1 − .135 because the callee recomputes rtlPo as 1 − position and so lands
                // on the previous stage's end; .661, .45700002f and .388 follow the same rule.
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .865f, direction);
                // Rotation and alpha are negated relative to LEFT_TO_RIGHT, but translationX keeps
                // the forward signs.
                left.setRotationY(-width / 2 * (rtlPo - .135f) / 0.20399998f);
                right.setRotationY(-width / 2 * (rtlPo - .135f) / 0.20399998f);
                leftOverlay.setTranslationX(pageOffset * height * overlayOffset * (rtlPo - .135f) / 0.20399998f);
                rightOverlay.setTranslationX(pageOffset * height * overlayOffset * (rtlPo - .135f) / 0.20399998f);
            } else if (.339f < rtlPo && rtlPo <= .543f) {
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .661f, direction);
                left.setRotationY(-width / 2 * (rtlPo - .339f) / .204f);
                right.setRotationY(-width / 2 * (rtlPo - .339f) / .204f);
                leftOverlay.setTranslationX(-pageOffset * height * overlayOffset * (rtlPo - .339f) / .204f);
                rightOverlay.setTranslationX(-pageOffset * height * overlayOffset * (rtlPo - .339f) / .204f);
                leftOverlay.setAlpha(-width / 2 * (rtlPo - .339f) / .204f);
            } else if (.543f < rtlPo && rtlPo <= .612f) {
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, 0.45700002f, direction);
                leftOverlay.setAlpha(-width / 2 * (rtlPo - .543f) / 0.069000006f);
            } else if (.612f < rtlPo && rtlPo <= 1) {
                transformPage(left, leftOverlay, right, rightOverlay, width, height, pageOffset, overlayOffset, .388f, direction);
                // Negated spring value, applied to rightOverlay where the forward run uses
                // leftOverlay.
                float r = -EasingMath.spring((rtlPo - .612f) / .388f, 5.497787f, width / 3, .4f, 2.0f, 0);
                rightOverlay.setAlpha(r);
            }
        }
        else if (direction.equals(TransitionDirection.LEFT)) {
            // LEFT 方向不做处理
        }
        else if (direction.equals(TransitionDirection.RIGHT)) {
            left.setRotationY(computeOffset(width, height, pageOffset, overlayOffset));
            leftOverlay.setAlpha(computeOffset(width, height, pageOffset, overlayOffset));
            right.setRotationY(computeOffset(width, height, pageOffset, overlayOffset));
            rightOverlay.setAlpha(computeOffset(width, height, pageOffset, overlayOffset));
        }

    }


    /**
     * Unlike transformPage, LEFT resets all four properties to 0 here, and RIGHT writes width
     * directly.
     */
    @Override
    public void transformPageInterpolated(final PageView left, final PageOverlay leftOverlay, final PageView right, final PageOverlay rightOverlay, final float width, final float height, final float position, final TransitionDirection direction, final Interpolator2 interpolator) {
        if (direction.equals(TransitionDirection.LEFT_TO_RIGHT)) {
            // .477 is .612 − .135, so progress .135 maps to 0 and .612 maps to 1. For example,
            // position .3735 gives .5.
            float x = EasingMath.clamp(interpolator.interpolate((position - .135f) / .477f) * width, width);
            left.setRotationY(x);
            leftOverlay.setAlpha(x);
            right.setRotationY(x);
            rightOverlay.setAlpha(x);
        }
        else if (direction.equals(TransitionDirection.RIGHT_TO_LEFT)) {
            // Mirrored progress: position .6265 gives rtlPo .3735 and so .5, and the result is
            // applied as −x.
            float x = EasingMath.clamp(interpolator.interpolate((1 - position - .135f) / .477f) * width, width);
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
            left.setRotationY(width);
            leftOverlay.setAlpha(width);
            right.setRotationY(width);
            rightOverlay.setAlpha(width);
        }
    }

}
