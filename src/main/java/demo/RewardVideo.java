/*
 * Keeps one rewarded video ready and shows it when the game asks, reporting the reward and errors
 * to the game's JavaScript. initAdParams builds the placement and starts the first load. The load
 * and media listeners then drive the isReady, isWait and rewarded flags: they reload after
 * completion or close, and drop the ad object after a failure so the next showAd starts a fresh
 * load. Reward callbacks are posted to the UI thread and go through rewardOnce, so each showAd
 * reports at most one reward.
 */
package demo;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import layaair.game.browser.ExportJavaFunction;

/**
 * 激励视频
 */
public class RewardVideo {

    /**
     * Set to null after a load or playback error; showAd then starts a new load.
     */
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private AdParams adParams;


    private static RewardVideo instance = null;

    public static RewardVideo Instance() {
        if (instance == null) {
            instance = new RewardVideo();
        }

        return instance;
    }

    /**
     * Called through AdSdkUtil.initAD on the UI thread, after the ad SDK init callback has fired.
     */
    protected void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        adParams = builder.build();
        loadAd();
    }

    protected void loadAd() {
        // Cleared before each load, so showAd waits for onAdReady from this new ad object.
        isReady = false;
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(AdSdkUtil.mainActivity, adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {

        @Override
        public void onAdReady() {
            AdSdkUtil.printStatusMsg("onAdReady");
            isReady = true;
            // Shows a request that showAd left pending. For example, showAd during a load sets
            // isWait and starts no second load, because the object is not null; this callback then
            // shows the ad.
            if (isWait && vivoRewardVideoAd != null) {
                isWait = false;
                vivoRewardVideoAd.showAd(AdSdkUtil.mainActivity);
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            AdSdkUtil.printStatusMsg("onAdFailed: " + vivoAdError.toString());
            AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeErrorCallback", "0");
                }
            });
            // With the reference dropped, the next showAd calls loadAd; the game receives
            // InciteVideoeErrorCallback "0".
            vivoRewardVideoAd = null;
        }

        @Override
        public void onAdClick() {
            AdSdkUtil.printStatusMsg("onAdClick");
        }

        @Override
        public void onAdShow() {
            AdSdkUtil.printStatusMsg("onAdShow");
        }

        @Override
        public void onAdClose() {
            // A fresh ad starts loading after close, so the next request can show without waiting.
            loadAd();
            AdSdkUtil.printStatusMsg("onAdClose");
        }

        @Override
        public void onRewardVerify() {
            AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // onVideoCompletion rewards too, so whichever comes first rewards the ad.
                    rewardOnce();
                }
            });
            AdSdkUtil.printStatusMsg("onRewardVerify");
        }
    };

    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            AdSdkUtil.printStatusMsg("onVideoStart");
        }

        @Override
        public void onVideoPause() {
            AdSdkUtil.printStatusMsg("onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            AdSdkUtil.printStatusMsg("onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            AdSdkUtil.printStatusMsg("onVideoError: " + vivoAdError.toString());

            AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeErrorCallback", "0");
                }
            });
            vivoRewardVideoAd = null;
        }

        @Override
        public void onVideoCompletion() {
            AdSdkUtil.printStatusMsg("onVideoCompletion");
            AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardOnce();
                }
            });
            // Loading starts right after completion, which replaces the ad object and clears
            // isReady.
            loadAd();
        }

        @Override
        public void onVideoCached() {
            AdSdkUtil.printStatusMsg("onVideoCached");
        }


    };
    /**
     * Set by showAd when no loaded ad is available, and cleared when the ad is shown.
     */
    public boolean isWait = false;
    private boolean isReady = false;
    /**
     * Reset by showAd and set by the first of onRewardVerify or onVideoCompletion.
     */
    private boolean rewarded = false;

    /**
     * Sends "InciteVideoeCloseCallback" "1" to the game once per showAd.
     */
    private void rewardOnce() {
        if (!rewarded) {
            rewarded = true;
            ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeCloseCallback", "1");
        }
    }

    /**
     * A loaded ad is shown directly. Otherwise isWait lets onAdReady show the ad, and a load starts
     * unless one is already in progress.
     */
    protected void showAd() {
        // Resetting here keeps the previous ad's reward from blocking this one.
        rewarded = false;
        if (vivoRewardVideoAd != null && isReady) {
            isWait = false;
            vivoRewardVideoAd.showAd(AdSdkUtil.mainActivity);
        } else {
            isWait = true;
            if (vivoRewardVideoAd == null) {
                this.loadAd();
            }
        }
    }

}
