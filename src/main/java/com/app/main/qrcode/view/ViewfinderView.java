/*
 * onDraw recomputes the square from the view's current size on every draw. Four translucent
 * rectangles cover everything outside the square, and four white strips FRAME_WIDTH pixels wide
 * outline it from inside its edges. drawViewfinder only asks for a redraw.
 */
package com.app.main.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Lies over the camera preview: darkens it around a centred square and outlines that square, where the code is to be held. */
public final class ViewfinderView extends View {

    /**
     * Black with partial alpha, so the preview still shows through, dimmed.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFFFFFFFF;
    private static final int FRAME_WIDTH = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The side is five eighths of the shorter dimension: a 1080 by 1920 view gives 675, with
        // left 202 and top 622.
        int size = Math.min(width, height) * 5 / 8;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int right = left + size;
        int bottom = top + size;

        paint.setColor(MASK_COLOR);
        // The top and bottom bands span the full width, while the side bands span only the
        // square's height, so no area is dimmed twice.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        paint.setColor(FRAME_COLOR);
        // The border strips lie inside the square's edges, so they never overlap the mask.
        canvas.drawRect(left, top, right, top + FRAME_WIDTH, paint);
        canvas.drawRect(left, top, left + FRAME_WIDTH, bottom, paint);
        canvas.drawRect(right - FRAME_WIDTH, top, right, bottom, paint);
        canvas.drawRect(left, bottom - FRAME_WIDTH, right, bottom, paint);
    }
}
