/*
 * Starts the browser with a view intent for a page and checks that the welcome layout shows first,
 * then, after about three seconds of idle main-looper time, is gone and the page has been loaded.
 */
package app.browser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends BrowserTestBase {

    @Test
    public void aLinkOpensInTheBrowserAfterTheWelcomeScreen() {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8000/page.html")));
        assertEquals(View.VISIBLE, activity.welcomeLayout.getVisibility());
        idle(3100);
        assertEquals(View.GONE, activity.welcomeLayout.getVisibility());
        assertEquals("http://127.0.0.1:8000/page.html", web().getLastLoadedUrl());
    }
}
