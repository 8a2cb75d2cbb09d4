// Stand-in for the phone maker's ad SDK (stubs/: not served by any registry). There is no ad
// server: init marks the SDK as initialised for the app, and an ad can be had where the SDK was
// initialised for the activity's app and the device has a network.
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private Application mApplication;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        mApplication = application;
        postDelayed(callback::suceess, 0);
    }

    /** Why no ad can be had for the activity now, or null when one can. */
    public VivoAdError unavailable(Activity activity) {
        if (mApplication != activity.getApplication()) {
            return new VivoAdError(1001, "ad SDK not initialised");
        }
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new VivoAdError(1002, "no network");
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
