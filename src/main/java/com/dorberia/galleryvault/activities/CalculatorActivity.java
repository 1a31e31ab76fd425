package com.dorberia.galleryvault.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.databinding.ActivityCalculatorBinding;
import com.dorberia.galleryvault.utils.CameraManager;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Calculator screen that doubles as the PIN entry. Tapping "=" twice within a second on a plain
 * number checks it as the PIN, and a wrong PIN triggers a camera capture.
 */
public class CalculatorActivity extends AdBaseActivity implements View.OnClickListener
{
    /**
     * Operator characters as they appear in the field. Minus is U+2212, not the ASCII hyphen, so
     * the minus key's text must use that same character to be split on.
     */
    private static final String EXPRESSION = "([+\u2212X/])";
    /**
     * Time of the last single "=" tap on a plain number, used for the one-second double-tap check.
     * It starts at activity creation.
     */
    double time = System.currentTimeMillis();
    ScreenIDs screen=ScreenIDs.Calculator_Lock_PIN;

    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    ActivityCalculatorBinding binding;
    private CameraManager cameraManager;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The locale is applied before super.onCreate so the resources are loaded in the stored
        // language, defaulting to "en".
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"));
        super.onCreate(savedInstanceState);
        binding=ActivityCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        manageAds();
        cameraManager = new CameraManager(this,this);
        // Keeps the system keyboard hidden, so text only comes from the keypad buttons.
        binding.expressionEditText.setShowSoftInputOnFocus(false);
        binding.hiddenIcon.setOnLongClickListener(view ->
        {
            // Returning false leaves the long press unconsumed.
            moveToNextScreenWithAdAndFinish(new Intent(this, LockScreen.class));
            return false;
        });
    }

    private void manageAds()
    {
        AppsKitSDKAdsManager.INSTANCE.showBanner(this, binding.bannerAd,null);
    }
    @Override
    protected ScreenIDs setScreenId()
    {
        return screen;
    }

    //region View Click Listener
    public void onKeypadButtonClick( View view )
    {
        switch ( view.getId() )
        {
            case R.id.btn_0:
            case R.id.btn_1:
            case R.id.btn_2:
            case R.id.btn_3:
            case R.id.btn_4:
            case R.id.btn_5:
            case R.id.btn_6:
            case R.id.btn_7:
            case R.id.btn_8:
            case R.id.btn_9:
            case R.id.point:
            case R.id.divide:
            case R.id.multiply:
            case R.id.minus:
            case R.id.plus:
            case R.id.percent:
                // The button's own label is appended, so digit and operator keys must show exactly
                // the characters that EXPRESSION and performCalculation expect.
                Button button = ( Button ) view;
                manageUIUpdateForNumbers( button );
                break;

            case R.id.clear:
                setTextInExpressionEditText( "" );
                break;

            case R.id.cut:
                removeLastChar();
                break;

            case R.id.equalsTo:
                // An empty field does nothing, and evaluation errors are only printed.
                if ( ! binding.expressionEditText.getText().toString().isEmpty() )
                {
                    try
                    {
                        calculateExpression();
                    }
                    catch ( Exception e )
                    {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }
    //endregion

    //region Support Functions
    private void manageUIUpdateForNumbers( Button button )
    {
        String numberText = button.getText().toString();
        setTextInExpressionEditText( binding.expressionEditText.getText().toString() + numberText );
    }

    private void setTextInExpressionEditText( String text )
    {
        binding.expressionEditText.setText( text );
    }

    private void removeLastChar()
    {
        String text = binding.expressionEditText.getText().toString();
        if ( text.length() > 0 )
        {
            setTextInExpressionEditText( text.substring( 0, text.length() - 1 ) );
        }
    }

    /**
     * Splits the field into operands and operators, then picks one of three paths: PIN check,
     * percentage, or plain arithmetic.
     */
    private void calculateExpression() throws Exception
    {
        String data = binding.expressionEditText.getText().toString();

        String[] split = Pattern.compile( EXPRESSION ).split( data );
        String[] actions = extractOperators( data );

        // Pattern.split drops trailing empty strings, so a field holding only operators can give
        // an empty array.
        if ( split.length == 0 )
            return;

        // - no operators: the input is treated as the PIN, checked on a second tap within a second
        if ( (actions.length == 0 || actions[ 0 ].equals( "" )) && ! split[ 0 ].contains( "%" ) )
        {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"IN CHECK PASS");

            // A second tap less than 1000 ms after the first verifies the PIN. Otherwise this tap
            // only starts the window.
            if((System.currentTimeMillis() - time) < 1000){
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"IN CHECK PASS DoubleClick");
                verifyPassword(data);
            }
            else
            {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"IN CHECK PASS SingleClick");
                time = System.currentTimeMillis();
            }
        }

        // - this part of the code is to find % of a number
        else if ( split[ 0 ].contains( "%" ) )
        {
            // A "%" is only accepted as the last character of the first operand. For example,
            // "5%0" is rejected.
            if ( ! split[ 0 ].endsWith( "%" ) )
            {
                AppsKitSDKUtils.makeToast( "Bad Expression" );
                return;
            }

            try
            {
                if ( split.length > 1 )
                {
                    performCalculation( split, actions );
                    return;
                }
                // For example, "50%" gives 0.5.
                double result = Double.parseDouble( split[0].replace("%","") )/100;
                String s = "" + result;
                long tempLong = ( long ) result;

                // Whole results are shown as their plain digits, without ".0", so the next
                // calculation can read them back.
                if ( result == tempLong )
                {
                    s = String.valueOf( tempLong );
                }

                setTextInExpressionEditText( s );
            }
            catch ( Exception e )
            {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"IN Exception : "+e.getMessage());
                e.printStackTrace();
                AppsKitSDKUtils.makeToast( "Bad Expression" );
            }
        }

        // - other expressions go in this part of the block
        else
        {
            // Calculate the result and show it in the expression field
            try
            {
                performCalculation( split, actions );
            }
            catch ( Exception e )
            {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"IN Exception : "+e.getMessage());
                e.printStackTrace();
                AppsKitSDKUtils.makeToast( "Bad Expression" );
            }
        }
    }

    /**
     * Evaluates strictly left to right with no precedence. For example, "12+3X2" gives (12+3)X2 =
     * 30, shown as "30". Operand i+1 pairs with operator i, and a "%" on an operand divides it by
     * 100. An operator that matches no case leaves the result unchanged.
     */
    private void performCalculation( String[] split, String[] actions ) throws Exception
    {
        // Nothing is shown unless there are at least two operands and one operator.
        if ( split.length > 1 && actions.length > 0 )
        {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"IN Perform Action");
            double result = split[ 0 ].contains( "%" ) ? Double.parseDouble( split[ 0 ].replace( "%", "" ) ) / 100 : Double.parseDouble( split[ 0 ] );
            for ( int i = 0; i < actions.length; i++ )
            {
                String s = actions[ i ];
                double nextNumber;
                if(split[ i + 1].contains("%")){
                    nextNumber = Double.parseDouble( split[ i + 1].replace("%","") )/100;
                }
                else
                {
                    nextNumber = Double.parseDouble( split[ i + 1 ] );

                }

                switch ( s )
                {
                    case "+":
                        result += nextNumber;
                        break;
                    case "\u2212":
                        result -= nextNumber;
                        break;
                    case "X":
                        result *= nextNumber;
                        break;
                    case "/":
                        result /= nextNumber;
                        break;
                }
            }
            String s = "" + result;
            long tempLong = ( long ) result;
            if ( result == tempLong )
            {
                s = String.valueOf( tempLong );
            }
            setTextInExpressionEditText( s );
        }
    }

    /**
     * Returns each operator as its own one-character entry, in the order found. For example,
     * "12+3X2" gives ["+", "X"].
     */
    private String[] extractOperators( String exp )
    {
        Matcher m = Pattern.compile( EXPRESSION ).matcher( exp );
        StringBuilder actions = new StringBuilder();
        while ( m.find() )
        {
            String s = m.group();
            if ( ! s.isEmpty() )
                actions.append( s );
        }

        String[] split = actions.toString().split( "" );
        List< String > strings = new ArrayList<>();
        for ( String s : split )
        {
            // Skips any empty strings that split("") may produce.
            if ( ! s.isEmpty() )
                strings.add( s );
        }

        return strings.toArray( new String[ 0 ] );
    }

    private void verifyPassword(String pass){
     if (AppsKitSDKPreferencesManager.getInstance().getStringPreferences("LOCK_SCREEN_PASSWORD").equals(pass))
     {
         AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"IN CHECK PASS PasswordMatch");
         // Which home screen opens depends on the IS_DESIGN_UI_5 flag, which defaults to true.
         if ( AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_DESIGN_UI_5" ,true))
         {
             moveToNextScreenWithAdAndFinish(new Intent(this, HomeScreenActivity.class));
         }
         else
         {
             moveToNextScreenWithAdAndFinish(new Intent(this, MainActivity.class));
         }

     }
     else
     {

         AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"IN CHECK PASS mismatch");
         // A wrong PIN takes a picture and leaves the calculator open.
         cameraManager.takePicture();
     }
    }
    //endregion

    @Override
    public void onClick( View v )
    {
        onKeypadButtonClick( v );
    }



    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean connected) {

    }

    @Override
    protected boolean isShowInternet() {
        return false;
    }

}
