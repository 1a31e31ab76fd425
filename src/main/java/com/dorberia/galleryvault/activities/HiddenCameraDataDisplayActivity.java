package com.dorberia.galleryvault.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.adapters.DisplayImageFromFileAdapter;
import com.dorberia.galleryvault.databinding.ActivityHiddenCameraDataDisplayBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.FileUtils;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.io.File;
import java.util.List;

/**
 * Lists the images taken after wrong PIN entries, with multi-select delete and full-screen
 * preview.
 */
public class HiddenCameraDataDisplayActivity extends AdBaseActivity implements DisplayImageFromFileAdapter.ImageActions
{
    ActivityHiddenCameraDataDisplayBinding binding;
    DisplayImageFromFileAdapter adapter = new DisplayImageFromFileAdapter();
    /**
     * The list is loaded at field initialisation, before onCreate runs.
     */
    List< String > lst = FileUtils.getInstance().loadImageFromHiddenStorage();
    ScreenIDs screen=ScreenIDs.Settings_PrivateCamera_Listing;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"));
        super.onCreate( savedInstanceState );
        binding = ActivityHiddenCameraDataDisplayBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );
        adapter.setList( lst );
        adapter.setCallback( this );
        binding.recyclerView.setAdapter( adapter );
        binding.deleteAll.setOnClickListener(new DebounceClickListener("deleteAll")
        {
            @Override
            public void onDebouncedClick(View v) {
                deleteRequest();
            }
        });
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        // The empty-state view is shown when there are no images or the load returned null.
        AppsKitSDKUtils.setVisibility( lst == null || lst.isEmpty(), binding.noData );
    }

    private void deleteRequest()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        // The dialog cannot be dismissed by tapping outside it, so the user must pick Yes or No.
        builder.setMessage( getString( R.string.are_you_sure_you_want_to_delete_selected_images ) ).setCancelable( false ).setPositiveButton( getString( R.string.yes ), ( di, i ) ->
        {
            deleteItems();
            di.dismiss();
        } ).setNegativeButton( getString( R.string.no ), ( di, i ) -> di.dismiss() );
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Deletes the selected files, then reloads the list from storage rather than removing entries
     * from it.
     */
    private void deleteItems()
    {
        List< String > imgList = adapter.getSelectedItems();
        for ( String s : imgList )
        {
            FileUtils.getInstance().deleteFileFromUri( new File( s ) );
        }
        lst = FileUtils.getInstance().loadImageFromHiddenStorage();
        adapter.setList( lst );
        // The delete button is hidden because the deletion ends the multi-select flow.
        binding.deleteAll.setVisibility( View.INVISIBLE );
        AppsKitSDKUtils.setVisibility( lst == null || lst.isEmpty(), binding.noData );
        AppsKitSDKUtils.makeToast( getString( R.string.deleted_successfully ) );
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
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
    public void onImageSelected(String imgPath)
    {

        moveToNextScreenWithAd( new Intent( this, PreviewSingleImageActivity.class ).putExtra( "PATH", imgPath ) );
    }

    @Override
    public void onMultipleSelections( boolean isMultiSelFlow )
    {
        if ( isMultiSelFlow )
        {
            // The delete button is shown only while multi-select is active.
            binding.deleteAll.setVisibility( View.VISIBLE );
        }
        else
        {
            binding.deleteAll.setVisibility( View.INVISIBLE );
        }
    }
}
