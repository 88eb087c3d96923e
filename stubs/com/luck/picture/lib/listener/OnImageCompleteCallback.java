// Stand-in for PictureSelector 2.x's OnImageCompleteCallback: shows and hides a loading indicator.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
