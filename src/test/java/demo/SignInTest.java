/*
 * Checks sign-in from the privacy agreement to the game's login callback: what is stored and
 * reported, the player set in DeviceIdUtil, ad start-up and the splash activity started after
 * success, and that cancelling starts none of these. privacyReports counts the messages the SDK
 * stub logs under its tag.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.splash.LandSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static int privacyReports() {
        return Play.logs(VivoUnionSDK.TAG).size();
    }

    @Test
    public void agreeingAndSigningInReachesTheGameAndStartsAds() {
        MainActivity activity = Play.start();
        Play.signIn();

        // Agreement persists as the string "1" in the AdIDKey preferences, and the SDK config is
        // marked as past privacy.
        assertEquals("1", activity.getSharedPreferences("AdIDKey", Context.MODE_PRIVATE).getString("isAgreePrivacy", null));
        assertTrue(VivoUnionSDK.configInfo.isPassPrivacy());
        assertEquals(1, privacyReports());
        assertEquals("Guest", DeviceIdUtil.playerName);
        // The player id is checked by its length only, 36 characters.
        assertEquals(36, DeviceIdUtil.playerId.length());
        assertEquals("[demo.AdSdkUtil.appLoginCallBack(1)]", Play.gameGot().toString());
        assertTrue(AdSdkUtil.hasInitADSDK);
        // The native interstitial is given the same container the activity built.
        assertSame(AdSdkUtil.mAdContainer, NativeInterImage.container);
        assertTrue(Play.status().contains("onAdReady"));
        assertEquals(LandSplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyAgreementIsReportedOnFirstAgreementOnly() {
        Play.start();
        AdSdkUtil.AgreePrivacy();
        AdSdkUtil.AgreePrivacy();
        // Play.start clears the in-memory agreement flag but leaves the stored preference, so the
        // single report shows that a new launch does not report the agreement again.
        Play.start();
        AdSdkUtil.AgreePrivacy();
        Play.idle(0);

        assertEquals(1, privacyReports());
    }

    @Test
    public void cancellingSignInTellsTheGameAndStartsNoAds() {
        MainActivity activity = Play.start();
        Play.agreeAndAnswerLogin(AlertDialog.BUTTON_NEGATIVE);

        assertEquals("[demo.AdSdkUtil.appLoginCallBack(0)]", Play.gameGot().toString());
        assertFalse(AdSdkUtil.hasInitADSDK);
        // Cancelling also starts no splash activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // doLogin1 can still be called afterwards; its success callback is the game's second
        // message.
        AdSdkUtil.doLogin1();
        assertEquals("demo.AdSdkUtil.appLoginCallBack(1)", Play.gameGot().get(1));
    }
}
