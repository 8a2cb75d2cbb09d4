// Stand-in for the phone maker's sign-in SDK (stubs/: not served by any registry).
package com.vivo.unionsdk.open;

public interface VivoExitCallback {

    void onExitCancel();

    void onExitConfirm();
}
