package unnamed;

import android.view.animation.Animation;

import com.dravetra.batterysaver.master.view.ResultView;

public class ResultAnimationEndListener extends AnimationEndAdapter {
  final ResultView resultView;
  public ResultAnimationEndListener(ResultView resultView) {
    this.resultView = resultView;
  }

  public void onAnimationEnd(Animation animation) {
    // When the result animation ends, the slide arrow starts its bounce-fade animation.
    AnimationHelper.animateBounceFade(this.resultView.getContext(), ResultView.getSlideArrow(this.resultView));
  }

}
