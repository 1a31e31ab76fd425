package com.dorberia.galleryvault.vault;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.galleryvault.activities.MainActivity;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;
import com.dorberia.galleryvault.custom_view.CustomActionDialogFragment;
import com.dorberia.galleryvault.view_models.AlbumViewModel;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The device side of the vault's jobs: storage access granted, files on the device, the vault opened. */
public final class Vault {
    private Vault() {}

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user granted media reading, camera, notifications and all-files access, as the vault asks on start. */
    public static void grantStorage() {
        Application app = app();
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** From the launcher with a PIN set: the PIN entered, the home screen of the design in use. */
    public static <T extends Activity> T unlock() {
        AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();
        prefs.addInPreferences("IS_PASSWORD_SET", true);
        prefs.addInPreferences("LOCK_SCREEN_PASSWORD", "1234");
        prefs.addInPreferences("IS_ONBOARDING_DONE", true);
        LockScreen lock = AppFlow.next(AppFlow.launch());
        AppFlow.enterPin(lock, "1234");
        return AppFlow.next(lock);
    }

    /** From the launcher with a PIN set: the vault of the design in use (the newer design's through its home screen). */
    @SuppressWarnings("unchecked")
    public static <T extends FragmentActivity> T unlockVault() {
        FragmentActivity home = unlock();
        if (home instanceof MainActivity) return (T) home;
        AppFlow.click(home.findViewById(R.id.private_folder));
        return AppFlow.next(home);
    }

    /** The clickable row of a list that shows the text. */
    public static View row(View list, String text) {
        View view = shown(list, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The text view on screen below {@code view} that shows the text, or null. */
    public static View shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A file on the device, offered by a content provider as a picker or another app does. */
    static Uri deviceFile(String name, byte[] bytes) throws IOException {
        File file = new File(app().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return FileProvider.getUriForFile(app(), app().getPackageName() + ".fileprovider", file);
    }

    static File vaultFile(String path) {
        return new File(app().getFilesDir(), "GalleryVault/" + path);
    }

    static UpdatedMainActivity openVault() {
        grantStorage();
        return AppFlow.open(new Intent(app(), UpdatedMainActivity.class));
    }

    /** A file already in the vault. */
    static File hidden(String path, byte[] bytes) throws IOException {
        File file = vaultFile(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** The item's action sheet, as an album row's options button opens it ("" = the bin's sheet). */
    static View actions(FragmentActivity screen, String path) {
        CustomActionDialogFragment sheet = CustomActionDialogFragment.Companion.newInstance(path);
        sheet.show(screen.getSupportFragmentManager(), "CustomActionDialogFragment");
        AppFlow.idle();
        return sheet.requireView();
    }

    /** The first row of the screen's innermost file/folder list (the albums and the bin nest a list per section). */
    static View firstRow(View root) {
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View row = firstRow(((ViewGroup) root).getChildAt(i));
            if (row != null) return row;
        }
        return root instanceof RecyclerView && ((RecyclerView) root).getChildCount() > 0 ? ((RecyclerView) root).getChildAt(0) : null;
    }

    /** The name shown in the first file row of the opened album. */
    static String firstName(FragmentActivity screen, String album) {
        View list = screen.getSupportFragmentManager().findFragmentByTag(album).requireView().findViewById(R.id.album_RV);
        return ((TextView) firstRow(list).findViewById(R.id.name)).getText().toString();
    }

    /** The action sheet the screen opened. */
    static View sheet(FragmentActivity screen) {
        return ((CustomActionDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CustomActionDialogFragment")).requireView();
    }

    /** The latest dialog on screen. */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the latest dialog's field and presses its OK/Yes button. */
    static void answer(int field, String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog(); // a platform or an AppCompat AlertDialog
        if (field != 0) ((EditText) dialog.findViewById(field)).setText(text);
        AppFlow.click(dialog.findViewById(android.R.id.button1));
    }

    static AlbumViewModel albums(FragmentActivity vault) {
        return new ViewModelProvider(vault).get(AlbumViewModel.class);
    }
}
