/*
 * View contract used to show and hide a loading message.
 */
package com.torvelio.base.bases;

public interface BaseView {

    void showLoading(String loadingMsg);

    void stopLoading();
}
