/*
 * Covers the registration dialog shown at start when AppConfig's registration flag is on. A
 * licence date in the past leads from an expiry notice to the registration form. The form refuses
 * wrong codes, ignores the back key and closes the app through its negative button. Each test
 * stores the licence date in shared preferences before start(), because the dialog reads it while
 * the activity is created.
 */
package app.browser;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import decoder.StringDecoder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends BrowserTestBase {

    // the licence date sits under the same blank name and key that RegisterDialog.show reads
    private AlertDialog startWithLicenceUntil(long time) {
        // The date is stored as Date.toGMTString text. A time of 0 gives the epoch, far in the
        // past.
        RuntimeEnvironment.getApplication().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decode(""), new Date(time).toGMTString()).commit();
        AppConfig.replaceflag_IS_SHOW_REGMACHINE = true;
        start();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void anExpiredLicenceLeadsToRegistration() {
        AlertDialog expired = startWithLicenceUntil(0);
        assertEquals(activity.getString(R.string.expired_title), shadowOf(expired).getTitle());
        // The expiry notice's negative button leads on to the registration form, a LinearLayout
        // whose last child is the code field.
        expired.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing() && shadowOf(form).getView() instanceof LinearLayout);
    }

    @Test
    public void registrationRefusesWrongCodesAndHoldsTheApp() {
        // a licence still in force also shows registration, since the "registered" mark compares blanks
        AlertDialog dialog = startWithLicenceUntil(System.currentTimeMillis() + 86400000L);
        LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
        // The code field is found by position: the last child of the form.
        EditText code = (EditText) form.getChildAt(form.getChildCount() - 1);
        // An empty code and a well-formed but wrong one both get the same toast and leave the
        // dialog up. Resetting the toasts first makes each check see only its own toast.
        for (String wrong : new String[]{"", "abcdef1a"}) {
            code.setText(wrong);
            ShadowToast.reset();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(10);
            assertEquals("Wrong registration code", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // A full back key press is swallowed: the dialog stays, so the form cannot be dismissed
        // that way.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(10);
        assertTrue(dialog.isShowing());
        // Only the negative button gets past the form, and it finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertTrue(activity.isFinishing());
    }
}
