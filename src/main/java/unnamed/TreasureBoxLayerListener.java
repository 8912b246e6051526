/*
 * When the animation ends, sets the box layout's layer type back to LAYER_TYPE_NONE so it no
 * longer renders through an offscreen layer.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.dravetra.batterysaver.master.view.gift.TreasureBoxAdLoadingView;

public class TreasureBoxLayerListener extends AnimatorListenerBase {
  final TreasureBoxAdLoadingView view;
  public TreasureBoxLayerListener(TreasureBoxAdLoadingView view) {
    this.view = view;
  }

  public void onAnimationEnd(Animator animation) {
    this.view.boxLayout.setLayerType(View.LAYER_TYPE_NONE, null);
  }

}
