// Stand-in for the phone maker's sign-in SDK (stubs/: not served by any registry). There is no
// account server: a plain dialog signs in a local guest player, or cancels.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * In this stub, initSdk ignores its context and debug flag, and registerAccountCallback ignores
 * its activity. The real SDK starts from that context, and no account service is reached here.
 */
public class VivoUnionSDK {

    public static final String TAG = "VivoUnionSDK";
    public static String appId;
    public static VivoConfigInfo configInfo;
    public static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.configInfo = configInfo;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void onPrivacyAgreed(Context context) {
        Log.i(TAG, "onPrivacyAgreed");
    }

    public static void login(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setMessage("以游客身份登录")
                .setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> {
                    if (accountCallback != null) {
                        accountCallback.onVivoAccountLogin("Guest", UUID.randomUUID().toString(), "");
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (accountCallback != null) {
                        accountCallback.onVivoAccountLoginCancel();
                    }
                })
                .show();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
