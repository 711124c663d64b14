/*
 * Base class for ad loaders: it holds the activity given at construction, and each subclass
 * implements load for a RelativeLayout container.
 */
package app.web.browser.util;

import android.app.Activity;
import android.widget.RelativeLayout;

public abstract class AdLoaderBase {

    protected final Activity activity;

    public AdLoaderBase(Activity activity) {
        this.activity = activity;
    }

    public abstract void load(RelativeLayout container);
}
