// Stand-in for the Baidu location SDK's BDLocation: one fix.
package com.baidu.location;

public final class BDLocation {
    /** locType of a network fix. */
    static final int TYPE_NETWORK_LOCATION = 161;
    /** locType when no fix could be made (here: no location permission); latitude and longitude are then Double.MIN_VALUE. */
    static final int TYPE_CRITERIA_EXCEPTION = 62;

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String coorType;
    private final int locType;

    /**
     * Only this package can build a fix here, and its values are fixed; the SDK's BDLocation also
     * has public setters.
     */
    BDLocation(double latitude, double longitude, String city, String coorType, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.coorType = coorType;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres; the stand-in's fix is exact. */
    public float getRadius() {
        return 0f;
    }

    public String getCity() {
        return city;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }
}
