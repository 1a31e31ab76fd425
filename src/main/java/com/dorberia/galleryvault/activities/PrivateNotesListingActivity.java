/*
 * Shows the saved private notes in a list and lets the user open one for editing, add a new one,
 * or delete one after a confirmation dialog. Notes are stored as a map from note id to note under
 * the "PRIVATE_NOTES" preference. setDataToAdapter reads that map on every resume and after each
 * delete, so changes made in the note editor show up on return. A delete rewrites the whole map
 * back to preferences. onCreate inflates the binding first, because init, the banner and the click
 * handlers all use its views.
 */
package com.dorberia.galleryvault.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.adapters.PrivateNotesAdapter;
import com.dorberia.galleryvault.callbacks.OnDialogBtnClicked;
import com.dorberia.galleryvault.databinding.ActivityPrivateNotesListingBinding;
import com.dorberia.galleryvault.models.PrivateNote;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PrivateNotesListingActivity extends AdBaseActivity {
    ActivityPrivateNotesListingBinding binding;
    ScreenIDs screen = ScreenIDs.Private_Notes_Listing;
    PrivateNotesAdapter adapter = new PrivateNotesAdapter();

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate and inflation so the views pick up the saved
        // language, falling back to "en" when none is stored.
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en"));
        super.onCreate(savedInstanceState);
        binding = ActivityPrivateNotesListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        handleAds();
        handleClicks();
    }

    private void handleAds() {
        AppsKitSDKAdsManager.INSTANCE.showBanner(this, binding.bannerView,null);
    }

    private void init() {
        adapter.setCallback(new PrivateNotesAdapter.OnPrivateNoteSelected() {
            @Override
            public void onPrivateNoteSelected(PrivateNote note) {
                // The tapped note travels under "NOTE_TO_EDIT"; the add button opens the same
                // screen without this extra.
                moveToNextScreenWithAd(new Intent(PrivateNotesListingActivity.this, CreatePrivateNoteActivity.class).putExtra("NOTE_TO_EDIT", note));
            }

            @Override
            public void onDeleteClicked(PrivateNote note) {
                showDeleteDialog(note);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void showDeleteDialog(PrivateNote note) {
        Utils.Companion.showExitDialog(
                this,
                getString(R.string.delete),
                getString(R.string.are_you_sure_you_want_to_delete),
                false,
                getString(R.string.yes),
                getString(R.string.no),
                new OnDialogBtnClicked() {
                    @Override
                    public void onDialogBtnClicked() {
                        // Only confirming deletes, by id; onCrossClicked does nothing, so
                        // dismissing leaves the note in place.
                        deletePrivateNote(note.getId());
                    }
                    @Override
                    public void onCrossClicked() {

                    }
                }, Utils.Companion.createAdKeyFromScreenId(screen));
    }

    private void deletePrivateNote(String noteId) {
        // The stored map is read fresh from preferences rather than taken from the adapter, so the
        // delete applies to what is actually saved.
        Map<String, PrivateNote> allNotes = (Map<String, PrivateNote>) AppsKitSDKPreferencesManager.getInstance().getCustomPreference(
                "PRIVATE_NOTES",
                new TypeToken<Map<String, PrivateNote>>() {
                }.getType()
        );
        // Null means nothing has been saved yet; removing from the empty map is a no-op, and that
        // empty map is then written back.
        if (allNotes == null) allNotes = new LinkedHashMap<>();
        allNotes.remove(noteId);
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("PRIVATE_NOTES", allNotes);
        // Reloads so the list and the empty-state view reflect the removal.
        setDataToAdapter();
    }

    private void handleClicks() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        binding.fab.setOnClickListener(new DebounceClickListener("addNote") {
            @Override
            public void onDebouncedClick(View v) {
                moveToNextScreenWithAd(new Intent(PrivateNotesListingActivity.this, CreatePrivateNoteActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, which is what fills the list the
        // first time.
        setDataToAdapter();
    }

    private void setDataToAdapter() {
        Map<String, PrivateNote> allNotes = (Map<String, PrivateNote>) AppsKitSDKPreferencesManager.getInstance().getCustomPreference(
                "PRIVATE_NOTES",
                new TypeToken<Map<String, PrivateNote>>() {
                }.getType()
        );
        if (allNotes == null) allNotes = new LinkedHashMap<>();
        // The no-data view is visible only when the map has no entries.
        AppsKitSDKUtils.setVisibility(allNotes.isEmpty(), binding.noData);
        // A new list copy of the map's values is submitted each time instead of the map's live
        // values view.
        adapter.submitList(new ArrayList<>(allNotes.values()));
    }

    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean isConnected) {
        // The no-internet overlay is shown only while offline.
        AppsKitSDKUtils.setVisibility(!isConnected,binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }
}
