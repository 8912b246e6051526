/*
 * Binds the views of a charging screen layout to the fields of a ChargingSmartActivity and later
 * clears them. The constructor looks up each id in the source through the Butter Knife Finder and
 * writes the typed view straight into the activity's fields. unbind sets those same fields back to
 * null and drops the held target. A binding is used once: construct it after the layout exists,
 * call unbind once, and a second unbind throws.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.ChargingSmartActivity;
import com.dravetra.batterysaver.master.view.BatteryView;
import com.dravetra.batterysaver.master.view.sm.ShimmerTextView;
import com.facebook.ads.MediaView;

public class ChargingSmartBinding<T extends ChargingSmartActivity> implements Unbinder {

    /**
     * Null once unbind has run; unbind treats that as its already-cleared check.
     */
    protected T target;

    /**
     * Each of the nineteen lookups is required. If an id is absent from source, or the view is not
     * of the requested class, the Finder throws with the quoted field description in its message.
     * A layout lacking any of these views therefore fails here instead of leaving a field null.
     */
    public ChargingSmartBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mSlideText = finder.findRequiredViewAsType(source, R.id.slide_text, "field 'mSlideText'", ShimmerTextView.class);
        target.batteryView = finder.findRequiredViewAsType(source, R.id.batteryView, "field 'batteryView'", BatteryView.class);
        target.mBatteryPercent = finder.findRequiredViewAsType(source, R.id.text_process, "field 'mBatteryPercent'", TextView.class);
        target.textTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textTimeLeft = finder.findRequiredViewAsType(source, R.id.txt_time_rest, "field 'textTimeLeft'", TextView.class);
        target.textTimeLeftLabel = finder.findRequiredViewAsType(source, R.id.text_chargin_left, "field 'textTimeLeftLabel'", TextView.class);
        target.textDay = finder.findRequiredViewAsType(source, R.id.txt_day, "field 'textDay'", TextView.class);
        target.mFastCharge = finder.findRequiredViewAsType(source, R.id.img_fast_charge, "field 'mFastCharge'", ImageView.class);
        target.mContinuousCharge = finder.findRequiredViewAsType(source, R.id.img_continuous_charge, "field 'mContinuousCharge'", ImageView.class);
        target.mTrickleCharge = finder.findRequiredViewAsType(source, R.id.img_trickle_charge, "field 'mTrickleCharge'", ImageView.class);
        target.mTextFastCharge = finder.findRequiredViewAsType(source, R.id.text_fast_charge, "field 'mTextFastCharge'", TextView.class);
        target.mTextContinuousCharge = finder.findRequiredViewAsType(source, R.id.text_continuous_charge, "field 'mTextContinuousCharge'", TextView.class);
        target.mTextTrickleCharge = finder.findRequiredViewAsType(source, R.id.text_trickle_charge, "field 'mTextTrickleCharge'", TextView.class);
        // mLayoutAds is taken as a plain View with no type check, unlike the other fields, so any
        // kind of view under this id is accepted.
        target.mLayoutAds = finder.findRequiredView(source, R.id.layout_ads, "field 'mLayoutAds'");
        target.mAdsTitle = finder.findRequiredViewAsType(source, R.id.native_ad_title, "field 'mAdsTitle'", TextView.class);
        target.mAdsBody = finder.findRequiredViewAsType(source, R.id.native_ad_body, "field 'mAdsBody'", TextView.class);
        target.mAdsIcon = finder.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'mAdsIcon'", ImageView.class);
        target.mAdsButton = finder.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'mAdsButton'", Button.class);
        target.mAdsMedia = finder.findRequiredViewAsType(source, R.id.native_ad_media, "field 'mAdsMedia'", MediaView.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the null check and the clearing below act on one value.
        T target = this.target;
        // The target field is nulled only at the end of this method, so this check fires only on a
        // second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every view field the constructor set, so the activity keeps no reference to the
        // view tree after unbind; a field added to the constructor must also be cleared here.
        target.mSlideText = null;
        target.batteryView = null;
        target.mBatteryPercent = null;
        target.textTime = null;
        target.textTimeLeft = null;
        target.textTimeLeftLabel = null;
        target.textDay = null;
        target.mFastCharge = null;
        target.mContinuousCharge = null;
        target.mTrickleCharge = null;
        target.mTextFastCharge = null;
        target.mTextContinuousCharge = null;
        target.mTextTrickleCharge = null;
        target.mLayoutAds = null;
        target.mAdsTitle = null;
        target.mAdsBody = null;
        target.mAdsIcon = null;
        target.mAdsButton = null;
        target.mAdsMedia = null;

        // Cleared last, after the fields, which is what makes the next unbind throw.
        this.target = null;
    }
}
