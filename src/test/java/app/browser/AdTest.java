/*
 * Checks the browser screen with AppConfig's ad flag switched on, and shows that with no ad filled
 * the welcome and exit flows, the popup timer and the home and reload buttons behave as they do
 * without ads. Each test sets its flags before start(), because BrowserTestBase resets AppConfig
 * before every test and the activity reads the flags while it is being created.
 */
package app.browser;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The ad stand-in fills no ad: every flow goes on as without one. */
public class AdTest extends BrowserTestBase {

    @Test
    public void welcomeAndExitGoOnWithoutAnAd() {
        AppConfig.replaceflag_IS_SHOW_AD = true;
        start();
        // No ad view is added under the ad layout, so the screen looks as it does without ads.
        assertEquals(0, activity.adLayout.getChildCount());
        activity.findViewById(R.id.btnExit1).performClick();
        MessageDialog exit = (MessageDialog) ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.sure).performClick();
        // After the confirm button and 10 ms of looper time, the dialog is gone. The activity
        // keeps running and no other activity is started.
        idle(10);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePopupAdTimerCountsDownThenAsksForAnAd() {
        AppConfig.replaceflag_IS_SHOW_AD = true;
        AppConfig.replaceflag_IS_SHOWADTIME = true;
        // With a span of "1" the countdown starts at 59 and drops by one per second of looper
        // time. After 2000 ms it shows 57, and after another 58000 ms it shows 0.
        AppConfig.replaceflag_POPVEDIOAD_SPAN = "1";
        start();
        assertEquals(View.VISIBLE, activity.adInfoText.getVisibility());
        assertEquals("59", activity.adInfoText.getText().toString());
        idle(2000);
        assertEquals("57", activity.adInfoText.getText().toString());
        idle(58000);
        assertEquals("0", activity.adInfoText.getText().toString());
        // When the timer reaches 0 it neither opens a dialog nor starts an activity.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeAndReloadLoadThePageBesideARandomAd() {
        AppConfig.replaceflag_IS_SHOW_AD = true;
        startBrowsing();
        // Nine rounds of loading another page and then pressing home. Each press must load homeUrl
        // again, whatever happens with the ad beside it.
        for (int i = 0; i < 9; i++) {
            activity.loadUrl("http://127.0.0.1:8000/other.html");
            activity.findViewById(R.id.btnHome1).performClick();
            assertEquals(activity.homeUrl, web().getLastLoadedUrl());
        }
        activity.findViewById(R.id.btnMore).performClick();
        AlertDialog more = (AlertDialog) ShadowDialog.getLatestDialog();
        more.getListView().performItemClick(null, 0, 0);
        idle(10);
        assertEquals(1, web().getReloadInvocations());
    }
}
