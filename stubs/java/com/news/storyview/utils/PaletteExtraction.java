// Stand-in for the story viewer library's (com.news.storyview) palette helper, which Maven Central
// does not serve: it backs the slide with the loaded image's average colour.
package com.news.storyview.utils;

import android.graphics.Bitmap;
import android.view.View;

public class PaletteExtraction {
    private final View view;
    private final Bitmap bitmap;

    public PaletteExtraction(View view, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
    }

    public void extract() {
        int colour = Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0);
        view.setBackgroundColor(colour | 0xFF000000);
    }
}
