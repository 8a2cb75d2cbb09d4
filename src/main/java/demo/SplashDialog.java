package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A full-screen placeholder of one solid colour over the engine view until JSBridge.hideSplash.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        setContentView(view);
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }
}
