// Stand-in for the Baidu location SDK's LocationClient: start() gives one fix from the system properties stub.location.lat, stub.location.lng and stub.location.city (default 39.9087, 116.3975, 北京市), on a background thread as the SDK does.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's client also has requestLocation, isStarted and unRegisterLocationListener, which this
 * class lacks.
 */
public final class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption locationOption) {
        option = locationOption;
    }

    /** Without a location permission the fix fails, as the SDK's does (Double.MIN_VALUE coordinates). */
    public void start() {
        started = true;
        new Thread(() -> {
            BDLocation fix;
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                fix = new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null, option.coorType, BDLocation.TYPE_CRITERIA_EXCEPTION);
            } else {
                // The coordinates come back unchanged whatever coorType is set, while the SDK
                // gives them in the coordinate system the option names.
                fix = new BDLocation(Double.parseDouble(System.getProperty("stub.location.lat", "39.9087")),
                        Double.parseDouble(System.getProperty("stub.location.lng", "116.3975")),
                        option.isNeedAddress ? System.getProperty("stub.location.city", "北京市") : null,
                        option.coorType, BDLocation.TYPE_NETWORK_LOCATION);
            }
            for (BDAbstractLocationListener listener : listeners) {
                if (started) {
                    listener.onReceiveLocation(fix);
                }
            }
        }, "LocationClient").start();
    }

    public void stop() {
        started = false;
    }
}
