/*
 * Full-width, non-cancelable dialog that shows a native express ad in a container above confirm
 * and cancel buttons. The constructor sizes the window to CommonUtils.screenWidth by WRAP_CONTENT
 * and inflates the content view at once, so setPositiveButton and setAd can be called before show.
 * onCreate then attaches that same view with the same size. show does nothing when the owning
 * activity is finishing or destroyed, and dismiss swallows exceptions. Setup errors in the
 * constructor are shown through showCommonMessage instead of being thrown.
 */
package app.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.base.BaseDialog;
import app.browser.util.CommonUtils;

public class AdDialog extends BaseDialog {
    private View contentView;
    //默认
    private int dialogWidth = 0;
    /**
     * The constructor replaces this with WRAP_CONTENT, so 300 stays in effect only if setup fails
     * before that assignment.
     */
    private int dialogHeight = 300;
    private TextView confirmButton;
    private TextView cancelButton;
    private RelativeLayout adContainer;
    /**
     * Set by setPositiveButton and null until then.
     */
    DialogInterface.OnClickListener positiveListener = null;
    protected Context context;
    protected Resources resources;

    public AdDialog(Context context) {
        super(context, R.style.iddeddchebf);
        // A failure anywhere in setup, for example a view missing from the layout, is caught and
        // shown as an alert, which can leave contentView or the button fields null.
        try {
            this.context = context;
            resources = context.getResources();
            Window window = getWindow();
            dialogWidth = CommonUtils.screenWidth;
            dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            window.setAttributes(lp);
            this.setCanceledOnTouchOutside(false);
            contentView = initContentView(context);
            this.setCancelable(false);
        } catch (Exception e) {
            showCommonMessage(context, e.getLocalizedMessage());
        }
    }

    /**
     * Returns quietly on a null context; otherwise shows an alert with the given message and one
     * button handled by DialogCancelListener, also closable by touching outside.
     */
    public static void showCommonMessage(Context context, String message) {
        if (context == null) return;
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.ahaahceieap))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.fffccefcecd), new DialogCancelListener())
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the size chosen in the constructor, normally screenWidth by WRAP_CONTENT.
        addContentView(contentView, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
    }

    @Override
    public void show() {
        // Requires the dialog to have been built with an Activity context, otherwise this cast
        // throws.
        Activity activity = (Activity) this.context;
        if (activity != null) {
            if (activity.isFinishing()) {
                return;
            }
            // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return;
            }
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog whose window is no longer attached can throw; the exception is
        // discarded so callers need no guard.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    private View initContentView(Context mContext) {
        this.mContext = mContext;
        View view = View.inflate(mContext, R.layout.djhiaffcecd, null);
        adContainer = view.findViewById(R.id.rl_content);
        confirmButton = view.findViewById(R.id.tv_confirm);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton.setOnClickListener(new AdDialogSureClickListener(this));
        cancelButton.setOnClickListener(new AdDialogCancelClickListener(this));
        return view;
    }

    /**
     * Returns this for chaining; the listener is stored either way, but the text is applied only
     * if the confirm button was found during setup.
     */
    public AdDialog setPositiveButton(String text, DialogInterface.OnClickListener onClickListener) {
        this.positiveListener = onClickListener;
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
        return this;
    }

    /**
     * A non-null ad replaces whatever the container held and makes it visible, null hides the
     * container, and nothing happens if the container was never found.
     */
    public void setAd(TTNativeExpressAd ttBannerViewAd) {
        if (adContainer != null) {
            if (ttBannerViewAd != null) {
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(ttBannerViewAd.getExpressAdView());
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }
}
