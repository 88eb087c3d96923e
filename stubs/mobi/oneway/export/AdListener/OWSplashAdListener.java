// Stand-in for the Oneway SDK: what a splash reports.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
    void onAdShow();

    void onAdFinish();

    void onAdClick();

    void onAdError(OnewaySdkError error, String message);
}
