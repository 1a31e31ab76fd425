package com.dorberia.galleryvault.vault;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeleteToBinTest {
    // "delete" on an item, confirmed, moves it from its folder into the recycle bin.
    @Test
    public void deletesAnItemToTheRecycleBin() throws Exception {
        File photo = Vault.hidden("Images/cat.jpg", new byte[]{7});
        UpdatedMainActivity vault = Vault.openVault();
        AppFlow.click(Vault.actions(vault, photo.getPath()).findViewById(R.id.delete));
        Vault.answer(0, null);
        assertFalse(photo.exists());
        assertTrue(new File(vault.getFilesDir(), "MY_VAULT_BIN_FILE_DATA/cat.jpg").exists());
    }
}
