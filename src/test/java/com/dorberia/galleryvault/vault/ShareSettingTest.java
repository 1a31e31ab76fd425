package com.dorberia.galleryvault.vault;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.ShareToGalleryLockActivity;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareSettingTest {
    // Switching "share to gallery lock" off disables the share alias, on enables it again.
    @Test
    public void turnsTheShareTargetOffAndOn() {
        PackageManager pm = Vault.app().getPackageManager();
        ComponentName alias = new ComponentName(Vault.app(), "com.dorberia.galleryvault.alias.AliasMainActivity");
        ShareToGalleryLockActivity screen = AppFlow.open(new Intent(Vault.app(), ShareToGalleryLockActivity.class));
        CompoundButton toggle = screen.findViewById(R.id.lockAgain_switch);
        assertTrue(toggle.isChecked());
        AppFlow.click(toggle);
        assertFalse(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_DIRECT_SHARE_ENABLED", true));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias));
        AppFlow.click(toggle);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias));
    }
}
