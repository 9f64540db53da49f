package com.garnodor.photolab.editor;

import android.graphics.Bitmap;

/**
 * One saved image and its file name. The bitmap is null when the file does not decode.
 */
public class CreationItem {
    Bitmap image;
    String title;

    public CreationItem(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }
}
