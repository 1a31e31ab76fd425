package com.dorberia.galleryvault.vault;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.MainActivity;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldDesignHideTest {
    // Older home design (IS_DESIGN_UI_5=false), from the launcher: a picked document is copied into
    // GalleryVault/Documents and listed there; back at the folders, a second folder lists its own items.
    @Test
    public void hidesAPickedDocumentFromTheOlderHome() throws Exception {
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_DESIGN_UI_5", false);
        Vault.hidden("Images/b.jpg", new byte[]{2});
        Vault.grantStorage();
        MainActivity home = Vault.unlock();
        AppFlow.click(home.findViewById(R.id.doc_fab));
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Vault.deviceFile("report.pdf", new byte[]{8, 8, 8})));
        AppFlow.idle();
        assertArrayEquals(new byte[]{8, 8, 8}, Files.readAllBytes(Vault.vaultFile("Documents/report.pdf").toPath()));

        RecyclerView folders = home.findViewById(R.id.rv_folders);
        AppFlow.click(folders.getChildAt(2));
        assertEquals("report.pdf", Vault.firstName(home, "Documents"));
        AppFlow.click(home.getSupportFragmentManager().findFragmentByTag("Documents").requireView().findViewById(R.id.back_IV));
        AppFlow.click(folders.getChildAt(0));
        assertEquals("b.jpg", Vault.firstName(home, "Images"));
    }
}
