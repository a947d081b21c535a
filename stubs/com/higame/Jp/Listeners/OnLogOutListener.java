// Stand-in for the higame SDK's logout listener.
package com.higame.Jp.Listeners;

public interface OnLogOutListener {
    void click(String code, String message);
}
