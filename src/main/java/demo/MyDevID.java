package demo;

import android.content.Context;
import android.provider.Settings;

import layaair.game.conch.LayaConch5;

/**
 * Gives the engine a stable id of this device: the Android id, which stays for this app on this
 * device.
 */
public class MyDevID implements LayaConch5.DevID {

    private final Context mContext;

    public MyDevID(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public String getDevID() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
