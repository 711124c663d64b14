/*
 * Updates a header and the web view on every frame of a collapse animation.
 */
package app.browser.web;

import android.animation.ValueAnimator;

class CollapseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final SlideWebView slideWebView;

    CollapseAnimatorListener(SlideWebView slideWebView) {
        this.slideWebView = slideWebView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For animated value v, the header offset is -slideHeight·v, its alpha is 1-v, and the web
        // view offset is slideHeight·(1-v). With slideHeight 200 and v 0.25, that gives -50, 0.75
        // and 150. The cast assumes a float animator.
        float value = (Float) animation.getAnimatedValue();
        slideWebView.twoHeadLayout.setTranslationY(-slideWebView.slideHeight * value);
        slideWebView.twoHeadLayout.setAlpha(1 - value);
        slideWebView.setTranslationY(slideWebView.slideHeight * (1 - value));
    }
}
