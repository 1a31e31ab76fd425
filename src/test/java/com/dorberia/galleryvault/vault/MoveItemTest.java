package com.dorberia.galleryvault.vault;

import android.widget.ListView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoveItemTest {
    // "move" with the vault root chosen is refused; with a folder chosen, the item moves there.
    @Test
    public void movesAnItemIntoAnotherFolder() throws Exception {
        File photo = Vault.hidden("Images/a.jpg", new byte[]{1});
        Vault.vaultFile("Trips").mkdirs();
        UpdatedMainActivity vault = Vault.openVault();
        AppFlow.click(Vault.actions(vault, photo.getPath()).findViewById(R.id.move));
        Vault.answer(0, null);
        assertEquals(vault.getString(R.string.please_select_a_valid_location_to_move), ShadowToast.getTextOfLatestToast());
        assertTrue(photo.exists());

        AppFlow.click(Vault.actions(vault, photo.getPath()).findViewById(R.id.move));
        ListView dirs = findList(Vault.dialog().getWindow().getDecorView());
        int trips = -1;
        for (int i = 0; i < dirs.getAdapter().getCount(); i++) if ("Trips".equals(dirs.getAdapter().getItem(i))) trips = i;
        dirs.performItemClick(null, trips, trips);
        Vault.answer(0, null);
        assertFalse(photo.exists());
        assertTrue(Vault.vaultFile("Trips/a.jpg").exists());
    }

    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }
}
