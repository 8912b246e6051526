/*
 * Result screen that lists action cards and puts native ads among them. Construction inflates the
 * layout and gets the analytics loggers. onFinishInflate then looks up child views, attaches click
 * listeners and requests ads. It also hides the smart-charging and rating cards when stored
 * preferences say those steps are done. When ads arrive, two become headers in the card list, one
 * placed first and one just before the last card. Static getters expose private fields to the
 * click and animation listeners, which are built with this view.
 */
package com.dravetra.batterysaver.master.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.Ad1ClickListener;
import unnamed.Ad2ClickListener;
import unnamed.AnimationHelper;
import unnamed.CoolerAppClickListener;
import unnamed.DeveloperClickListener;
import unnamed.DimensionUtils;
import unnamed.FeedbackClickListener;
import unnamed.PreferenceStore;
import unnamed.ResultRateClickListener;
import unnamed.RatingGuide;
import unnamed.ResultAnimationEndListener;
import unnamed.ShareClickListener;
import unnamed.SmartChargingClickListener;

/**
 * Result view with action cards and native ads
 */
public class ResultView extends LinearLayout implements NativeAdsManager.Listener {
    private NativeAdsManager adsManager;

    private ImageView flashIcon;
    private View slideArrow;
    private TextView headerTitle;
    private TextView rateTitleView;
    private TextView noticeText;
    private LinearLayout itemsLayout;

    private PreferenceStore settings;
    private RatingGuide ratingGuide;

    private FirebaseAnalytics firebaseAnalytics;
    private AppEventsLogger appEventsLogger;
    private LinearLayout nativeAdHeader;

    /**
     * Every constructor calls init, so the layout is inflated however the view is created.
     */
    public ResultView(Context context) {
        super(context);
        init();
    }

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ResultView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflating into this view adds the layout's children directly. The analytics and event
     * loggers are created here, before initViews attaches any listener.
     */
    private void init() {
        inflate(getContext(), R.layout.optimize_result, this);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        this.appEventsLogger = AppEventsLogger.newLogger(getContext());
    }

    /**
     * Runs from onFinishInflate, which the framework calls only when this view itself comes from
     * XML. A view built in code never looks up these fields or loads ads.
     */
    private void initViews() {
        this.ratingGuide = new RatingGuide(getContext());
        this.settings = PreferenceStore.getInstance(getContext());
        this.slideArrow = findViewById(R.id.slide_arrow);
        this.noticeText = (TextView) findViewById(R.id.notice);
        this.flashIcon = (ImageView) findViewById(R.id.flash);
        this.rateTitleView = (TextView) findViewById(R.id.rate_title);
        this.headerTitle = (TextView) findViewById(R.id.great);
        this.itemsLayout = (LinearLayout) findViewById(R.id.items);
        View smartChargingLayout = findViewById(R.id.smart_charging_layout);
        findViewById(R.id.btn_feedback).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.smart_chargin_btn).setOnClickListener(new SmartChargingClickListener(this, smartChargingLayout));
        findViewById(R.id.btn_cooler).setOnClickListener(new CoolerAppClickListener(this));
        findViewById(R.id.btn_rate).setOnClickListener(new ResultRateClickListener(this));
        findViewById(R.id.goto_see).setOnClickListener(new DeveloperClickListener(this));
        findViewById(R.id.share_battery).setOnClickListener(new ShareClickListener(this));
        // A card is hidden once its action is already done: smart charging is on, or the app has
        // already been rated.
        smartChargingLayout.setVisibility(settings.isSettingSmartCharging() ? GONE: VISIBLE);
        findViewById(R.id.layout_rate).setVisibility(settings.isAppRated()? GONE :VISIBLE);
        loadNativeAds();
    }

    private void loadNativeAds() {
        // Asks for three ads for the placement; results come back through onAdsLoaded or onAdError
        // on this listener.
        adsManager = new NativeAdsManager(getContext(), "YOUR_PLACEMENT_ID", 3);
        adsManager.setListener(this);
        adsManager.loadAds();
    }

    /**
     * Animate card
     */
    public void animateItems() {
        // The helper animates the card list; the end listener it is given is built with this view.
        AnimationHelper.setCardLayoutAnimation(itemsLayout, new ResultAnimationEndListener(this));
    }

    public void setHeaderTitle(String title) {
        headerTitle.setText(title);
    }

    public void setHeaderVisibility(int visibility) {
        headerTitle.setVisibility(visibility);
    }

    public void setIconHeader(int icon) {
        flashIcon.setImageResource(icon);
    }

    public void setNotice(String notice) {
        noticeText.setText(notice);
    }

    public void setRateTitle(String title) {
        rateTitleView.setText(title);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();

    }

    @Override
    public void onAdsLoaded() {
        // Only two ads are used. The second index is read after the first insert: with four
        // original cards the list has five, so the second ad goes to index 4, just before the last
        // card.
        NativeAd nativeAd1 = adsManager.nextNativeAd();
        nativeAd1.setAdListener(new Ad1ClickListener(this));
        addNativeAd(nativeAd1, 0);
        
        NativeAd nativeAd2 = adsManager.nextNativeAd();
        nativeAd2.setAdListener(new Ad2ClickListener(this));
        addNativeAd(nativeAd2, itemsLayout.getChildCount() - 1);
    }

    private void addNativeAd(NativeAd nativeAd, int position) {
        // Inflating with itemsLayout as parent but attachToRoot false gives the right layout
        // params and leaves placement to addView at the chosen index. The field ends up holding
        // the most recently added header.
        this.nativeAdHeader = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.rs_native_header, itemsLayout, false);
        itemsLayout.addView(nativeAdHeader, position);
        ImageView nativeAdIcon = (ImageView) nativeAdHeader.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdHeader.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) nativeAdHeader.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) nativeAdHeader.findViewById(R.id.native_ad_media);
        Button nativeAdCallToAction = (Button) nativeAdHeader.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());

        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);


        nativeAdMedia.setNativeAd(nativeAd);
        // Integer arithmetic multiplies before it divides: a screen 1080 pixels wide gives 2160 /
        // 7 = 308 pixels of media height.
        nativeAdMedia.getLayoutParams().height = DimensionUtils.getScreenWidth(getContext()) * 2/7;


        // Registering the whole header makes a tap anywhere on it count as an interaction with the
        // ad, not just a tap on the button.
        nativeAd.registerViewForInteraction(nativeAdHeader);
    }

    /**
     * On failure no ad is inserted and the cards stay as inflated.
     */
    @Override
    public void onAdError(AdError adError) {
        // nothing happens
    }


    /**
     * These static getters let listener classes reach private fields. The settings, rating guide
     * and slide arrow stay null until initViews has run.
     */
    public static FirebaseAnalytics getFirebaseAnalytics(ResultView view) {
        return view.firebaseAnalytics;
    }

    public static AppEventsLogger getAppEventsLogger(ResultView view) {
        return view.appEventsLogger;
    }

    public static PreferenceStore getSettings(ResultView view) {
        return view.settings;
    }

    public static RatingGuide getRatingGuide(ResultView view) {
        return view.ratingGuide;
    }

    public static View getSlideArrow(ResultView view) {
        return view.slideArrow;
    }
}
