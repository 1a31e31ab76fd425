package com.dorberia.galleryvault.vault;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldDesignHideTest {
    // Job 14, older home design (IS_DESIGN_UI_5=false): a picked document is copied into GalleryVault/Documents.
    @Test
    public void hidesAPickedDocumentFromTheOlderHome() throws Exception {
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_DESIGN_UI_5", false);
        Uri uri = Vault.deviceFile("report.pdf", new byte[]{8, 8, 8});
        Vault.grantStorage();
        MainActivity home = AppFlow.open(new Intent(Vault.app(), MainActivity.class));
        AppFlow.click(home.findViewById(R.id.doc_fab));
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        AppFlow.idle();
        assertArrayEquals(new byte[]{8, 8, 8}, Files.readAllBytes(Vault.vaultFile("Documents/report.pdf").toPath()));
    }
}
