package com.dorberia.pentabitessentials.ads_manager.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorberia.pentabitessentials.R;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback;
import com.dorberia.pentabitessentials.databinding.ActivityCpadBinding;
import com.dorberia.pentabitessentials.logs_manager.AdType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.ReportAdEventType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdFormat;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

/**
 * A cross-promotion (CP) interstitial: the promoted image opens its click URL; the close button
 * appears after a short countdown. Closing ends the interstitial slot the CP took.
 */
public class CPAdActivity extends AppCompatActivity {
    private static final int COUNTDOWN_SECONDS = 3;
    private ActivityCpadBinding binding;
    private CountDownTimer timer;
    private String name, placeholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCpadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        name = getIntent().getStringExtra("CP_NAME");
        placeholder = getIntent().getStringExtra("PLACE_HOLDER");
        String clickUrl = getIntent().getStringExtra("AD_CLICK_ACTION");
        if (savedInstanceState == null) report(ReportAdEventType.impression);
        AdsCallback callback = AppsKitSDKAdsManager.INSTANCE.getInterstitialAdsCallback();
        if (callback != null && savedInstanceState == null) callback.onAdShown();
        Glide.with(this).load(R.raw.ad_loading_animation).into(binding.loadingImage);
        Glide.with(this).load(getIntent().getStringExtra("LOAD_AD_IMAGE_PATH")).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.loadingFrame.setVisibility(View.GONE);
                return false;
            }
        }).into(binding.adImage);
        binding.adImage.setOnClickListener(v -> {
            report(ReportAdEventType.click);
            AppsKitSDKUtils.openUrl(this, clickUrl);
        });
        binding.policyContainer.setOnClickListener(v -> AppsKitSDKUtils.actionOnPrivacyPolicy(this));
        binding.crossIcon.setVisibility(View.GONE);
        timer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.counter.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                binding.counter.setVisibility(View.GONE);
                binding.crossIcon.setVisibility(View.VISIBLE);
                binding.cross.setOnClickListener(v -> finish());
            }
        }.start();
    }

    private void report(ReportAdEventType type) {
        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.cross_promotion, placeholder, type, ReportAdFormat.interstitial, null, null, "CP", null, null, name));
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
        if (!isFinishing()) return;
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
        AppsKitSDKAdsManager.INSTANCE.updateLastInterstitialShownTime();
        AdsCallback callback = AppsKitSDKAdsManager.INSTANCE.getInterstitialAdsCallback();
        if (callback != null) callback.onAdDismissed();
    }
}
