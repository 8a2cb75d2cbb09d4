// Stand-in for the game engine's APK updater (stubs/: the engine is not rebuilt here). There is no
// update server, so it answers 1: go on with this version.
package layaair.autoupdateversion;

import android.content.Context;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {

    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        callback.onReceiveValue(1);
    }
}
