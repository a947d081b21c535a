/*
 * Inflates activity_protocol and nothing more; SplashActivityTest checks that its R.id.protocol
 * view shows R.string.pptext1.
 */
package com.lorvavex.tappss;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvavex.tappss2.R;

/**
 * Shows the user agreement that the consent dialog links to. Back returns to the dialog.
 */
public class ProtocolActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
    }
}
