package com.dorberia.galleryvault.features;

import android.app.Application;
import android.content.Intent;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.ChangePinActivity;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.PrivateNotesListingActivity;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.pentabitessentials.ads_manager.FeaturePromotionBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Job 44
    @Test
    public void unfilledAdsLetTheUserGoOnAndAFeaturePromotionOpensItsScreen() {
        HomeScreenActivity home = AppFlow.open(new Intent(app, HomeScreenActivity.class));
        assertTrue(MyApplication.Companion.getInstance().isUserLeaving());
        AppFlow.click(home.findViewById(R.id.private_notes));
        PrivateNotesListingActivity notes = AppFlow.next(home);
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
}
