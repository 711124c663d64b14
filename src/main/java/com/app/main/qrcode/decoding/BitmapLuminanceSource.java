/*
 * The constructor converts each ARGB pixel into one grey byte, once. Rows and the whole matrix are
 * then served from that one array, stored row by row with width bytes per row.
 */
package com.app.main.qrcode.decoding;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/** The grey levels of a bitmap's pixels, for zxing to read a picked image. */
public final class BitmapLuminanceSource extends LuminanceSource {

    private final byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = getWidth();
        int height = getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // For example, pure red 255,0,0 gives 63, pure green gives 127 and white gives 255.
            int pixel = pixels[i];
            // The alpha in the top byte is dropped, so only red, green and blue count.
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            // green counts twice, as the eye sees it brighter
            luminances[i] = (byte) ((r + 2 * g + b) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        // A caller's array is reused when it is long enough; otherwise a new one is made.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y starts at y * width, so row 2 of a 100-pixel-wide image starts at index 200.
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // This is the internal array itself, so callers must not write into it.
        return luminances;
    }
}
