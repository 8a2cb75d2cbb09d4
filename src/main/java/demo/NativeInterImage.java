/*
 * Loads a native express ad and shows it in AdSdkUtil's shared ad container. initAdParams must run
 * first, which AdSdkUtil.initAD does; it captures the container and builds the placement
 * parameters. Each loadAd then creates a new ad object. Its listener puts the ready view in the
 * container, sizes the container to a box centred on the screen, and re-attaches the ad root view
 * over the game. The single instance is created on the first call to Instance.
 */
package demo;

import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeInterImage {

    private UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * Copy of AdSdkUtil.mAdContainer taken in initAdParams; it is null until then.
     */
    public static ViewGroup container;
    private AdParams.Builder builder;

    private static NativeInterImage instance = null;

    public static NativeInterImage Instance() {
        if (instance == null) {
            instance = new NativeInterImage();
        }

        return instance;
    }

    public void initAdParams() {

        container = AdSdkUtil.mAdContainer;

        builder = new AdParams.Builder("YOUR_NATIVE_POSITION_ID");
        builder.setVideoPolicy(0);

        builder.setNativeExpressWidth(240);
        builder.setNativeExpressHegiht(180);
    }

    public void loadAd() {
        // builder must already be set by initAdParams; each call replaces the previous ad object.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(AdSdkUtil.mainActivity, builder.build(), expressAdListener);
        nativeExpressAd.loadAd();
    }

    private UnifiedVivoNativeExpressAdListener expressAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView expressView) {
            AdSdkUtil.printStatusMsg("广告加载成功");
            // Clearing the container first keeps at most one ad view in it.
            container.removeAllViews();
            container.addView(expressView);

            Display display = AdSdkUtil.mainActivity.getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            int screenWidth = outSize.x;
            int screenHeight = outSize.y;
            AdSdkUtil.printStatusMsg("x   y   "+screenWidth + "    " + screenHeight);
            // The box is screen height wide and half screen height tall, centred. For example, on
            // a 1920 x 1080 screen: left (1920-1080)/2 = 420, top (1080-540)/2 = 270, width 1080,
            // height 540.
            changeView((screenWidth-screenHeight)/2, (screenHeight-screenHeight/2)/2, screenHeight,  screenHeight/2);


            AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // MATCH_PARENT here, instead of initView's content height, makes the root
                    // cover the whole screen while an ad is shown.
                    FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    flp.gravity = Gravity.TOP | Gravity.LEFT;
                    // 根视图已在initView中添加过，重新添加前需先从原父布局移除
                    if (AdSdkUtil.adRootView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) AdSdkUtil.adRootView.getParent()).removeView(AdSdkUtil.adRootView);
                    }
                    AdSdkUtil.mainActivity.addContentView(AdSdkUtil.adRootView, flp);
                    AdSdkUtil.adRootView.invalidate();
                }
            });
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            AdSdkUtil.printStatusMsg("广告加载失败:" + vivoAdError.toString());
        }

        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            AdSdkUtil.printStatusMsg("广告被点击");
        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            AdSdkUtil.printStatusMsg("广告曝光");
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            AdSdkUtil.printStatusMsg("广告被关闭");
            // Closing empties the container but leaves the root view attached.
            container.removeAllViews();
        }
    };

    /**
     * Posts to the UI thread; the margins and size apply to AdSdkUtil.mAdContainer at the next
     * layout pass.
     */
    public void changeView(final int left,final int top,final int mWidth,final int mHeight) {

        AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mWidth,mHeight);

                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                AdSdkUtil.mAdContainer.setLayoutParams(layoutParams);
            }
        });

    }


}
