package com.dorberia.galleryvault.features;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.ShadowRemoteConfigFetch;
import com.dorberia.galleryvault.activities.ChangePinActivity;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.galleryvault.activities.PrivateNotesListingActivity;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.pentabitessentials.ads_manager.FeaturePromotionBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRemoteConfigFetch.class)
public class AdsTest {

    // The app starts behind the SDK's app-status check, and remote config brings
    // an AdMob map.
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void behindTheStatusCheckTheAdsAreRequestedUnfilledAndTheUserGoesOn() throws IOException {
        grantedDeviceWithAPin();
        LockScreen lock = AppFlow.next(AppFlow.launch());
        AppFlow.enterPin(lock, "1234");
        HomeScreenActivity home = AppFlow.next(lock);
        assertTrue(logged("PTB_LOG_ADS", "Banner Failed for Placeholder : 11_Home_Screen With ID -> home-banner reason : No fill."));

        AppFlow.click(home.findViewById(R.id.private_notes));
        PrivateNotesListingActivity notes = AppFlow.next(home);
        assertTrue(logged("PTB_EVENT", "event_type=request", "placeholder=25_Private_Notes_Listing", "ad_unit_id=notes-interstitial"));
        assertTrue(logged("PTB_LOG_ADS", "Interstitial Failed", "reason : No fill."));
        assertTrue(MyApplication.Companion.getInstance().isUserLeaving());

        FeaturePromotionBottomSheet unknown = FeaturePromotionBottomSheet.newInstance("fp", "", "NoSuchScreen", "Try", "notes");
        unknown.show(notes.getSupportFragmentManager(), "FP_BOTTOM_SHEET");
        AppFlow.idle();
        AppFlow.click(unknown.requireView().findViewById(R.id.action_btn));
        assertNull(shadowOf(notes).getNextStartedActivity());

        FeaturePromotionBottomSheet promo = FeaturePromotionBottomSheet.newInstance("fp", "", "Settings_Change_PIN", "Try", "notes");
        promo.show(notes.getSupportFragmentManager(), "FP_BOTTOM_SHEET");
        AppFlow.idle();
        AppFlow.click(promo.requireView().findViewById(R.id.action_btn));
        AppFlow.<ChangePinActivity>next(notes);
    }

    /**
     * The app's preferences file as the device holds it before this start (the application is not
     * created yet): a PIN set, and the expiry date that a successful app-status answer records,
     * ahead. Robolectric keeps the app's data in "<package>-dataDir" of its temporary directory.
     */
    static void grantedDeviceWithAPin() throws IOException {
        String pkg = "com.dorberia.gallerylock.photo.manager.private.photogallery";
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(pkg + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        Files.write(prefs.resolve(pkg + "_preferences.xml"), ("<map>"
                + "<string name=\"EXPIRY_DATE\">2999-12-31T00:00:00.000Z</string>"
                + "<boolean name=\"IS_ONBOARDING_DONE\" value=\"true\" />"
                + "<boolean name=\"IS_PASSWORD_SET\" value=\"true\" />"
                + "<string name=\"LOCK_SCREEN_PASSWORD\">1234</string>"
                + "</map>").getBytes(StandardCharsets.UTF_8));
    }

    /** Whether the SDK logged a line under tag holding all the parts. */
    private static boolean logged(String tag, String... parts) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> Arrays.stream(parts).allMatch(log.msg::contains));
    }
}
