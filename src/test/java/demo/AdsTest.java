/*
 * Drives the reward video and native interstitial ads under Robolectric on top of the ad SDK
 * stubs, using Play to launch the activity, sign in, switch the network and advance the main
 * looper. Each test starts from Play.start and Play.signIn, then compares what printStatusMsg
 * logged and what the game received against fixed lists, so the order of ad callbacks is part of
 * what is checked. Network failures show up as the stub's VivoAdError text with code 1002.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Game messages as Play.gameGot formats them, class.method(value); the argument is 1 after a
     * rewarded close and 0 after an error.
     */
    private static final String REWARDED = "demo.AdSdkUtil.InciteVideoeCloseCallback(1)";
    private static final String FAILED = "demo.AdSdkUtil.InciteVideoeErrorCallback(0)";

    /**
     * idle(0) runs the callbacks posted for now, such as a load result; idling again for
     * PLAY_MILLIS moves the looper clock far enough for callbacks posted that far ahead to run as
     * well.
     */
    private static void watchRewardVideo() {
        AdSdkUtil.loadVideoAd();
        Play.idle(0);
        Play.idle(UnifiedVivoRewardVideoAd.PLAY_MILLIS);
    }

    @Test
    public void rewardVideoShowsPreloadedAdRewardsAndLoadsNext() {
        Play.start();
        Play.signIn();
        // Cleared after sign-in so only the messages caused by watching the video are compared.
        ShadowLog.clear();

        watchRewardVideo();

        // The ad loaded at sign-in is shown at once; the onAdReady entries after onAdClose are the
        // next loads, started once the shown ad has closed.
        assertEquals(Arrays.asList("onAdShow", "onVideoStart", "onVideoCompletion", "onRewardVerify", "onAdClose",
                "onAdReady", "onAdReady"), Play.status());
        assertEquals(Arrays.asList(REWARDED), Play.gameGot());
    }

    @Test
    public void rewardVideoErrorsReachTheGameAndNextRequestLoadsAfresh() {
        Play.start();
        Play.signIn();
        // Offline after the sign-in preload succeeded: the first request plays that ad and its
        // video errors, the second finds no ad and must request a new one, which fails to load.
        Play.network(false);
        ShadowLog.clear();

        watchRewardVideo();
        watchRewardVideo();

        assertEquals(Arrays.asList("onVideoError: VivoAdError{code=1002, msg=no network}",
                "onAdFailed: VivoAdError{code=1002, msg=no network}"), Play.status());
        assertEquals(Arrays.asList(FAILED, FAILED), Play.gameGot());
    }

    @Test
    public void rewardVideoWithoutAdLoadsThenShowsWhenReady() {
        Play.start();
        // The preload at sign-in fails offline; with the network back, the request itself has to
        // load, so onAdReady comes before onAdShow.
        Play.network(false);
        Play.signIn();
        Play.network(true);
        ShadowLog.clear();

        watchRewardVideo();

        assertEquals(Arrays.asList("onAdReady", "onAdShow", "onVideoStart", "onVideoCompletion", "onRewardVerify",
                "onAdClose", "onAdReady", "onAdReady"), Play.status());
        assertEquals(Arrays.asList(REWARDED), Play.gameGot());
    }

    @Test
    public void rewardVideoRequestedWhilePreloadingShowsWhenReady() {
        Play.start();
        Play.signIn();
        // A second preload is started and still under way when the video is asked for; exactly one
        // reward message is expected.
        AdSdkUtil.initAD();
        ShadowLog.clear();

        watchRewardVideo();

        assertEquals(Arrays.asList(REWARDED), Play.gameGot());
    }

    @Test
    @Config(qualifiers = "w1920dp-h1080dp-land")
    public void nativeInterShowsCentredInContainerOverEngine() {
        MainActivity activity = Play.start();
        Play.signIn();

        AdSdkUtil.showNativeInter();
        Play.idle(0);

        ViewGroup container = AdSdkUtil.mAdContainer;
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof VivoNativeExpressView);
        RelativeLayout.LayoutParams box = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // Under the 1920 by 1080 landscape qualifier the 1080 by 540 box is centred: leftMargin
        // (1920 - 1080) / 2 = 420 and topMargin (1080 - 540) / 2 = 270.
        assertEquals(Arrays.asList(1080, 540, 420, 270), Arrays.asList(box.width, box.height, box.leftMargin, box.topMargin));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertSame(AdSdkUtil.adRootView, content.getChildAt(1));
        // At start the ad root only wraps its content (see MainActivityTest); showing the
        // interstitial makes it fill the height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, AdSdkUtil.adRootView.getLayoutParams().height);
        assertTrue(Play.status().contains("广告曝光"));
    }

    @Test
    public void nativeInterCloseEmptiesContainerAndNextShowsNewAd() {
        Play.start();
        Play.signIn();
        AdSdkUtil.showNativeInter();
        Play.idle(0);
        ViewGroup ad = (ViewGroup) AdSdkUtil.mAdContainer.getChildAt(0);

        // Clicking the first child of the express view acts as the close; the container must be
        // empty at once, without idling.
        ad.getChildAt(0).performClick();
        assertEquals(0, AdSdkUtil.mAdContainer.getChildCount());

        AdSdkUtil.showNativeInter();
        Play.idle(0);
        // A new view is expected for the next show; the closed ad is not reused.
        assertNotSame(ad, AdSdkUtil.mAdContainer.getChildAt(0));
    }

    @Test
    public void nativeInterOfflineAddsNothingAndReportsFailure() {
        Play.start();
        Play.signIn();
        Play.network(false);

        AdSdkUtil.showNativeInter();
        Play.idle(0);

        // Offline nothing is added, and the failure message carries the stub's VivoAdError text.
        assertEquals(0, AdSdkUtil.mAdContainer.getChildCount());
        assertTrue(Play.status().contains("广告加载失败:VivoAdError{code=1002, msg=no network}"));
    }
}
