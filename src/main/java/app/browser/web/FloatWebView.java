/*
 * Builds a draggable floating browser panel. It inflates a layout, puts a SlideWebView beneath the
 * layout's other children, and wires the search area and mic icon to click listeners. When it is
 * created from a BrowserActivity, the web view's top margin follows that activity's full-screen
 * mode. As a touch listener, it moves the touched view by rewriting its FrameLayout margins and
 * reports whether the finger has travelled far enough to count as a drag.
 */
package app.browser.web;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.browser.R;
import app.browser.BrowserActivity;

public class FloatWebView extends Activity implements View.OnTouchListener {
    public Activity activity;
    public BrowserActivity host;
    public String url;
    private ProgressBar progressBar;
    private View searchBackground;
    private ImageView micIcon;
    private RelativeLayout webViewRoot;
    SlideWebView webView;
    public FrameLayout rootView;
    private int offsetX;
    private int offsetY;
    private int downX;
    private int downY;
    boolean moved;

    /**
     * The context must be an Activity or the cast fails; host stays null for any other activity,
     * which turns off the layout adjustment.
     */
    public FloatWebView(Context context) {
        activity = (Activity) context;
        if (context instanceof BrowserActivity) {
            host = (BrowserActivity) context;
        }
        initView();
    }
    public View getView() {
        // Tags the root with this instance, so the owner can be recovered from the view alone.
        rootView.setTag(this);
        return rootView;
    }
    public View initView() {
        rootView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.dfjfhhcdefb, null);
        micIcon = rootView.findViewById(R.id.mike_icon);
        searchBackground = rootView.findViewById(R.id.rl_searchbg);
        progressBar = rootView.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        webViewRoot = rootView.findViewById(R.id.rl_webview_root);
        webView = new SlideWebView(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // Index 0 puts the web view at the bottom of the container's drawing order, under the
        // views from the layout.
        webViewRoot.addView(webView, 0);
        setFullScreenWebViewLayoutParam();
        searchBackground.setOnClickListener(new SearchClickListener(this));
        micIcon.setOnClickListener(new ReloadClickListener(this));
        activity.registerForContextMenu(webViewRoot);
        return rootView;
    }

    public void setFullScreenWebViewLayoutParam() {
        int topMargin = activity.getResources().getDimensionPixelSize(R.dimen.jaideehdeed);

        // Without a BrowserActivity host there is no mode to query, so the params set in initView
        // stay in place.
        if (null == host) {
            return;
        }

        if (host.isFullScreenMode()) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = 0;
            webView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = topMargin;
            webView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int xMotion = (int) event.getRawX();
        int yMotion = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                // The offsets record where inside the view the finger landed, so MOVE keeps that
                // point under the finger; for example, leftMargin 100 and rawX 150 give offsetX
                // 50.
                offsetX = xMotion - layoutParams.leftMargin;
                offsetY = yMotion - layoutParams.topMargin;
                this.downX = xMotion;
                this.downY = yMotion;
                this.moved = false;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                layoutParams.leftMargin = xMotion - offsetX;
                layoutParams.topMargin = yMotion - offsetY;
                layoutParams.rightMargin = -250;
                layoutParams.bottomMargin = -250;
                v.setLayoutParams(layoutParams);

                // A drag is declared only after more than 10 pixels on either axis, so small
                // jitter during a tap leaves moved false.
                if (Math.abs(xMotion - downX) > 10 || Math.abs(yMotion - downY) > 10) {
                    this.moved = true;
                }

            }
            // Only MOVE reaches this redraw, since DOWN breaks out earlier.
            rootView.invalidate();
            break;
        }
        // Returning moved leaves taps to the view's own touch handling and consumes the event once
        // a drag has begun.
        return moved;
    }
    final void showSearch(String query) {
    }
    public SlideWebView getWebView() {
        return webView;
    }
}
