// Stand-in for PictureSelector 2.x's LocalMedia: one picked image, as the stand-in picker returns it.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Serializable here, where PictureSelector's LocalMedia is Parcelable.
 */
public class LocalMedia implements Serializable {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The compressed copy's path (the picked file's own path when it was under the compress size), null without compress. */
    public String getCompressPath() {
        return compressPath;
    }
}
