package com.dorberia.galleryvault.vault;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.ShadowRemoteConfigFetch;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRemoteConfigFetch.class)
public class BannerAdTest {
    // Remote config brings the vault banner's id, but the SDK's
    // app-status check refuses, as shipped; no ad is requested and the screen works on.
    @Test
    public void withTheStatusCheckRefusingTheVaultRequestsNoAd() {
        AppFlow.idle(); // the app's remote-config fetch completes
        assertEquals(ShadowRemoteConfigFetch.ADMOB_ADS_MAP, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("ADMOB_ADS_MAP"));
        UpdatedMainActivity vault = Vault.openVault();
        assertTrue(ShadowLog.getLogsForTag("PTB_LOG").stream().anyMatch(log -> log.msg.equals("Can't show Ad for format banner because package for app is expired")));
        assertTrue(ShadowLog.getLogsForTag("PTB_LOG_ADS").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("PTB_EVENT").stream().noneMatch(log -> log.msg.startsWith("ad_event")));
        assertEquals(0, ((FrameLayout) vault.findViewById(R.id.banner_view)).getChildCount());
        assertEquals(4, ((RecyclerView) vault.findViewById(R.id.rv_folders)).getAdapter().getItemCount());
    }
}
