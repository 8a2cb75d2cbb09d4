/*
 * Hosts the LayaAir game and connects it to the union account SDK and the ad SDK. onCreate builds
 * the engine view, then addMainView hands this activity to AdSdkUtil and lays the ad overlay over
 * the game. The account SDK is set up only when AdSdkUtil.AgreePrivacy calls initVivoSDK. The
 * first successful login then initialises the ad SDK, and its callback prepares the ads. A
 * separate path checks the network and an optional self-managed APK update before building the
 * engine; it is entered from onActivityResult after the network settings screen returns.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.splash.LandSplashActivity;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.conch.LayaConch5;
import layaair.game.config.config;

public class MainActivity extends BaseActivity {
	
	
	/**
	 * Serves as the request code for the settings screen and as the "continue" value passed to the
	 * update callback.
	 */
	public final static int AR_CHECK_UPDATE = 1;
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Set at the end of initEngine; the lifecycle methods forward to mPlugin only when this is
     * true, because mPlugin is null before then.
     */
    boolean isLoad = false;
    boolean isExit = false;
    /**
     * An instance flag, so the ad SDK is initialised once per activity even if the account
     * callback reports several logins.
     */
    boolean isAdInit = false;
    public static SplashDialog mSplashDialog;

    /**
     * BaseActivity.onCreate calls this hook; all setup happens in onCreate below instead.
     */
    @Override protected void doInit() {}
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content view is set, which initEngine does
        // through setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // Registering before the user can agree lets AgreePrivacy reach initVivoSDK.
        AdSdkUtil.registerActivity(this);
        //初始化引擎,并在结束时 addMainView()
        initEngine();
        // Runs after initEngine, so the ad overlay is added on top of the game view that
        // setContentView installed.
        addMainView();



    }


    /**
     * AdSdkUtil.isAgreePrivacy is read at call time. AgreePrivacy calls this only after setting it
     * to true. Login results reach the game as "appLoginCallBack": "1" on success, "0" on logout
     * or cancel.
     */
    public void initVivoSDK() {
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        vivoConfigInfo.setPassPrivacy(AdSdkUtil.isAgreePrivacy);
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false ,vivoConfigInfo);

        // Each callback posts to the UI thread through AdSdkUtil.mainActivity, which addMainView
        // set during onCreate.
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String playerName, String playerId, String extra) {
                AdSdkUtil.printStatusMsg("登录成功："+ playerName + " " + playerId + " " + extra);
                DeviceIdUtil.playerName = playerName;
                DeviceIdUtil.playerId = playerId;
                AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(AdSdkUtil.LOG_TAG, "appLoginCallBack:1");
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "appLoginCallBack", "1");
                        // Only the first successful login runs the ad SDK initialisation.
                        if (!isAdInit) {
                            isAdInit = true;
                            initVivoAppAD();
                        }
                    }
                });
            }

            @Override
            public void onVivoAccountLogout(int i) {
                AdSdkUtil.printStatusMsg("登录退出");
                AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "appLoginCallBack", "0");
                    }
                });
            }

            @Override
            public void onVivoAccountLoginCancel() {
                AdSdkUtil.printStatusMsg("登录取消");
                AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "appLoginCallBack", "0");
                    }
                });
            }
        });

    }

    /**
     * Reached only from the first successful login. Each permission check returns the privacy flag
     * at the moment the SDK asks, and getLocation and getImei return null, so the app supplies
     * neither value itself.
     */
    public void initVivoAppAD() {
        //初始化vivo广告SDK
        final VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_MEDIA_ID")  //在开发者后台媒体详情页中可获取
                .setDebug(false)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return AdSdkUtil.isAgreePrivacy;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return AdSdkUtil.isAgreePrivacy;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return AdSdkUtil.isAgreePrivacy;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return AdSdkUtil.isAgreePrivacy;
                    }
                })
                .build();
        //初始化广告SDK接口
        VivoAdManager.getInstance().init(this.getApplication(), vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                AdSdkUtil.hasInitADSDK = true;
                AdSdkUtil.printStatusMsg("SDKInit  suceess");
                AdSdkUtil.initAD();
            }

            @Override
            public void failed(VivoAdError error) {
                AdSdkUtil.printStatusMsg("SDKInit failed: " + error.toString());
                AdSdkUtil.hasInitADSDK = true;
                AdSdkUtil.initAD();
            }
        });


        // Launched right after the init call, without waiting for its callback, and only when
        // privacy has been agreed.
        if (AdSdkUtil.isAgreePrivacy) {
            startActivity(LandSplashActivity.class);
        }



    }

    
    /**
     * The runtime proxy and options are set before game_plugin_init(3). The casts assume
     * GameEngine wraps a LayaConch5, whose device ID provider is replaced with MyDevID. The
     * plugin's view becomes the content view, and isLoad marks the plugin as usable.
     */
    public void initEngine(){
		mProxy = new RuntimeProxy(this);

        //        设置区别uuid的deviceIDProvider的代码， 如果有其他区别渠道， 需要区别获取uuid
        mPlugin = new GameEngine(this);
        ((LayaConch5)((GameEngine)mPlugin).mLayaGameEngine).m_pDevID = new MyDevID(this);

		
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize" , "true");
		
	   mPlugin.game_plugin_set_option("gameUrl" , "http://stand.alone.version/index.js");
       mPlugin.game_plugin_init(3);
		setContentView(mPlugin.game_plugin_get_view());        
        isLoad = true;
    }


    
	/**
	 * Returns true without checking when the config disables the network check. Otherwise it needs
	 * an active network that is both available and connected; with no active network it returns
	 * false.
	 */
	public boolean isOpenNetwork(Context context) {
		
		if(config.GetInstance().m_bCheckNetwork == false)
		{
			return true;
		}
		
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        if(connManager.getActiveNetworkInfo() != null)
		{
			return (connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected());
		}
		
		return false;
    }
	
    /**
     * Touching outside the dialog does not dismiss it. "Yes" opens the settings with request code
     * p_nType, so onActivityResult repeats the check; "No" finishes the activity.
     */
    public void settingNetwork(final Context context , final int p_nType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	 Intent intent;
                 try {
                     // Build.VERSION.SDK is the API level as a string. Above GINGERBREAD_MR1 the
                     // generic wireless settings action is used, otherwise the explicit settings
                     // component. A failed launch is caught and printed, and the activity stays
                     // open.
                     if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                     	intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                     } else {
                     	intent = new Intent();
                         ComponentName comp = new ComponentName("com.android.settings",
                                 "com.android.settings.WirelessSettings");
                         intent.setComponent(comp);
                         intent.setAction("android.intent.action.VIEW");
                     }            
                     ((Activity)context).startActivityForResult(intent,p_nType);
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity)context).finish();//退出当前的activity
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    
    
    /**
     *@brief  checkApkUpdate函数功能：检查是否有版本更新，结果通过callback返回
     */
    public void checkApkUpdate(final Context context ,  final ValueCallback<Integer> callback){
		// With a network, IsHandleUpdateAPK is read with "0" as the default. "0" passes
		// AR_CHECK_UPDATE to the callback at once; any other value lets AutoUpdateAPK decide and
		// forwards its result. Without a network, the settings dialog is shown instead.
		if (this.isOpenNetwork(context)) {
			
			   String handleUpdate =  config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
							   
			   if(!"0".equals(handleUpdate))//true:需要自己管理upadteAPK的
			   {   
			       Log.e("0", "==============Java流程 checkApkUpdate");

				   new AutoUpdateAPK(context, new ValueCallback<Integer>() {
						 @Override
						 public void onReceiveValue(Integer value){
							 Log.e("", ">>>>>>>>>>>>>>>>>>");
							 callback.onReceiveValue(value);
						 }
					});
			   }
			   else
			   {
				     Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
					 callback.onReceiveValue(AR_CHECK_UPDATE);
			   }
			
		} else {
			 this.settingNetwork(context , AR_CHECK_UPDATE);
		}
    }
    

    /**
     * The config is loaded from /assets/config.ini first, because the network test and the
     * property read both use it. AR_CHECK_UPDATE builds the engine and overlay, and any other
     * value finishes the activity. The value is unboxed for the comparison, so it must be
     * non-null.
     */
    public void checkApkUpdate(final Context context) {
    	
    	
    	//初始化游戏配置文件，从assets读取
    	InputStream localInputStream = this.getClass().getResourceAsStream("/assets/config.ini");
    	config.GetInstance().init(localInputStream);
    	
    	this.checkApkUpdate(context, new ValueCallback<Integer>() {

			@Override
			public void onReceiveValue(Integer value) {
				if(value == AR_CHECK_UPDATE)
				{
					initEngine();
					addMainView();
				}
				else
				{
					finish();
				}
			}
		});
	}

    /**
     * Must run before anything that uses AdSdkUtil.mainActivity, including initView, AgreePrivacy
     * and the account callbacks.
     */
    public void addMainView()
    {
        AdSdkUtil.mainActivity = MainActivity.this;

        AdSdkUtil.init(MainActivity.this);
        AdSdkUtil.initView();
    }
    
    @Override 
     public void onActivityResult(int requestCode, int resultCode,Intent data){
         // Only AR_CHECK_UPDATE is handled and the result code is ignored, so returning from the
         // settings screen repeats the whole check, including the dialog if the device is still
         // offline.
         switch(requestCode){
            case AR_CHECK_UPDATE:
            {
            	this.checkApkUpdate(this);
                break;
            }
         }
     }

    
    @Override
    protected void onPause() {
    	super.onPause();
    	if (isLoad)
    	{
    	    mPlugin.game_plugin_onPause();
    	}	    	
    }
    
    
    @Override
    protected void onResume() {
    	super.onResume();
    	if (isLoad)
    	{
    	    mPlugin.game_plugin_onResume();
    	}
        
    }
    
    
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	if (isLoad)
    	{
    	    mPlugin.game_plugin_onDestory();
    	}
        
    }

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //exit dialog
    	
    	if ( keyCode == KeyEvent.KEYCODE_BACK ) {
    		// The back key opens the SDK's exit confirmation; confirming kills the process, and
    		// cancelling only logs.
    		VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitCancel() {
                    // 游戏取消退出，自行处理
                    AdSdkUtil.printStatusMsg("取消退出");
                }

                @Override
                public void onExitConfirm() {
                    // 游戏确认退出，自行处理，建议直接关闭所有的游戏进程
                    AdSdkUtil.printStatusMsg("确认退出");
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
    		// Returning true consumes the back key, so the default handling that would finish the
    		// activity does not run.
    		return true;
    	}
    	
        return super.onKeyDown(keyCode,event);
    }
    

}
