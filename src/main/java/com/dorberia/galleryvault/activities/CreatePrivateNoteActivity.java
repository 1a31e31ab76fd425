package com.dorberia.galleryvault.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.databinding.ActivityCreatePrivateNoteBinding;
import com.dorberia.galleryvault.models.PrivateNote;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates a note, or edits an existing one when NOTE_TO_EDIT is passed. Notes are stored as a
 * single map in the PRIVATE_NOTES preference.
 */
public class CreatePrivateNoteActivity extends AdBaseActivity
{
    ActivityCreatePrivateNoteBinding binding;
    ScreenIDs screen=ScreenIDs.Create_Private_Notes;
    PrivateNote privateNote;

    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"));
        super.onCreate( savedInstanceState );
        binding = ActivityCreatePrivateNoteBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );
        init();
        handleAds();
        handleClicks();
    }

    private void handleAds()
    {
        AppsKitSDKAdsManager.INSTANCE.showBanner(this, binding.bannerView,null);
    }

    private void init()
    {
        // A null note here means create mode.
        privateNote=getIntent().getParcelableExtra("NOTE_TO_EDIT");
        // The watchers are attached before the fields are filled, so setText on an edited note
        // also updates the counters.
        addTextWatcher(binding.titleEt,binding.titleTextCounter,50);
        addTextWatcher(binding.noteEt,binding.noteTextCounter,250);
        if (privateNote!=null)
        {
            binding.title.setText(R.string.edit_private_note);
            binding.titleEt.setText(privateNote.getTitle());
            binding.noteEt.setText(privateNote.getNote());
        }
    }

    /**
     * Caps the field at limit characters and shows a counter such as "(12/50)".
     */
    private void addTextWatcher(EditText editText,TextView textCount,int limit)
    {
        Utils.Companion.limitEditTextCharacters(editText,limit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textCount.setText(MessageFormat.format("({0}/{1})", s.length(),limit));
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    private void handleClicks()
    {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        binding.done.setOnClickListener(new DebounceClickListener("saveNote") {
            @Override
            public void onDebouncedClick(View v) {
                // The title is checked before the note, so only one message appears at a time.
                if (binding.titleEt.getText().toString().isEmpty())
                {
                    AppsKitSDKUtils.makeToast("Please add title");
                }
                else if (binding.noteEt.getText().toString().isEmpty())
                {
                    AppsKitSDKUtils.makeToast("Please add your private note");
                }
                else
                {
                    savePrivateNote();
                }
            }
        });
    }

    private void savePrivateNote()
    {
        // The whole map is read, changed and written back. A missing preference starts an empty
        // map.
        Map<String, PrivateNote> privateNoteMap = (Map<String, PrivateNote>) AppsKitSDKPreferencesManager.getInstance().getCustomPreference("PRIVATE_NOTES", new TypeToken<Map<String, PrivateNote>>() {}.getType() );
        if (privateNoteMap==null)
        {
            privateNoteMap=new LinkedHashMap<>();
        }
        if (privateNote==null)
        {
            PrivateNote tempNote=new PrivateNote(binding.titleEt.getText().toString(), binding.noteEt.getText().toString());
            // New notes are keyed by their own id.
            privateNoteMap.put(tempNote.getId(), tempNote);
            AppsKitSDKUtils.makeToast("Note added successfully");
        }
        else
        {
            privateNote.setTitle(binding.titleEt.getText().toString());
            privateNote.setNote(binding.noteEt.getText().toString());
            // Reusing the same id replaces the existing entry instead of adding a copy.
            privateNoteMap.put(privateNote.getId(), privateNote);
            AppsKitSDKUtils.makeToast("Note updated successfully");
        }
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("PRIVATE_NOTES",privateNoteMap);

        finish();
    }

    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean connected) {

        AppsKitSDKUtils.setVisibility(!connected,binding.noInternetRootView);

    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }

}
