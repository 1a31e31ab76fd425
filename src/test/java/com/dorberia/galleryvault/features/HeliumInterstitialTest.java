package com.dorberia.galleryvault.features;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.ShadowRemoteConfigFetch;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRemoteConfigFetch.class)
public class HeliumInterstitialTest {

    // Remote config, activated on an earlier start, puts interstitials on Helium, whose stand-in
    // fills nothing: one scene leads with a cross promotion that has no entry, another backs its
    // Helium id with a feature promotion.
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void theCallerHearsTheOutcomeOfEachFallbackAndAReloadAfterAShowStartsAtTheTop() throws IOException {
        ShadowRemoteConfigFetch.ACTIVATED_BEFORE.put("NETWORK_ON_FORMAT_MAP", "{\"INTERSTITIAL\":\"HELIUM\"}");
        ShadowRemoteConfigFetch.ACTIVATED_BEFORE.put("HELIUM_ADS_MAP", "{\"INTERSTITIAL\":{\"cp-first\":[\"CP\",\"cp-backup\"],"
                + "\"helium-first\":[\"helium-id\",\"FP\"],\"CP_AD\":[],\"FP_AD\":[\"fp,,Settings_Change_PIN,Try,1\"]}}");
        ShadowRemoteConfigFetch.ACTIVATED_BEFORE.put("IS_LOAD_AFTER_SHOW_ENABLED", "true");
        ShadowRemoteConfigFetch.ACTIVATED_BEFORE.put("INTERSTITIAL_REQUEST_LOGIC", "0");
        AdsTest.grantedDeviceWithAPin();
        LockScreen lock = AppFlow.next(AppFlow.launch());
        AppFlow.enterPin(lock, "1234");
        HomeScreenActivity home = AppFlow.next(lock);

        List<String> heard = new ArrayList<>();
        AppsKitSDKAdsManager.INSTANCE.loadInterstitial(home, "cp-first", new AdsCallback() {
            @Override
            public void onFailedToLoad() {
                heard.add("cp-first failed");
            }
        });
        AppFlow.idle();
        AppsKitSDKAdsManager.INSTANCE.loadInterstitial(home, "helium-first", new AdsCallback() {
            @Override
            public void onAdLoaded() {
                heard.add("helium-first loaded");
            }
        });
        AppFlow.idle();
        assertEquals(Arrays.asList("cp-first failed", "helium-first loaded"), heard);
        assertEquals(1, requestsFor("helium-id"));

        AppsKitSDKAdsManager.INSTANCE.showInterstitial(home, "helium-first");
        AppFlow.idle();
        assertEquals(2, requestsFor("helium-id"));
    }

    private static long requestsFor(String adUnit) {
        return ShadowLog.getLogsForTag("PTB_EVENT").stream()
                .filter(log -> log.msg.contains("event_type=request") && log.msg.contains("ad_unit_id=" + adUnit)).count();
    }
}
