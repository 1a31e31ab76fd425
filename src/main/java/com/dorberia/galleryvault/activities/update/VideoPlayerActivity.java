/*
 * Plays one vault video whose path arrives in the "path" intent extra, and lets the user share it,
 * unlock it or delete it. onCreate inflates the layout, gets the AlbumViewModel, reads the path,
 * then starts playback and wires the buttons. Delete and unlock both use one confirmation dialog,
 * which hands the path to FileCopyManager.switchFileToMobile with two callbacks, refreshData and
 * deleteMedia; each callback updates the view model and closes the screen. onPause and onResume
 * share resumePlayback, so only video that was playing is paused and restarted.
 */
package com.dorberia.galleryvault.activities.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.dorberia.galleryvault.BuildConfig;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.databinding.ActivityVideoPlayerBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.file_operations.FileCopyManager;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.galleryvault.view_models.AlbumViewModel;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.io.File;

public class VideoPlayerActivity extends AdBaseActivity {

    ActivityVideoPlayerBinding binding;
    /**
     * Null when the intent has no "path" extra; the share handler and the dialog both check for
     * that.
     */
    String videoPath;
    MediaController mediaController;
    AlbumViewModel albumViewModel;
    /**
     * True when onPause stopped active playback, so that onResume knows to restart it.
     */
    private boolean resumePlayback;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"));
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        albumViewModel= new ViewModelProvider(this).get(AlbumViewModel.class);
        videoPath = getIntent().getStringExtra("path");

        handleVideoPlayer();
        handleClicks();
    }
    private void handleClicks() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        binding.singleMediaCustomLayout.icDelete.setOnClickListener(new DebounceClickListener("deleteRequest") {
            @Override
            public void onDebouncedClick(View v) {
                // isUnlock is false here and true for the lock icon below; both use the same
                // dialog and callbacks.
                deleteRequest(getString(R.string.delete_title), false);
            }
        });
        binding.singleMediaCustomLayout.icLockIV.setOnClickListener(new DebounceClickListener("lock") {
            @Override
            public void onDebouncedClick(View v) {
                deleteRequest(getString(R.string.unlock_title), true);
            }
        });

        binding.singleMediaCustomLayout.icShareIV.setOnClickListener(new DebounceClickListener("shareMedia") {
            @Override
            public void onDebouncedClick(View v) {
                if(videoPath!=null){
                    File file = new File(videoPath);
                    // The file is shared by its absolute path with a generic video MIME type.
                    shareMedia(file.getAbsolutePath(), "video/*");
                }else {
                    AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong));
                }
            }
        });
    }

    private void shareMedia(String path, String type) {

        // The file is exposed through the app's FileProvider under the authority APPLICATION_ID +
        // ".fileprovider", and the read-grant flag lets the chosen target app open that content
        // URI.
        Uri fileUri = FileProvider.getUriForFile(this,
                BuildConfig.APPLICATION_ID + ".fileprovider",
                new File(path));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(type);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser intent goes through moveToNextScreenWithAd like the other screen changes.
        moveToNextScreenWithAd(Intent.createChooser(shareIntent, getResources().getString(R.string.share_image_via)));
    }


    private void deleteRequest(String deleteTitle, boolean isUnlock) {
        if(videoPath==null){
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so it closes only through Yes or No.
        builder.setMessage(deleteTitle).
                setCancelable(false).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the isUnlock flag and refreshData, then deleteMedia, as the two
                        // callbacks; switchFileToMobile decides which one runs.
                        FileCopyManager.Companion.switchFileToMobile(videoPath,
                                isUnlock,
                                VideoPlayerActivity.this::refreshData, VideoPlayerActivity.this::deleteMedia);
                    }
        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Deletes the vault file, drops the path from the view model and closes the player.
     */
    private void refreshData() {
        // Only the view-model entry for the path is removed here, and the screen closes whether or
        // not a path is known.
        if(videoPath!=null)
            albumViewModel.deleteMedia(videoPath);
        finish();
    }
    private void deleteMedia() {
        // The path goes to the recycle bin through the view model only if the file still exists;
        // finish runs in every case.
        if(videoPath!=null){
            File file= new File(videoPath);
            if(file.exists()){
                albumViewModel.moveToRecycleBin(videoPath);
            }
        }
        finish();
    }

    private void handleVideoPlayer() {
        // start is called right after the path is set, and VideoView holds actual playback until
        // the media is prepared, which is when onPrepared sets scaling and screen-on.
        binding.videoView.setVideoPath(videoPath);
        mediaController = new MediaController(this);
        mediaController.setAnchorView(binding.videoView);
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                // The player keeps the screen on while playing.
                mediaPlayer.setScreenOnWhilePlaying(true);
            }
        });
        binding.videoView.setMediaController(mediaController);
        binding.videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause keeps the player, so playback does not continue in the background after
        // pause and can continue in onResume.
        resumePlayback = binding.videoView.isPlaying();
        // Example: the user paused through the controller and then left the app. isPlaying is
        // false, so resumePlayback stays false and the video is still paused on return.
        if (resumePlayback) {
            binding.videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only video that onPause itself paused, and clears the flag first.
        if (resumePlayback) {
            resumePlayback = false;
            binding.videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Suspends the VideoView after the base teardown, as the player screen goes away.
        binding.videoView.suspend();
    }


    @Override
    protected void onInternetConnectivityChange(Boolean isInternetConnected) {
        // The no-internet overlay is visible only while there is no connection.
        AppsKitSDKUtils.setVisibility(!isInternetConnected, binding.noInternetRootView);

    }

    @Override
    protected ScreenIDs setScreenId() {
        // Reports a fixed preview-media screen id rather than a field.
        return ScreenIDs.Preview_Media;
    }
}
