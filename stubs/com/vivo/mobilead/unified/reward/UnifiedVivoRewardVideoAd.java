// Stand-in for the phone maker's ad SDK (stubs/: not served by any registry). The video is a
// full-screen placeholder of one colour that plays for a few seconds; an ad shows only once loaded.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * The AdParams argument is ignored in this stub, unlike the real SDK, which takes its ad request
 * settings from those params; no ad is fetched, and loading succeeds exactly when unavailable
 * returns null for the activity.
 */
public class UnifiedVivoRewardVideoAd {

    public static final long PLAY_MILLIS = 3000;
    private final Activity mActivity;
    private final UnifiedVivoRewardVideoAdListener mListener;
    private MediaListener mMediaListener;
    private boolean mReady;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().unavailable(mActivity);
        VivoAdManager.postDelayed(() -> {
            if (error == null) {
                mReady = true;
                mListener.onAdReady();
            } else {
                mListener.onAdFailed(error);
            }
        }, 0);
    }

    public void showAd(Activity activity) {
        VivoAdError error = VivoAdManager.getInstance().unavailable(activity);
        if (error != null) {
            mMediaListener.onVideoError(error);
            return;
        }
        if (!mReady) {
            return;
        }
        Dialog video = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        View screen = new View(activity);
        screen.setBackgroundColor(Color.rgb(0x6A, 0x1B, 0x9A));
        video.setContentView(screen);
        video.setCancelable(false);
        video.show();
        mListener.onAdShow();
        mMediaListener.onVideoStart();
        VivoAdManager.postDelayed(() -> {
            video.dismiss();
            mMediaListener.onVideoCompletion();
            mListener.onRewardVerify();
            mListener.onAdClose();
        }, PLAY_MILLIS);
    }
}
