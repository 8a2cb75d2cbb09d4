// Stand-in for the phone maker's sign-in SDK (stubs/: not served by any registry).
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {

    void onVivoAccountLogin(String playerName, String playerId, String extra);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
