// Stand-in for the game engine (stubs/: the engine is not rebuilt here). It keeps what the app
// hands it and shows a plain view of one colour where the game would render.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.conch.LayaConch5;

public class GameEngine implements IPlugin {

    public LayaConch5 mLayaGameEngine = new LayaConch5();
    public IPluginRuntimeProxy proxy;
    public final Map<String, String> options = new HashMap<>();
    public int initType;
    public String state = "created";
    private final Context mContext;
    private View mView;

    public GameEngine(Context context) {
        mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int type) {
        initType = type;
        mView = new View(mContext);
        mView.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        state = "paused";
    }

    @Override
    public void game_plugin_onResume() {
        state = "resumed";
    }

    @Override
    public void game_plugin_onDestory() {
        state = "destroyed";
    }
}
