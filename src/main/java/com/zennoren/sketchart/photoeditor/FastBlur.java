package com.zennoren.sketchart.photoeditor;

import android.graphics.Bitmap;

/** A box blur: each channel of a pixel becomes the mean of the pixels within radius of it. */
public class FastBlur {

    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] rows = new int[w * h];
        for (int y = 0; y < h; y++) {
            blurLine(pixels, rows, y * w, 1, w, radius);
        }
        for (int x = 0; x < w; x++) {
            blurLine(rows, pixels, x, w, h, radius);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Blurs the length pixels of in that start at start and lie step apart, into out. */
    private static void blurLine(int[] in, int[] out, int start, int step, int length, int radius) {
        for (int i = 0; i < length; i++) {
            int from = Math.max(0, i - radius);
            int to = Math.min(length - 1, i + radius);
            int[] sum = new int[4];
            for (int j = from; j <= to; j++) {
                int pixel = in[start + j * step];
                for (int c = 0; c < 4; c++) {
                    sum[c] += (pixel >>> (c * 8)) & 0xff;
                }
            }
            int count = to - from + 1;
            int blurred = 0;
            for (int c = 0; c < 4; c++) {
                blurred |= (sum[c] / count) << (c * 8);
            }
            out[start + i * step] = blurred;
        }
    }
}
