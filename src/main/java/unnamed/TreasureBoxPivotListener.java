/*
 * When the animation ends, moves the cover's pivot to x = -(half the screen width in pixels minus
 * dpToPx(48)) and y = dpToPx(30), then makes the inside light fully transparent.
 */
package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.view.gift.TreasureBoxAdLoadingView;

public class TreasureBoxPivotListener extends AnimatorListenerBase {
  final TreasureBoxAdLoadingView view;
  public TreasureBoxPivotListener(TreasureBoxAdLoadingView view) {
    this.view = view;
  }

  public void onAnimationEnd(Animator animation) {
    this.view.cover.setPivotX(-(this.view.getContext().getResources().getDisplayMetrics().widthPixels / 2 - DimensionUtils.dpToPx(this.view.getContext(), 48.0f)));
    this.view.cover.setPivotY(DimensionUtils.dpToPx(this.view.getContext(), 30.0f));
    this.view.insideLight.setAlpha(0.0f);
  }

}
