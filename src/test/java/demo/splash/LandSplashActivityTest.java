/*
 * Checks LandSplashActivity against the VivoSplashAd stub, which puts a coloured view over the
 * activity and posts onADDismissed after SHOW_MILLIS. The activity is built by hand after sign-in,
 * since Robolectric records the intent sign-in starts but does not launch it; building it without
 * sign-in leaves the ad SDK uninitialised for this test's application. The tests cover when the
 * activity finishes after a dismissal or a tap, the tip shown when no ad comes, and key and
 * statistics handling.
 */
package demo.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.vivo.mobilead.splash.VivoSplashAd;

import demo.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LandSplashActivityTest {

    /** Signs in from MainActivity and starts the splash screen that sign-in asks for. */
    private static ActivityController<LandSplashActivity> splashAfterSignIn() {
        // Signing in calls the SDK init with this test's application, so unavailable finds the SDK
        // initialised and the splash gets an ad.
        Play.start();
        Play.signIn();
        return Robolectric.buildActivity(LandSplashActivity.class).setup();
    }

    /**
     * Child 0 of the content is the stub's ad view, whose click listener calls onADClicked.
     */
    private static void tapAd(LandSplashActivity splash) {
        ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    @Test
    public void splashAfterSignInShowsLandscapeAdAndFinishesWhenDismissed() {
        LandSplashActivity splash = splashAfterSignIn().get();

        // The builder kept by the activity is asked for the orientation set on it.
        assertEquals(2, splash.builder.build().getSplashOrientation());
        assertEquals("广告展示成功", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        // The stub posts onADDismissed SHOW_MILLIS after showing; only then does the activity
        // finish.
        Play.idle(VivoSplashAd.SHOW_MILLIS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutAdSdkClosesAndFinishesWithTip() {
        // Without sign-in, unavailable returns code 1001 because the SDK was initialised for no
        // application of this test; loadAd reports it before adding a view, and the activity
        // finishes with a tip holding that AdError text.
        LandSplashActivity splash = Robolectric.buildActivity(LandSplashActivity.class).setup().get();

        assertTrue(splash.isFinishing());
        assertEquals(0, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        assertEquals("没有广告：AdError{code=1001, msg=ad SDK not initialised}", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapFinishesOnReturnOrAfterDelayButNotOnDismiss() {
        // After a tap, the dismissal posted for SHOW_MILLIS does not finish a paused activity;
        // coming back to it does.
        ActivityController<LandSplashActivity> left = splashAfterSignIn();
        tapAd(left.get());
        left.pause();
        Play.idle(VivoSplashAd.SHOW_MILLIS);
        assertFalse(left.get().isFinishing());
        left.resume();
        assertTrue(left.get().isFinishing());

        // The sign-in above still holds for this test's application, so a new splash shows an ad
        // too; a tap without leaving finishes it after exactly 200 ms, not 199.
        LandSplashActivity stayed = Robolectric.buildActivity(LandSplashActivity.class).setup().get();
        tapAd(stayed);
        Play.idle(199);
        assertFalse(stayed.isFinishing());
        Play.idle(1);
        assertTrue(stayed.isFinishing());

        ActivityController<LandSplashActivity> back = Robolectric.buildActivity(LandSplashActivity.class).setup();
        // A pause and resume before the tap do not count as returning; the 200 ms finish still
        // follows the tap.
        back.pause().resume();
        tapAd(back.get());
        Play.idle(200);
        assertTrue(back.get().isFinishing());
    }

    @Test
    public void backAndHomeAreConsumedAndStatisticsCountStarts() {
        ActivityController<LandSplashActivity> controller = splashAfterSignIn();
        LandSplashActivity splash = controller.get();

        // Back and home are consumed, returning true, and neither finishes the activity.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());
        // needStatistics(false) is true on the first start and false after a restart;
        // needStatistics(true) is false.
        assertTrue(splash.needStatistics(false));
        assertFalse(splash.needStatistics(true));
        controller.pause().stop().restart();
        assertFalse(splash.needStatistics(false));
    }
}
