// Stand-in for the phone maker's ad SDK (stubs/: not served by any registry).
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {

    private final Activity mActivity;
    private final UnifiedVivoNativeExpressAdListener mListener;

    /**
     * Params are ignored in this stub; the SDK uses their position id and size.
     */
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().unavailable(mActivity);
        VivoAdManager.postDelayed(() -> {
            if (error == null) {
                mListener.onAdReady(new VivoNativeExpressView(mActivity, mListener));
            } else {
                mListener.onAdFailed(error);
            }
        }, 0);
    }
}
