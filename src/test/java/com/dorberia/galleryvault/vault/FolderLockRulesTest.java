package com.dorberia.galleryvault.vault;

import android.content.Intent;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.SubscriptionActivity;
import com.dorberia.galleryvault.activities.update.FolderLockActivity;
import com.dorberia.galleryvault.utils.FoldersActions;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    // Job 26: "remove all folder passwords" is behind the pro check; unpaid it opens the paywall.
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
}
