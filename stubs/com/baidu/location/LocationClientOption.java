// Stand-in for the Baidu location SDK's LocationClientOption: the settings of a location request.
package com.baidu.location;

public final class LocationClientOption {
    String coorType = "gcj02";
    boolean isNeedAddress;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    /** Without an address the fix has no city. */
    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }

    // The other settings are taken and have no effect: the stand-in's fix comes from settings.
    public void setLocationMode(LocationMode mode) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setWifiCacheTimeOut(int millis) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setNeedNewVersionRgc(boolean need) {
    }
}
