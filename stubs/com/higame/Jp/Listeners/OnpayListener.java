// Stand-in for the higame SDK's payment listener.
package com.higame.Jp.Listeners;

public interface OnpayListener {
    void success(String message);

    void failed(String message);
}
