// Stand-in for PictureSelector 2.x's long-image ImageViewState: the scale, centre and orientation to start from (the stand-in view always starts from the whole image).
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public final class ImageViewState {
    public ImageViewState(float scale, PointF center, int orientation) {
    }
}
