// Stand-in for the higame SDK's login listener.
package com.higame.Jp.Listeners;

public interface OnLoginListener {
    void onLoginSuccessful(String code, String data);

    void onLoginFailed(String message);
}
