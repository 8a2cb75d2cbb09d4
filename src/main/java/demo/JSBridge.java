package demo;

/**
 * What the game calls on the app side.
 */
public class JSBridge {

    public static MainActivity mMainActivity;

    /**
     * The game calls this once it has loaded: the splash over the engine view goes away.
     */
    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismiss();
            }
        });
    }
}
