// Stand-in for PictureSelector 2.x's MediaUtils: tells a long image by its size.
package com.luck.picture.lib.tools;

public final class MediaUtils {
    /** A long image is more than three times as high as it is wide. */
    public static boolean isLongImg(int width, int height) {
        return height > width * 3;
    }
}
