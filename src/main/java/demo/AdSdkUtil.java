/*
 * Static hub shared by the main activity, the ad classes and the game's JavaScript bridge: it
 * holds the activity, the ad overlay views, the privacy flag and the stored agreement.
 * MainActivity.addMainView must set mainActivity and call initView before the entry points below
 * are used, since they all post through that activity. AgreePrivacy sets the flag, initialises the
 * union SDK through the registered activity, reports agreement once per install using the stored
 * value "1", then starts login. initAD prepares both ad kinds once the ad SDK has finished
 * initialising.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.unionsdk.open.VivoUnionSDK;
import com.mivalor.wzjy5v5.vivo.R;

import layaair.game.browser.ExportJavaFunction;

public class AdSdkUtil {

    /**
     * Root of the inflated banner_express layout; NativeInterImage re-attaches it full screen
     * whenever a native ad becomes ready.
     */
    public static View adRootView;
    /**
     * Container inside adRootView that NativeInterImage fills with the ad view and positions by
     * margins.
     */
    public static ViewGroup mAdContainer;

    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mainActivity;
    /**
     * Set by registerActivity; AgreePrivacy initialises the union SDK and reports agreement only
     * when this is non-null.
     */
    private static MainActivity mactivity;
    //是否同意协议 登录的时候用

    public static SharedPreferences preferences;
    /**
     * MainActivity reads this at call time for the SDK privacy pass and for each ad permission
     * check.
     */
    public static boolean isAgreePrivacy = false;
    /**
     * Makes doInit a no-op after its first call.
     */
    private static boolean sInit;
    public static String LOG_TAG = "ttad";

    /**
     * MainActivity sets this in both ad SDK init callbacks, on success and on failure alike.
     */
    public static boolean hasInitADSDK = false;

    public static void init(Context ctx) {
        doInit(ctx);
    }

    private static void doInit(Context ctx) {
        if (sInit) {
            return;
        }

        sInit = true;
    }


    /**
     * The flag is set before the task is posted, so initVivoSDK reads true. preferences is opened
     * inside the posted task, so getInfo and savaInfo work only after that task has run.
     */
    public static void AgreePrivacy() {
        isAgreePrivacy = true;
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                preferences = mainActivity.getSharedPreferences("AdIDKey", Context.MODE_PRIVATE);
                if (mactivity != null) {
                    mactivity.initVivoSDK();
                    // getInfo returns "0" when nothing is stored, so the first agreement stores
                    // "1" and reports it, and later agreements skip the report.
                    if(Integer.parseInt(getInfo())!=1) {

                        savaInfo("1");
                        //调用上报接口，当用户同意自定义隐私协议后，调用上报，部分媒体需要
                        VivoUnionSDK.onPrivacyAgreed(mainActivity);
                    }
                }
                // Login is requested whether or not an activity was registered through registerActivity.
                VivoUnionSDK.login(mainActivity);
            }
        });

    }

    public static void registerActivity(MainActivity activity) {
        mactivity = activity;
    }



    public static void printStatusMsg(String msg) {
        Log.d(LOG_TAG, msg);
    }



    /**
     * Stores under the key "isAgreePrivacy" and writes synchronously with commit; preferences must
     * already be opened by AgreePrivacy.
     */
    public static void savaInfo(String infor)
    {
        SharedPreferences.Editor editor = preferences.edit();//获取编辑器
        editor.putString("isAgreePrivacy",infor);
        editor.commit();
    }

    public static String getInfo()
    {
        return preferences.getString("isAgreePrivacy","0");
    }

    /**
     * Adds the layout as an extra content view on top of the game view, full width, content
     * height, top-left.
     */
    public static void initView(){
        adRootView = LayoutInflater.from(AdSdkUtil.mainActivity.getApplicationContext())
                .inflate(R.layout.banner_express, null, false);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.TOP | Gravity.LEFT;

        AdSdkUtil.mainActivity.addContentView(adRootView, flp);

        mAdContainer = adRootView.findViewById(R.id.express_container);
        adRootView.invalidate();
    }



    /**
     * Reports a successful login ("1") to the game without going through the SDK login.
     */
    public static void doLogin1() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "appLoginCallBack", "1");
            }
        });
    }

    /**
     * Ends the process at once, without finishing the activity.
     */
    public static void ExitGame()
    {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 初始化广告相关
     * 包括激励视频、原生插屏
     */
    public static void initAD()
    {

        // On the UI thread, RewardVideo builds its parameters and starts loading its first video,
        // while NativeInterImage only builds parameters and captures mAdContainer, so initView
        // must have run first.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardVideo.Instance().initAdParams();
                NativeInterImage.Instance().initAdParams();
            }
        });
    }

    /**
     * Unlike the other entry points, this does not post to the UI thread; RewardVideo either shows
     * a loaded ad or waits for one.
     */
    public static void loadVideoAd()
    {
        RewardVideo.Instance().showAd();
    }

    /**
     * Each call creates and loads a new native ad; its listener places the view once it is ready.
     */
    public static void showNativeInter()
    {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeInterImage.Instance().loadAd();
            }
        });
    }

}
