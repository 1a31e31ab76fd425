package com.dorberia.galleryvault.vault;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    // Issue 4 (job 44): the vault screen asks for its banner; the ad stand-ins fill nothing and the screen works on.
    @Test
    public void theVaultRunsWithAnUnfilledBanner() {
        UpdatedMainActivity vault = Vault.openVault();
        assertEquals(0, ((FrameLayout) vault.findViewById(R.id.banner_view)).getChildCount());
        assertEquals(4, ((RecyclerView) vault.findViewById(R.id.rv_folders)).getAdapter().getItemCount());
    }
}
