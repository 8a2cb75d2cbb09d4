/*
 * Requests a splash ad when the activity initializes, and finishes the activity once the ad is
 * dismissed, fails to load, or is clicked. doInit has the overridable fetchSplashAd fill the
 * builder before loadAd builds from it. The clicked and paused flags are shared by the listener
 * and the lifecycle callbacks. With them, a click finishes the activity either 200 ms later while
 * still in front, or on the next resume.
 */
package demo.splash;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import demo.BaseActivity;

public class BaseSplashActivity extends BaseActivity {

    private static final String TAG = "ttad1";

    protected SplashAdParams.Builder builder;
    public boolean clicked = false;
    public boolean paused = false;
    private int mStartedCount = 0;

    @Override
    protected void doInit() {
        // fetchSplashAd must come first because loadAd calls builder.build() and builder stays
        // null until fetchSplashAd assigns it.
        fetchSplashAd();
        loadAd(this, mSplashAdListener);
    }

    protected void onStart() {
        super.onStart();
        // Counts every start, including returning after a clicked ad; needStatistics reads this
        // count.
        mStartedCount++;
    }

    protected void fetchSplashAd() {
        builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        builder.setFetchTimeout(3000);
        builder.setAppTitle("5个中文");
        builder.setAppDesc("最长8个中文字符");
        builder.setBackUrlInfo(
                new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(1);

    }

    protected VivoSplashAd vivoSplashAd;

    protected void loadAd(Activity activity, SplashAdListener splashAdListener) {

        vivoSplashAd = new VivoSplashAd(activity, splashAdListener, builder.build());
        vivoSplashAd.loadAd();
    }

    private Handler handler = new Handler();
    //开屏监听类
    private SplashAdListener mSplashAdListener = new SplashAdListener() {

        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            showTip("广告消失");
            // After a click, next() does not finish, leaving that to the delayed task or onResume.
            next();
        }

        public void onADPresent() {
            Log.d(TAG, "onADPresent");
            showTip("广告展示成功");
        }

        @Override
        public void onNoAD(AdError error) {
            Log.d(TAG, "onNoAD:" + error.getErrorMsg());
            showTip("没有广告：" + error.toString());

            // 释放开屏广告的资源
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }

            toNextActivity();
        }

        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            showTip("广告被点击");
            clicked = true;
            // If the click opened another screen, onPause sets paused before this runs and the
            // task returns early; onResume then finishes the activity.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (paused) {
                        return;
                    }
                    toNextActivity();
                }
            }, 200);
        }
    };

    private void next() {
        if (!clicked) {
            toNextActivity();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Back and Home are consumed here, so these keys cannot leave the splash.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void toNextActivity() {
        finish();
    }

    protected void onPause() {
        super.onPause();
        paused = true;
    }

    protected void onResume() {
        super.onResume();
        paused = false;
        if (clicked) {
            toNextActivity();
        }
    }

    @Override
    public boolean needStatistics(boolean isDefaultChild) {
        // Default children report true only before the first onStart (count 0); others report true
        // until the second onStart (count below 2).
        return isDefaultChild ? mStartedCount < 1 : mStartedCount < 2;
    }

}
