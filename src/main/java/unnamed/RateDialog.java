/*
 * Rating prompt built on BaseDialog. createView inflates rate_dialog and, when the saved locale's
 * language begins with "ar", switches to the alternate image block and the images ending in 1.
 * startIntro chains animations: the hand's move animation gets a listener holding the shake and
 * star-scale animations, the star-scale listener holds the two fade animations, and the handle
 * fade ends in HideTipsListener. The rate button goes to RateClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;

import java.util.Locale;

/**
 * Rating dialog.
 */
public class RateDialog extends BaseDialog {
    RatingGuide rateHelper;
    ImageView oneImage;
    ImageView handleImage;
    ImageView fourImage;
    TextView endTips;
    ImageView finalImage;
    private Locale locale;

    public RateDialog(Context context) {
        super(context);

        rateHelper = new RatingGuide(getContext());

        if (locale == null) {

            // Captured once at construction, so initViews and startIntro agree on the layout even
            // if the default locale changes later.
            locale = Locale.getDefault();
        }


    }

    /**
     * Initialize view.
     *
     * @param v View.
     */

    private void initViews(View v) {
        // The listener calls AppUtils.openInMarket with this package's name, marks the app as
        // rated, schedules the rating guide, logs the click and dismisses this dialog.
        ViewFinder.findViewCached(v, R.id.btn_rate).setOnClickListener(new RateClickListener(this));
        endTips = (TextView) v.findViewById(R.id.end_tips);
        if (locale.getLanguage().startsWith("ar")) {

            // INVISIBLE rather than GONE keeps the default block's space in the layout while the
            // alternate block is shown.
            v.findViewById(R.id.outer_rly).setVisibility(View.INVISIBLE);

            v.findViewById(R.id.outer_rly1).setVisibility(View.VISIBLE);

            finalImage = (ImageView) v.findViewById(R.id.final_img1);
            fourImage = (ImageView) v.findViewById(R.id.four_img1);
            oneImage = (ImageView) v.findViewById(R.id.one_img1);
            handleImage = (ImageView) v.findViewById(R.id.handle_img1);

        } else {
            finalImage = (ImageView) v.findViewById(R.id.final_img);
            fourImage = (ImageView) v.findViewById(R.id.four_img);
            oneImage = (ImageView) v.findViewById(R.id.one_img);
            handleImage = (ImageView) v.findViewById(R.id.handle_img);

        }

    }

    /**
     * Create view.
     *
     * @return Rating dialog View.
     */
    @Override
    protected android.view.View createView() {
        // ShowDialogRunnable calls this on every show, so the image fields always point into the
        // latest inflated view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rate_dialog, null);
        initViews(view);
        return view;
    }

    /**
     * With true the dialog is shown at once, so startIntro finds its views.
     */
    public void setAutoStart(boolean autoStart) {
        if (autoStart) {
            show(true);
        }
    }

    /**
     * Start app rating intro.
     */
    public RateDialog startIntro() {
        Animation handTransAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), locale.getLanguage().startsWith("ar") ? R.anim.rate_hand_trans_alpha_anim_ar : R.anim.rate_hand_trans_alpha_anim);
        final Animation handleShakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.optimize_trigger_handle_shake);
        final Animation oneStarScaleAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.optimize_trigger_onestar_scale);
        final Animation outAlphaAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.optimize_tirgger_out_alpha);
        final Animation handleAlphaAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.optimieze_trigger_handle_alpha_animation);
        handleAlphaAnimation.setAnimationListener(new HideTipsListener(this));
        oneStarScaleAnimation.setAnimationListener(new ShowCardsListener(this, outAlphaAnimation, handleAlphaAnimation));
        handTransAnimation.setAnimationListener(new ShowTipListener(this, handleShakeAnimation, oneStarScaleAnimation));
        // handleImage is null until createView has run on the UI thread; in that case the hand
        // animation is never started.
        if (handleImage != null) {
            handleImage.setVisibility(View.VISIBLE);
            handleImage.startAnimation(handTransAnimation);
        }
        return this;
    }
}
