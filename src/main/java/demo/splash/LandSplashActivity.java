/*
 * Reuses the base splash flow with orientation value 2 instead of 1.
 */
package demo.splash;

public class LandSplashActivity extends BaseSplashActivity {

    @Override
    public void fetchSplashAd() {
        super.fetchSplashAd();
        builder.setSplashOrientation(2);
    }

}
