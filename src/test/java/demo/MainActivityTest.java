/*
 * Checks how MainActivity hosts the game engine under Robolectric: the full-screen window, the
 * splash, the engine options, the engine view stacked under the ad root, lifecycle forwarding, the
 * exit dialog, ExitGame and the update check with and without network. Several tests read the
 * engine through the private mPlugin field and compare content children by index, so renaming that
 * field or changing the order views are added breaks them. Network state is switched through
 * Play.network, which sets the shadow ConnectivityManager's active network.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.mivalor.wzjy5v5.vivo.R;

import layaair.game.Market.GameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the private mPlugin field by reflection; every test that needs the engine depends on
     * that name and on it holding a GameEngine.
     */
    private static GameEngine engine(MainActivity activity) throws ReflectiveOperationException {
        java.lang.reflect.Field plugin = MainActivity.class.getDeclaredField("mPlugin");
        plugin.setAccessible(true);
        return (GameEngine) plugin.get(activity);
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void startShowsSplashOverEngineAndGameHidesIt() throws Exception {
        // setup() takes the activity through create, start and resume, hence the resumed engine
        // state checked below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        GameEngine engine = engine(activity);

        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertTrue(engine.proxy instanceof RuntimeProxy);
        assertTrue(engine.mLayaGameEngine.m_pDevID instanceof MyDevID);
        assertEquals("true", engine.options.get("localize"));
        assertEquals("http://stand.alone.version/index.js", engine.options.get("gameUrl"));
        assertEquals(3, engine.initType);
        // Index 0 is the engine view and index 1 the ad root, so ads are drawn over the game.
        assertSame(engine.game_plugin_get_view(), content(activity).getChildAt(0));
        assertSame(AdSdkUtil.adRootView, content(activity).getChildAt(1));
        // Before any ad shows, the ad root sits at the top left and only wraps its content; the
        // native interstitial test expects it to fill the height once shown.
        FrameLayout.LayoutParams overlay = (FrameLayout.LayoutParams) AdSdkUtil.adRootView.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.LEFT, overlay.gravity);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, overlay.height);
        assertSame(AdSdkUtil.adRootView.findViewById(R.id.express_container), AdSdkUtil.mAdContainer);
        assertEquals("resumed", engine.state);

        // Called on the main thread, where Activity.runOnUiThread runs the action at once, so the
        // dismissal is visible without idling the looper.
        JSBridge.hideSplash();
        assertFalse(MainActivity.mSplashDialog.isShowing());

        // Lifecycle calls reach the engine, whose state string follows pause and destroy.
        controller.pause();
        assertEquals("paused", engine.state);
        controller.stop().destroy();
        assertEquals("destroyed", engine.state);
    }

    @Test
    public void backAsksToExitAndOnlyConfirmEndsTheProcess() {
        MainActivity activity = Play.start();
        // The pid is read first so ShadowProcess.wasKilled can tell whether Process.killProcess
        // was called for it.
        int pid = android.os.Process.myPid();

        // A full down and up of the back key opens the exit dialog; cancelling logs a status
        // message and leaves both the process and the activity alive.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Play.click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(pid));
        assertFalse(activity.isFinishing());
        assertTrue(Play.status().contains("取消退出"));

        // onKeyDown alone opens the dialog again; only its positive button kills the process.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Play.click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(pid));
    }

    @Test
    public void exitGameEndsTheProcessWithoutDialog() {
        Play.start();
        AdSdkUtil.ExitGame();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Null means no alert dialog was built during this test, since Robolectric resets shadow
        // state between tests.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void updateCheckOnlineStartsEngineAgainUnderAdRoot() throws Exception {
        MainActivity activity = Play.start();
        GameEngine first = engine(activity);

        // The update check with the network on rebuilds the engine: a new instance, the old view
        // gone and the new one put below the ad root, so content still has exactly two children.
        activity.checkApkUpdate(activity);

        GameEngine engine = engine(activity);
        assertNotSame(first, engine);
        assertEquals(2, content(activity).getChildCount());
        assertSame(engine.game_plugin_get_view(), content(activity).getChildAt(0));
        assertSame(AdSdkUtil.adRootView, content(activity).getChildAt(1));
    }

    @Test
    public void updateCheckOfflineAsksForNetworkSettings() {
        MainActivity activity = Play.start();
        // Offline, the check shows a dialog that touching outside cannot dismiss; its positive
        // button opens the wireless settings for a result under AR_CHECK_UPDATE.
        Play.network(false);

        activity.checkApkUpdate(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        Play.click(AlertDialog.BUTTON_POSITIVE);
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

        // Returning from settings with a cancelled result and no intent runs the check again,
        // which builds a new dialog; its negative button finishes the activity.
        activity.onActivityResult(MainActivity.AR_CHECK_UPDATE, Activity.RESULT_CANCELED, (Intent) null);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        Play.click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
