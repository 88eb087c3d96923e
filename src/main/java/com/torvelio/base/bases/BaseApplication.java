package com.torvelio.base.bases;

import android.app.Application;
import android.content.Context;

/**
 * Application base that hands out the application context.
 */
public class BaseApplication extends Application {
    public static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
