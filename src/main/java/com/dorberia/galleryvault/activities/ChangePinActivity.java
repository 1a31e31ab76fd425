package com.dorberia.galleryvault.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.api.RequestState;
import com.dorberia.galleryvault.databinding.ActivityChangePinBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-step PIN change driven by pinState. IDLE checks the current PIN, IN_PROGRESS takes the new
 * PIN, and SUCCESS confirms it and saves it.
 */
public class ChangePinActivity extends AdBaseActivity
{
    ScreenIDs screen = ScreenIDs.Settings_Change_PIN;
    RequestState pinState = RequestState.IDLE;
    /**
     * Holds the new PIN between the entry step and the confirm step.
     */
    String newPin = "";

    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    ActivityChangePinBinding binding;
    /**
     * Four one-digit fields, in display order. Digits fill the fields front to back and are
     * cleared back to front.
     */
    private List< EditText > editTextFields = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"));
        super.onCreate( savedInstanceState );
        binding = ActivityChangePinBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });
        editTextFields.add( binding.passcodeEditText1 );
        editTextFields.add( binding.passcodeEditText2 );
        editTextFields.add( binding.passcodeEditText3 );
        editTextFields.add( binding.passcodeEditText4 );
        manageAds();
    }

    private void manageAds()
    {
        AppsKitSDKAdsManager.INSTANCE.showBanner(this, binding.bannerView,null);
    }

    @Override
    public void onBackPressed() {
        // From any later step, Back returns to the current-PIN step instead of going back one
        // step, and discards the entered digits.
        if (pinState==RequestState.IDLE){
            finish();
        }
        else {
            clearEditTextFields();
            pinState=RequestState.IDLE;
            binding.titleTextView.setText(getString(R.string.current_password));
        }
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

    public void onKeypadButtonClick( View view )
    {
        Button button = ( Button ) view;
        appendDigitToEditTextFields( button.getText().toString() );
    }

    private void clearEditTextFields()
    {
        for ( EditText editText : editTextFields )
        {
            editText.getText().clear();
        }
    }

    private void appendDigitToEditTextFields( String digit )
    {
        for ( EditText editText : editTextFields )
        {
            // Fills the first empty field only. Once all four fields are full, further digits are
            // ignored.
            if ( editText.getText().toString().isEmpty() )
            {
                editText.setText( digit );
                editText.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                break;
            }
        }
    }

    public void onOkButtonClick( View view )
    {
        // Empty fields are skipped, so the code can be shorter than four digits.
        StringBuilder enteredCode = new StringBuilder();
        for ( EditText editText : editTextFields )
        {
            if ( ! editText.getText().toString().isEmpty() )
            {
                enteredCode.append( editText.getText().toString() );
            }
        }
        Utils.Companion.updateClicks(this);
        if (pinState==RequestState.IDLE)
        {
            // In this step no length check is made. The code only has to equal the stored PIN.
            verifyPassword(enteredCode.toString());
        }
        else if (pinState==RequestState.IN_PROGRESS)
        {
            if ( enteredCode.length() < 4 )
            {
                AppsKitSDKUtils.makeToast(getString(R.string.please_enter_all_four_digits) );
                return;
            }
            // The new PIN must differ from the stored one.
            if (enteredCode.toString().equals(AppsKitSDKPreferencesManager.getInstance().getStringPreferences("LOCK_SCREEN_PASSWORD")))
            {
                AppsKitSDKUtils.makeToast(getString(R.string.new_password_can_t_be_same_as_previous));
                return;
            }
            newPin=enteredCode.toString();
            binding.titleTextView.setText(getString(R.string.confirm_password));
            clearEditTextFields();
            pinState=RequestState.SUCCESS;
        }
        else
        {
            // On a mismatch the state stays at confirm and the fields are not cleared.
            if (enteredCode.toString().equals(newPin))
            {
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("LOCK_SCREEN_PASSWORD", enteredCode.toString());
                AppsKitSDKUtils.makeToast(getString(R.string.password_set_successfully));
                finish();
            }
            else
            {
                AppsKitSDKUtils.makeToast(getString(R.string.password_does_not_match));
            }
        }
    }

    private void verifyPassword(String pin) {
        if (pin.equals(AppsKitSDKPreferencesManager.getInstance().getStringPreferences("LOCK_SCREEN_PASSWORD")))
        {
            binding.titleTextView.setText(getString(R.string.new_password));
            clearEditTextFields();
            pinState=RequestState.IN_PROGRESS;
        }
        else
        {
            AppsKitSDKUtils.makeToast(getString(R.string.current_password_is_incorrect));
        }
    }

    public void onClearButtonClick( View view )
    {
        // Deletes the last digit of the rightmost non-empty field only.
        for ( int i = editTextFields.size() - 1; i >= 0; i-- )
        {
            EditText editText = editTextFields.get( i );
            if ( ! editText.getText().toString().isEmpty() )
            {
                editText.getText().delete( editText.getText().length() - 1, editText.getText().length() );
                break;
            }
        }
    }

}
