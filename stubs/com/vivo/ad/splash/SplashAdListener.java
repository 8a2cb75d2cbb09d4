// Stand-in for the phone maker's ad SDK (stubs/: not served by any registry).
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {

    void onADDismissed();

    void onADPresent();

    void onNoAD(AdError error);

    void onADClicked();
}
