// Stand-in for the phone maker's sign-in SDK (stubs/: not served by any registry).
package com.vivo.unionsdk.open;

public class VivoConfigInfo {

    private boolean mPassPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        mPassPrivacy = passPrivacy;
    }

    public boolean isPassPrivacy() {
        return mPassPrivacy;
    }
}
