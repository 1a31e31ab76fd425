package com.dorberia.galleryvault.vault;

import android.content.Intent;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.MainActivity;
import com.dorberia.galleryvault.activities.SubscriptionActivity;
import com.dorberia.galleryvault.activities.update.FolderLockActivity;
import com.dorberia.galleryvault.utils.FoldersActions;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FolderLockRulesTest {
    private final FoldersActions locks = FoldersActions.getInstance();

    @Test
    public void aFolderPasswordIsVerifiedExactlyRemovedOnlyWithItAndFollowsARename() {
        locks.setPassword("/v/Trips", "Pw1");
        assertTrue(locks.isLocked("/v/Trips"));
        assertFalse(locks.isLocked("/v/Other"));
        assertFalse(locks.verifyPassword("/v/Trips", "pw1"));
        assertTrue(locks.verifyPassword("/v/Trips", "Pw1"));
        assertFalse(locks.checkAndRemovePassword("/v/Trips", "wrong"));
        assertTrue(locks.isLocked("/v/Trips"));
        locks.changePasswordKey("/v/Trips", "/v/Holidays");
        assertFalse(locks.isLocked("/v/Trips"));
        assertTrue(locks.checkAndRemovePassword("/v/Holidays", "Pw1"));
        assertFalse(locks.isLocked("/v/Holidays"));
    }

    // "remove all folder passwords" is behind the pro check; unpaid it opens the paywall.
    @Test
    public void removingAllFolderPasswordsUnpaidOpensThePaywall() {
        locks.setPassword("/v/Trips", "Pw1");
        FolderLockActivity screen = AppFlow.open(new Intent(Vault.app(), FolderLockActivity.class));
        AppFlow.click(screen.findViewById(R.id.remove_all_passwords));
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(locks.isLocked("/v/Trips"));
    }

    @Test
    public void aProUserRemovesAllFolderPasswords() {
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PRO_SUBSCRIPTION", true);
        FolderLockActivity screen = AppFlow.open(new Intent(Vault.app(), FolderLockActivity.class));
        AppFlow.click(screen.findViewById(R.id.remove_all_passwords));
        Vault.answer(0, null);
        assertEquals(screen.getString(R.string.no_passwords_to_remove), ShadowToast.getTextOfLatestToast());

        locks.setPassword("/v/Trips", "Pw1");
        locks.setPassword("/v/Notes", "Pw2");
        AppFlow.click(screen.findViewById(R.id.remove_all_passwords));
        Vault.answer(0, null);
        assertFalse(locks.isLocked("/v/Trips") || locks.isLocked("/v/Notes"));
    }

    // Older design: from the settings, a pro user's "remove all passwords" asks first, then clears them all.
    @Test
    @Config(qualifiers = "h2000dp") // a tall screen, so the security options are laid out
    public void aProUserRemovesAllFolderPasswordsFromTheOlderSettings() {
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PRO_SUBSCRIPTION", true);
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_DESIGN_UI_5", false);
        locks.setPassword("/v/Trips", "Pw1");
        Vault.grantStorage();
        MainActivity home = Vault.unlock();
        AppFlow.click(home.findViewById(R.id.profileOption));
        AppFlow.click(home.findViewById(R.id.setting_RL));
        AppFlow.click(Vault.row(home.findViewById(R.id.cardRecyclerView), home.getString(R.string.folder_lock)));
        AppFlow.click(AppFlow.dialogView(R.id.remove_all_passwords));
        assertEquals(home.getString(R.string.are_you_sure_you_want_to_delete_passwords_of_all_folders), shadowOf(Vault.dialog()).getMessage());
        assertTrue(locks.isLocked("/v/Trips"));
        Vault.answer(0, null);
        assertEquals("", AppsKitSDKPreferencesManager.getInstance().getStringPreferences("FOLDERS_KEYS"));
    }
}
