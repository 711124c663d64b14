package app.browser.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import decoder.StringDecoder;

import app.web.browser.util.UiUtils;

import java.util.Date;

class RegisterConfirmListener implements DialogInterface.OnClickListener {

    final EditText codeInput;
    final boolean m;
    final Activity activity;
    final String secret;
    final EditText machineCodeField;

    RegisterConfirmListener(EditText codeInput, boolean m, Activity activity, String secret, EditText machineCodeField) {
        this.codeInput = codeInput;
        this.m = m;
        this.activity = activity;
        this.secret = secret;
        this.machineCodeField = machineCodeField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // registration code = 6-char fingerprint of (machine code + date part) and the secret, then the date part hex(23k)
        String code = codeInput.getText().toString().trim();
        if (code.length() > 6) {
            String regdate = code.substring(6);
            String machineCode = m ? "" : RegisterDialog.getUniqueId(activity);
            String fingerPrint = RegisterDialog.getFingerPrint(machineCode + regdate, secret);
            if (code.substring(0, 6).equals(fingerPrint) && RegisterDialog.hexDecode(regdate) > 0) {
                Date finalDate = RegisterDialog.getFinalDate(regdate);
                if (finalDate.after(new Date())) {
                    // the expiry date that RegisterDialog.show reads back with new Date(String)
                    RegisterDialog.setConfig(activity, StringDecoder.decode(""), finalDate.toGMTString());
                    // the "registered" mark that RegisterDialog.show compares
                    RegisterDialog.setConfig(activity, StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
            }
        }
        ToastUtils.showToast(activity, "Wrong registration code");
        // the button dismisses the dialog after this call, so it is shown again once that has happened
        UiUtils.getHandler().post(new DialogShowRunnable((Dialog) dialog));
    }
}
