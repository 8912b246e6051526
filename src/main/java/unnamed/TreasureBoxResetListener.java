package unnamed;

import android.animation.Animator;
import android.view.View;

import com.dravetra.batterysaver.master.view.gift.TreasureBoxAdLoadingView;

/**
 * When the animation ends, restores the treasure box view's parts: scales go back to 1 and
 * rotation and translations to 0. The inside light becomes opaque again, and the five child views
 * return to LAYER_TYPE_NONE.
 */
public class TreasureBoxResetListener extends AnimatorListenerBase {
  final TreasureBoxAdLoadingView view;
  public TreasureBoxResetListener(TreasureBoxAdLoadingView view) {
    this.view = view;
  }

  public void onAnimationEnd(Animator animation) {
    this.view.boxLayout.setScaleY(1.0f);
    this.view.boxLayout.setScaleX(1.0f);
    this.view.cover.setRotation(0.0f);
    this.view.treasureBox.setTranslationY(0.0f);
    // Alpha 1 undoes the 0 that TreasureBoxPivotListener sets on the inside light.
    this.view.insideLight.setAlpha(1.0f);
    this.view.insideLight.setTranslationY(0.0f);
    this.view.highlight.setTranslationY(0.0f);
    this.view.shadow.setScaleX(1.0f);
    this.view.shadow.setScaleY(1.0f);
    this.view.shadow.setLayerType(View.LAYER_TYPE_NONE, null);
    this.view.highlight.setLayerType(View.LAYER_TYPE_NONE, null);
    this.view.insideLight.setLayerType(View.LAYER_TYPE_NONE, null);
    this.view.treasureBox.setLayerType(View.LAYER_TYPE_NONE, null);
    this.view.cover.setLayerType(View.LAYER_TYPE_NONE, null);
  }

}
