/*
 * On click, copies the machine code field's text to the system clipboard as plain text labelled
 * "machine code", then confirms with a short toast.
 */
package app.browser.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

class UniqueIdClickListener implements View.OnClickListener {

    final Activity activity;
    final EditText machineCodeField;

    UniqueIdClickListener(Activity activity, EditText machineCodeField) {
        this.activity = activity;
        this.machineCodeField = machineCodeField;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The field is read at click time, so whatever it holds at that moment is what gets
        // copied.
        clipboard.setPrimaryClip(ClipData.newPlainText("machine code", machineCodeField.getText().toString()));
        ToastUtils.showToast(activity, "Machine code copied");
    }
}
