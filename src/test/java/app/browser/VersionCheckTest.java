/*
 * Serves an APK and a version file naming version 2 and the APK address, turns the version check
 * on, and checks that the offer dialog appears, that accepting it shows the download panel, and
 * that a second start offers no second dialog.
 */
package app.browser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.*;

public class VersionCheckTest extends BrowserTestBase {

    @Test
    public void aNewerVersionIsOfferedOnceAndDownloaded() throws Exception {
        String apk = serve("/app.apk", "application/vnd.android.package-archive", new byte[]{1, 2});
        AppConfig.replaceflag_IS_SHOW_CHECKVERSION = true;
        AppConfig.replaceflag_CHECKVERSION_URL = serve("/version", "text/plain", ("2\n" + apk).getBytes());
        start();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        waitFor(() -> shown.size() == 1);
        ((AlertDialog) shown.get(0)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(View.VISIBLE, activity.downloadPanel.getVisibility());
        // The first activity is unregistered from the default EventBus so it does not react during
        // the second start; the loop below then gives that start about two seconds.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(activity);
        start();
        for (int i = 0; i < 20; i++) {
            idle(50);
            Thread.sleep(50);
        }
        assertEquals(1, shown.size());
    }
}
