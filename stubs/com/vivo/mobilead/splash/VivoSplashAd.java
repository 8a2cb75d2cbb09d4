// Stand-in for the phone maker's ad SDK (stubs/: not served by any registry). The splash ad is a
// placeholder of one colour over the activity, dismissed after a few seconds.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoSplashAd {

    public static final long SHOW_MILLIS = 3000;
    private final Activity mActivity;
    private final SplashAdListener mListener;
    private View mAdView;

    /**
     * The params argument is dropped, so orientation, timeout and position id change nothing in
     * this stub; the SDK uses them to request the splash.
     */
    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().unavailable(mActivity);
        if (error != null) {
            mListener.onNoAD(new AdError(error.getCode(), error.getMsg()));
            return;
        }
        mAdView = new View(mActivity);
        mAdView.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
        mAdView.setOnClickListener(view -> mListener.onADClicked());
        mActivity.addContentView(mAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mListener.onADPresent();
        VivoAdManager.postDelayed(mListener::onADDismissed, SHOW_MILLIS);
    }

    public void close() {
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
    }
}
