/*
 * Acts as the launch screen. It decides, from a flag stored in SharedPreferences, whether the user
 * must first accept the agreements. On a first launch it shows a dialog that cannot be cancelled.
 * The text in that dialog has two tappable titles that open ProtocolActivity and PrivacyActivity.
 * Agreeing stores the flag and moves on to MZActivity, while disagreeing only closes the screen.
 * On later launches it starts MZActivity after 200 ms, and the back key is swallowed the whole
 * time.
 */
package com.lorvavex.tappss;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvavex.tappss2.R;

public class SplashActivity extends AppCompatActivity {
    private WebView webView;
    private TextView text1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从后台被带到前台时直接结束，避免重复启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // Returning here skips isFirstStart, so a second dialog or a second MZActivity is not
            // started on top of the running task.
            return;
        }
        // The choice between showing the dialog and doing the delayed jump happens here, before
        // the title and fullscreen settings below are applied.
        isFirstStart();
        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void isFirstStart() {
        SharedPreferences preferences = getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        // The default of true means a fresh install, or an install with cleared app data, shows
        // the dialog.
        boolean isFirst = preferences.getBoolean("FIRST_START", true);
        if (isFirst) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.activity_privacy_show, null);
            builder.setView(dialogView);
            // The dialog cannot be dismissed with back or an outside touch, so the user must press
            // one of the two buttons.
            builder.setCancelable(false);
            builder.create();
            AlertDialog dialog = builder.show();
            Window window = dialog.getWindow();
            window.getDecorView().setBackground(null);
            if (window != null) {
                // Uses integer math on the display size. For example, 1080x2400 pixels gives a
                // dialog of 540x1600.
                window.setLayout(getResources().getDisplayMetrics().widthPixels * 1 / 2, getResources().getDisplayMetrics().heightPixels * 2 / 3);
            }
            Button agreeButton = dialogView.findViewById(R.id.btn_agree);
            Button disagreeButton = dialogView.findViewById(R.id.btn_disagree);
            TextView text1 = dialogView.findViewById(R.id.YinSi);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("　　感谢您使用本游戏，您使用本游戏前应当阅读并同意《用户协议》和《隐私协议》。当您点击同意并开始使用产品服务时，即表示您已理解并同意该条款内容，该条款将对您产生法律约束力。如您拒绝，将无法进入游戏。");
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent=null;
                    try{
                        intent = new Intent(SplashActivity.this, ProtocolActivity.class);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    startActivity(intent);
                }
            }, 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text1.setText(ssb);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent=null;
                    try {
                        intent = new Intent(SplashActivity.this, PrivacyActivity.class);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    startActivity(intent);
                }
            }, 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF008b8b")), 25,
                    31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF008b8b")), 32,
                    38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //使链接变为可点击的
            text1.setMovementMethod(LinkMovementMethod.getInstance());
            // The text is set again after all four spans and the movement method are in place, so
            // what is shown includes both links and both colors.
            text1.setText(ssb);
            agreeButton.setOnClickListener(v -> {
                // The flag is written only on agree. After a disagree it stays true, so the dialog
                // appears again on the next launch.
                preferences.edit().putBoolean("FIRST_START", false).apply();
                dialog.dismiss();
                Intent intent = new Intent(this, MZActivity.class);
                startActivity(intent);
                // Finishing the splash screen means back from MZActivity does not return here.
                finish();
            });
            disagreeButton.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
        } else {
            // The flag is already false on this path, so this write does not change the stored
            // value.
            preferences.edit().putBoolean("FIRST_START", false).apply();
            // The no-argument Handler posts to this thread's looper, which is the main thread in
            // onCreate.
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(this, MZActivity.class);
                startActivity(intent);
                finish();
            }, 200);
        }
    }

    //屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so back never closes this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
