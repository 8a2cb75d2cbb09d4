package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import layaair.game.browser.ExportJavaFunction;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Does the engine's and the player's part for the tests. */
public final class Play {

    /** Launches MainActivity as a fresh process would. */
    public static MainActivity start() {
        AdSdkUtil.isAgreePrivacy = false;
        AdSdkUtil.hasInitADSDK = false;
        RewardVideo.Instance().isWait = false;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The player agrees to the privacy terms and answers the sign-in dialog with the button. */
    public static void agreeAndAnswerLogin(int button) {
        AdSdkUtil.AgreePrivacy();
        idle(0);
        click(button);
    }

    /** Presses the button of the latest alert dialog. */
    public static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    public static void signIn() {
        agreeAndAnswerLogin(AlertDialog.BUTTON_POSITIVE);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** What the game got through ExportJavaFunction, as class.method(value). */
    public static List<String> gameGot() {
        return logs(ExportJavaFunction.TAG);
    }

    /** What printStatusMsg reported. */
    public static List<String> status() {
        return logs(AdSdkUtil.LOG_TAG);
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
