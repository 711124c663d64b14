/*
 * Applies each frame of the progress animation to the page's progress bar and stores it in
 * mCurProgress, which onProgressChanged reads to decide when to finish the bar.
 */
package app.browser.web;

import android.animation.ValueAnimator;

class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final WebPageController pageController;
    ProgressAnimListener(WebPageController pageController) {
        this.pageController = pageController;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        pageController.progressBar.setProgress(progress);
        pageController.mCurProgress = progress;
    }
}
