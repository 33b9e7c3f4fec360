/*
 * Holds the running Application in a static field set in onCreate; getInstance returns null until
 * then.
 */
package com.quavaro.usnews;

import android.app.Application;

public class MyApplication extends Application {

    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static MyApplication getInstance() {
        return mInstance;
    }
}
