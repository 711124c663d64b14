/*
 * Focus handler for the address field. Gaining focus clears the field so a new address can be
 * typed, and losing focus shows the page title cut to 14 characters and hides the soft keyboard.
 * Nothing happens while there is no active WebView.
 */
package app.browser;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import decoder.StringDecoder;

class UrlFocusListener implements View.OnFocusChangeListener {

    final BrowserActivity browserActivity;

    UrlFocusListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (browserActivity.activeWebView == null) {
            return;
        }
        if (hasFocus) {
            // A WebView with no URL yet keeps the field's current text when focused.
            if (browserActivity.activeWebView.getUrl() == null) {
                return;
            }
            browserActivity.searchText.setText("");
        } else {
            String titleText = browserActivity.activeWebView.getTitle();
            // For example, a 20-character title becomes its first 14 characters plus "...", 17 in
            // all; a null or short title is set as it is.
            if (titleText != null && titleText.length() > 14) {
                browserActivity.searchText.setText(titleText.subSequence(
                        0, 14) + "...");
            } else {
                browserActivity.searchText.setText(titleText);
            }
            InputMethodManager imm = (InputMethodManager) browserActivity
                    .getSystemService(StringDecoder.decode(""));
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
