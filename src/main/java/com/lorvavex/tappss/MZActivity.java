/*
 * Connects the Unity game to the higame SDK and to outside apps. Unity calls the public methods
 * with its current activity. The SDK methods post their work to that activity's UI thread and
 * return at once, so results arrive later through listeners. Login, payment and group-join results
 * go back to Unity with UnitySendMessage, always to the "(singleton) TapTapSDK" object, each under
 * its own method name.
 */
package com.lorvavex.tappss;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.higame.Jp.Listeners.OnLogOutListener;
import com.higame.Jp.Listeners.OnLoginListener;
import com.higame.Jp.Listeners.OnpayListener;
import com.higame.Jp.higameSDK;
import com.unity3d.player.UnityPlayer;

public class MZActivity extends UnityPlayerActivity {
    /**
     * Log tag for the payment outcomes and for the attempt to open the review page.
     */
    private static final String TAG="mz muzi_sdk";

    /**
     * Adds nothing beyond the superclass, so all player startup comes from UnityPlayerActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void SDK_init(Activity mainActivity, String message) {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs later on the UI thread, so SDK_init returns before initialization has
                // happened.
                higameSDK.sdkInitialize(mainActivity);

            }
        });
    }

    public void SDK_Login(Activity mainActivity, String message) {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                higameSDK.getInstance().Login(mainActivity, new OnLoginListener() {
                    @Override
                    public void onLoginSuccessful(String code, String data) {
                        // 登錄成功
                        UnityPlayer.UnitySendMessage("(singleton) TapTapSDK", "A2U_LoginCallBack", code+"|"+data);
                    }

                    @Override
                    public void onLoginFailed(String message) {
                        // 登錄失敗
                        UnityPlayer.UnitySendMessage("(singleton) TapTapSDK", "A2U_LoginFailCallBack", message);
                    }
                });
            }
        });
    }
    /**
     * Neither logout outcome is passed back to Unity, so Unity gets no callback for logout.
     */
    public void SDK_Logout(Activity mainActivity, String message) {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                higameSDK.getInstance().Logout(true,new OnLogOutListener() {
                    @Override
                    public void click(String code, String message) {
                        //注销成功 code : 101
                        if(code.equals("101")){
                            // 注销成功
                        }
                        else{
                            // 注销失败

                        }
                    }
                });

            }
        });
    }

    /**
     * Every value is passed as a string, unchanged, to SelectRole on the UI thread, and no result
     * is reported back.
     */
    public void SDK_Xuanjue(Activity mainActivity, String serverid, String userid, String sdkuid, String shiplevel, String vipLevel, String username, String servername){
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //提交选中角色 - vip状态可选
                higameSDK.getInstance().SelectRole(serverid,userid,sdkuid,shiplevel,vipLevel,username,servername);
            }
        });
    }

    public void SDK_Pay(Activity mainActivity, String goodsId, String cporderid, String goodsName) {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                higameSDK.getInstance().Payment(mainActivity, goodsId, cporderid, goodsName, new OnpayListener() {
                    @Override
                    public void success(String message) {
                        // 支付成功
                        Log.d(TAG, "success: "+message);
                        // On success Unity gets "1|" plus the SDK message, for example "1|ok". On
                        // failure it gets "0|" plus the message, so the flag is read before the
                        // first '|'.
                        UnityPlayer.UnitySendMessage("(singleton) TapTapSDK", "A2U_PayCallBack", 1+"|"+message);
                    }

                    @Override
                    public void failed(String message) {
                        // 支付失败
                        Log.d(TAG, "failed: "+message);
                        UnityPlayer.UnitySendMessage("(singleton) TapTapSDK", "A2U_PayCallBack", 0+"|"+message);
                    }
                });
            }
        });
    }

    public void joinQQGroup(final Activity activity,String key) {
        Intent intent = new Intent();
        // The key is appended to the fixed query string without any encoding, so it must already
        // be valid as a URL query value.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try{
            activity.startActivity(intent);
            // 成功提示
            UnityPlayer.UnitySendMessage("(singleton) TapTapSDK", "A2U_joinQQGroupCallBack", "true");
        }catch(Exception e){
            //失败提示
            UnityPlayer.UnitySendMessage("(singleton) TapTapSDK", "A2U_joinQQGroupCallBack", "false");
        }
    }

    public void openTapTap(Activity mainActivity, String message) {
        Intent intent = new Intent();
        try {
            Log.d(TAG, "jumpToTap: ");
            // The URI is fixed, and the message parameter does not affect it.
            intent.setData(Uri.parse("taptap://taptap.com/app?tab_name=review&app_id=YOUR_TAPTAP_APP_ID"));
            mainActivity.startActivity(intent);
        }catch (Exception e) {
            // A failure here is only printed and is never reported to Unity.
            e.printStackTrace();
        }
    }
}
