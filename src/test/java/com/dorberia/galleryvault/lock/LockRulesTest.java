package com.dorberia.galleryvault.lock;

import android.content.Intent;
import android.widget.TextView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.CalculatorActivity;
import com.dorberia.galleryvault.activities.ChangePinActivity;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.galleryvault.models.BreakInAlertModel;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the lock jobs: PIN checks, the calculator's arithmetic, break-in pruning. */
@RunWith(RobolectricTestRunner.class)
public class LockRulesTest {
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();

    /** Types keys on the calculator (C clears), presses "=" once and returns the display. */
    static String calculate(CalculatorActivity calc, String keys) {
        for (char c : keys.toCharArray()) {
            String id = Character.isDigit(c) ? "btn_" + c : c == '+' ? "plus" : c == '\u2212' ? "minus" : c == 'X' ? "multiply"
                    : c == '/' ? "divide" : c == '%' ? "percent" : c == '.' ? "point" : "clear";
            calc.findViewById(calc.getResources().getIdentifier(id, "id", calc.getPackageName())).performClick();
        }
        calc.findViewById(R.id.equalsTo).performClick();
        AppFlow.idle();
        return ((TextView) calc.findViewById(R.id.expression_edit_text)).getText().toString();
    }

    private static void assertToast(int text) {
        AppFlow.idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPinIsRefusedWhenShortOrNotConfirmed() {
        LockScreen create = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), LockScreen.class));
        AppFlow.enterPin(create, "12");
        assertToast(R.string.please_enter_all_four_digits);
        assertEquals(create.getString(R.string.create_new_password), ((TextView) create.findViewById(R.id.enterPassTextView)).getText().toString());
        AppFlow.enterPin(create, "1234");
        AppFlow.enterPin(create, "1235");
        assertToast(R.string.password_does_not_match);
        assertEquals("", prefs.getStringPreferences("LOCK_SCREEN_PASSWORD"));
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void changePinRefusesWrongCurrentSameShortAndUnconfirmedPins() {
        prefs.addInPreferences("LOCK_SCREEN_PASSWORD", "1234");
        ChangePinActivity change = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), ChangePinActivity.class));
        AppFlow.enterPin(change, "1111");
        assertToast(R.string.current_password_is_incorrect);
        for (int i = 0; i < 4; i++) change.findViewById(R.id.btn_clear).performClick();
        AppFlow.enterPin(change, "1234");
        AppFlow.enterPin(change, "1234");
        assertToast(R.string.new_password_can_t_be_same_as_previous);
        for (int i = 0; i < 4; i++) change.findViewById(R.id.btn_clear).performClick();
        AppFlow.enterPin(change, "56");
        assertToast(R.string.please_enter_all_four_digits);
        AppFlow.enterPin(change, "78");
        AppFlow.enterPin(change, "5679");
        assertToast(R.string.password_does_not_match);
        assertEquals("1234", prefs.getStringPreferences("LOCK_SCREEN_PASSWORD"));
    }

    @Test
    public void calculatorEvaluatesLeftToRightWithPercentAndRefusesBadExpressions() {
        CalculatorActivity calc = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class));
        assertEquals("30", calculate(calc, "C12+3X2"));
        assertEquals("6", calculate(calc, "C10\u22124"));
        assertEquals("3.5", calculate(calc, "C7/2"));
        assertEquals("0.5", calculate(calc, "C50%"));
        assertEquals("200.1", calculate(calc, "C200+10%"));
        assertEquals("5%0", calculate(calc, "C5%0"));
        assertEquals("Bad Expression", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calculatorGoesOnAfterAPercentFirstOperand() {
        CalculatorActivity calc = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), CalculatorActivity.class));
        assertEquals("10.5", calculate(calc, "C50%+10"));
    }

    @Test
    public void breakInAlertsOlderThanSevenDaysArePruned() {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        prefs.addInPreferences("INCORRECT_PIN_LST", new ArrayList<>(Arrays.asList(
                new BreakInAlertModel("1111", format.format(new Date(now - TimeUnit.DAYS.toMillis(1)))),
                new BreakInAlertModel("2222", format.format(new Date(now - TimeUnit.DAYS.toMillis(9)))))));
        Utils.Companion.deleteAlertsIfNeeded();
        String stored = prefs.getStringPreferences("INCORRECT_PIN_LST");
        assertTrue(stored, stored.contains("1111") && !stored.contains("2222"));
    }
}
