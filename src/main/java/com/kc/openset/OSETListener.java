/*
 * Four callbacks a caller implements. onError carries a code and a message, both as strings.
 */
package com.kc.openset;

/**
 * The caller's listener for a splash, banner or interstitial ad.
 */
public interface OSETListener {
    void onShow();

    void onError(String code, String message);

    void onClick();

    void onClose();
}
