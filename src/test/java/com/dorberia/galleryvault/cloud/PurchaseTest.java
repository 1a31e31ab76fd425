package com.dorberia.galleryvault.cloud;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.SubscriptionActivity;
import com.dorberia.galleryvault.activities.private_cloud.StorageSubscriptionActivity;
import com.dorberia.galleryvault.utils.Security;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The paywalls with the real Play Billing client, which answers unpaid here: nothing is granted. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Cloud.asOnDevice();
        prefs.addInPreferences("IS_PASSWORD_SET", true);
        prefs.addInPreferences("LOCK_SCREEN_PASSWORD", "1234");
        prefs.addInPreferences("IS_ONBOARDING_DONE", true);
    }

    // With no plan prices from the store there is no Subscribe button, and nothing is granted
    @Test
    public void buyingCloudStorageUnpaidGrantsNothing() {
        prefs.addInPreferences("IS_EMAIL_VERIFIED", true);
        prefs.addInPreferences("STORED_EMAIL", "owner@vault.test");
        StorageSubscriptionActivity store = AppFlow.open(new Intent(app, StorageSubscriptionActivity.class));
        assertFalse(store.findViewById(R.id.subscribe).isShown());
        assertEquals("", prefs.getStringPreferences("STORED_STORAGE_SUBS_ID", ""));
        assertNull(shadowOf(store).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void proSubscriptionScreenUnpaidLeavesProOff() {
        SubscriptionActivity paywall = AppFlow.open(new Intent(app, SubscriptionActivity.class));
        RecyclerView benefits = paywall.findViewById(R.id.recyclerView_Linear);
        assertEquals(paywall.getResources().getStringArray(R.array.benifits).length, benefits.getAdapter().getItemCount());
        AppFlow.click(paywall.findViewById(R.id.subscription_btn));
        assertEquals(paywall.getString(R.string.subscription_item_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBooleanPreferences("IS_PRO_SUBSCRIPTION"));
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void restoringPurchasesWithoutAnyLeavesProOff() {
        HomeScreenActivity home = AppFlow.open(new Intent(app, HomeScreenActivity.class));
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.restore_purchases, 0);
        AppFlow.idle();
        assertFalse(prefs.getBooleanPreferences("IS_PRO_SUBSCRIPTION"));
        assertEquals("", prefs.getStringPreferences("PRO_SUBSCRIPTION_ID", ""));
    }

    @Test
    public void removingAdsUnpaidKeepsTheAds() {
        HomeScreenActivity home = AppFlow.open(new Intent(app, HomeScreenActivity.class));
        AppFlow.click(home.findViewById(R.id.removeAds));
        AppFlow.click(AppFlow.dialogView(R.id.got_it));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs.getBooleanPreferences("REMOVE_ADS"));
    }

    // A purchase counts only with a valid signature under the app's key
    @Test
    public void purchaseSignatureCheckRefusesABadSignature() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String purchase = "{\"productId\":\"pro_for_month\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(purchase.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(Security.verifyPurchase(publicKey, purchase, signature));
        assertFalse(Security.verifyPurchase(publicKey, purchase.replace("pro_for_month", "pro_for_year"), signature));
        assertFalse(Security.verifyPurchase(publicKey, purchase, "bm90IGEgc2lnbmF0dXJl"));
        assertFalse(Security.verifyPurchase(publicKey, purchase, ""));
        assertThrows(IOException.class, () -> Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", purchase, signature));
    }
}
