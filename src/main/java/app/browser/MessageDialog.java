/*
 * A custom confirm dialog set up with chained setters. The title, HTML message and two button
 * texts with their DialogInterface listeners are stored in fields, and the content view is
 * inflated from them in onCreate. The buttons are wired to CancelClickListener and
 * SureClickListener, which read the package-private listener fields. The window width comes from a
 * dimension resource and the height wraps its content. Setup failures are reported through
 * showCommonMessage, a static alert.
 */
package app.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.widget.TextView;

import app.base.BaseDialog;

public class MessageDialog extends BaseDialog {
    protected Context context;
    /**
     * Used by the int overloads of setMessageEx and setTitleEx to look up strings.
     */
    protected Resources resources;
    /**
     * Shared by the window attributes and the content view's layout params; both constructors
     * replace 0 and 300 with the dimension resource and WRAP_CONTENT.
     */
    private int dialogWidth = 0;
    private int dialogHeight = 300;
    private CharSequence titleText = null;
    private String messageText = null;
    private CharSequence positiveText = null;
    private CharSequence negativeText = null;
    /**
     * Package-private so the button click listeners can call them; a null listener means the
     * button only dismisses.
     */
    DialogInterface.OnClickListener positiveListener = null;
    DialogInterface.OnClickListener negativeListener = null;

    /**
     * Stored by setTag; closeJsPrompt cancels it when it is a JsResult.
     */
    private Object tag = null;

    /**
     * cancelable controls both back-button cancelling and cancelling by a touch outside.
     */
    public MessageDialog(Context context, boolean cancelable) {
        super(context, R.style.iddeddchebf);
        // Any exception while sizing the window is reported through showCommonMessage instead of
        // being thrown.
        try {
            this.context = context;
            resources = context.getResources();

            Window window = this.getWindow();

            dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.bdeehebaecb);
            dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;

            WindowManager.LayoutParams lp;
            lp = window.getAttributes();
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            window.setAttributes(lp);

            setCanceledOnTouchOutside(cancelable);
            setCancelable(cancelable);
        } catch (Exception ex) {
            MessageDialog.showCommonMessage(context, ex.getLocalizedMessage());
        }
    }

    /**
     * Same setup as the two-argument constructor, but the dialog is never cancelable, so only its
     * buttons close it.
     */
    public MessageDialog(Context context) {
        super(context, R.style.iddeddchebf);
        try {
            this.context = context;
            resources = context.getResources();

            Window window = this.getWindow();
            dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.bdeehebaecb);
            dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;

            WindowManager.LayoutParams lp;
            lp = window.getAttributes();
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            window.setAttributes(lp);

            setCanceledOnTouchOutside(false);
            setCancelable(false);

        } catch (Exception ex) {
            MessageDialog.showCommonMessage(context, ex.getLocalizedMessage());
        }
    }




    /**
     * Returns silently for a null context; the alert uses the system alert window type rather than
     * an activity window and closes on a touch outside.
     */
    public static void showCommonMessage(Context context, String message) {
        if (context == null) {
            return;
        }
        AlertDialog dlg = new AlertDialog.Builder(context).setTitle(context.getString(R.string.ahaahceieap)).setMessage(message).setIcon(R.drawable.bfceajadeac).setPositiveButton(context.getString(R.string.fffccefcecd),
                new DialogCancelListener()).create();

        dlg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is built here, once, on the first show, so setters called after that do
        // not change what is shown.
        addContentView(initContentView(context), new ViewGroup.LayoutParams(dialogWidth, dialogHeight)
        );

    }

    @Override
    public void show() {
        // The context must be an Activity since it is cast here; a finishing activity, or from API
        // 17 a destroyed one, turns show into a no-op.
        Activity activity = (Activity) context;
        if (activity != null) {
            if (activity.isFinishing()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
        }
        super.show();
    }

    /**
     * Cancelling the stored JsResult lets the page's JavaScript dialog call return.
     */
    private void closeJsPrompt() {
        if (tag != null) {
            if (tag instanceof JsResult) {
                ((JsResult) tag).cancel();
            }
        }
    }

    @Override
    public void dismiss() {
        // Errors from dismissing are ignored, so the button listeners can dismiss without checks.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    private View initContentView(Context context) {

        mContext = context;
        View view = View.inflate(mContext, R.layout.cbaaadfcecc, null);

        TextView negativeButton = view.findViewById(R.id.cancel);
        TextView title = view.findViewById(R.id.tv_tips);
        TextView positiveButton = view.findViewById(R.id.sure);
        TextView contentText = view.findViewById(R.id.content_text);

        // The message is parsed as HTML, so tags in it format the text.
        contentText.setText(Html.fromHtml(messageText));
        title.setText(titleText);

        // Each button calls its stored listener with index 0 and then dismisses the dialog.
        negativeButton.setOnClickListener(new CancelClickListener(this));

        positiveButton.setOnClickListener(new SureClickListener(this));
        negativeButton.setText(negativeText);
        positiveButton.setText(positiveText);
        return view;
    }

    public MessageDialog setMessageEx(String message) {
        messageText = message;
        return this;
    }

    /**
     * The int overloads resolve the string from the context's resources at call time.
     */
    public MessageDialog setMessageEx(int messageId) {
        messageText = resources.getString(messageId);
        return this;
    }

    public MessageDialog setTitleIcon(int drawable) {
        return this;
    }

    /**
     * Stores the text and the listener; a null listener leaves the button to only dismiss.
     */
    public MessageDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public MessageDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public MessageDialog setTitleEx(CharSequence title) {
        titleText = title;
        return this;
    }

    public MessageDialog setTitleEx(int titleId) {
        titleText = resources.getString(titleId);
        return this;
    }

    public MessageDialog setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Changes only the window height and keeps dialogWidth; dialogHeight is left as it was, so a
     * content view made later in onCreate uses the old height.
     */
    public MessageDialog setHeight(int height) {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        lp.width = dialogWidth;
        lp.height = height;

        getWindow().setAttributes(lp);
        return this;

    }

    /**
     * Updates the fields as well as the window, so calling it before the first show also sizes the
     * content view.
     */
    public MessageDialog setSize(int width, int height) {
        dialogHeight = height;
        dialogWidth = width;
        Window window = this.getWindow();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        lp.width = width;
        lp.height = height;

        getWindow().setAttributes(lp);
        return this;

    }
}
