// Stand-in for PictureSelector 2.x's long-image ImageSource: a picture to show in SubsamplingScaleImageView.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {
    final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Bitmap is the only source here, unlike the library's uri and resource ones.
     */
    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }
}
