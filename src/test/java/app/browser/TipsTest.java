/*
 * Turns on the tips dialog through AppConfig's static flags, starts the activity, and checks that
 * the dialog's text begins with the configured info, cannot be cancelled, and that clicking its
 * first link starts a view intent for the configured address.
 */
package app.browser;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TipsTest extends BrowserTestBase {

    @Test
    public void tipsShowTheirLinkAndHoldWhenNotCancelable() {
        // The flags are static fields, so they must be set before start() for the dialog to pick
        // them up.
        AppConfig.replaceflag_IS_SHOW_TIPSDIALOG = true;
        AppConfig.replaceflag_TIPS_DIALOG_INFO = "Read the rules";
        AppConfig.replaceflag_TIPS_DIALOG_URL = "http://127.0.0.1:8000/rules.html";
        AppConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG = false;
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView text = (TextView) shadowOf(dialog).getView();
        assertTrue(text.getText().toString().startsWith("Read the rules"));
        assertFalse(shadowOf(dialog).isCancelable());
        text.getUrls()[0].onClick(text);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8000/rules.html", view.getDataString());
    }
}
