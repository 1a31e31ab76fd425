package com.dorberia.galleryvault.vault;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewDocumentTest {
    // Tapping a document in the Documents folder opens it in a viewer app through the FileProvider.
    @Test
    public void opensADocumentInAViewer() throws Exception {
        Vault.hidden("Documents/report.pdf", new byte[]{1});
        UpdatedMainActivity vault = Vault.openVault();
        RecyclerView folders = vault.findViewById(R.id.rv_folders);
        AppFlow.click(folders.getChildAt(2));
        RecyclerView files = vault.getSupportFragmentManager().findFragmentByTag("Documents").requireView().findViewById(R.id.album_RV);
        AppFlow.click(Vault.firstRow(files));
        Intent view = shadowOf(vault).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("/gallery_vault/Documents/report.pdf", view.getData().getPath());
    }
}
