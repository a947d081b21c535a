// Stand-in for the higame sign-in and billing SDK, which is not rebuilt here: it signs in a local guest,
// logs the chosen role, and answers every payment unpaid. It logs what it does under the tag "higame".
package com.higame.Jp;

import android.app.Activity;
import android.util.Log;

import com.higame.Jp.Listeners.OnLogOutListener;
import com.higame.Jp.Listeners.OnLoginListener;
import com.higame.Jp.Listeners.OnpayListener;

import java.util.UUID;

public class higameSDK {
    private static final String TAG = "higame";
    private static final higameSDK instance = new higameSDK();
    private static boolean ready;
    private boolean paid; // no billing here; only a test sets it
    private String user;

    public static void sdkInitialize(Activity activity) {
        ready = true;
        Log.i(TAG, "initialized for " + activity.getPackageName());
    }

    public static higameSDK getInstance() {
        return instance;
    }

    public void Login(Activity activity, OnLoginListener listener) {
        if (!ready) {
            listener.onLoginFailed("SDK not initialized");
            return;
        }
        user = "guest";
        Log.i(TAG, "login " + user);
        listener.onLoginSuccessful(UUID.randomUUID().toString(), "{\"user\":\"" + user + "\"}");
    }

    public void Logout(boolean confirm, OnLogOutListener listener) {
        boolean signedIn = user != null;
        String code = signedIn ? "101" : "102";
        Log.i(TAG, "logout " + user + ": " + code);
        user = null;
        listener.click(code, signedIn ? "logged out" : "not logged in");
    }

    public void SelectRole(String serverid, String userid, String sdkuid, String shiplevel, String vipLevel,
                           String username, String servername) {
        Log.i(TAG, "role " + String.join(",", serverid, userid, sdkuid, shiplevel, vipLevel, username, servername));
    }

    public void Payment(Activity activity, String goodsId, String cporderid, String goodsName, OnpayListener listener) {
        Log.i(TAG, "pay " + goodsId + " " + cporderid + " " + goodsName);
        if (paid) {
            listener.success(cporderid);
        } else {
            listener.failed("unpaid: " + cporderid);
        }
    }
}
