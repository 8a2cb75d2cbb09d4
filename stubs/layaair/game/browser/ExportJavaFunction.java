// Stand-in for the game engine's call into the game (stubs/: the engine is not rebuilt here). With
// no game script to run, each call is logged as class.method(value), so a run can read what the
// game got.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {

    public static final String TAG = "ExportJavaFunction";

    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i(TAG, cls.getName() + "." + method + "(" + value + ")");
    }
}
