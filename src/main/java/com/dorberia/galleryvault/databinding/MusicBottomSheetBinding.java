package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

/** Binds the views of R.layout.music_bottom_sheet. */
public final class MusicBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileDurationTextView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final ImageView playStopImageView;

  private MusicBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileDurationTextView, @NonNull TextView fileNameTextView,
      @NonNull SeekBar musicSeekBar, @NonNull ImageView playStopImageView) {
    this.rootView = rootView;
    this.fileDurationTextView = fileDurationTextView;
    this.fileNameTextView = fileNameTextView;
    this.musicSeekBar = musicSeekBar;
    this.playStopImageView = playStopImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fileDurationTextView;
      TextView fileDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileDurationTextView == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.musicSeekBar;
      SeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.playStopImageView;
      ImageView playStopImageView = ViewBindings.findChildViewById(rootView, id);
      if (playStopImageView == null) {
        break missingId;
      }

      return new MusicBottomSheetBinding((LinearLayout) rootView, fileDurationTextView,
          fileNameTextView, musicSeekBar, playStopImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
