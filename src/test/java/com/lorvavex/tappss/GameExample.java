/*
 * Drives the app end to end under Robolectric and prints a transcript instead of asserting
 * anything. It builds SplashActivity, clicks agree on the latest AlertDialog, then builds
 * MZActivity from the intent that splash started, so the game gets that intent as a real launch
 * would. For each script line it finds the public method by name and arity, invokes it, and runs
 * pending main-looper work. It then prints the new "Unity" log entries and every activity started
 * since the previous line.
 */
package com.lorvavex.tappss;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorvavex.tappss2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * The start, not a test: launches the app from SplashActivity, agrees to the consent dialog, follows the started
 * MZActivity, then plays the game's part. Each line of the calls file (system property "calls") names an MZActivity
 * method and its string arguments, "method|arg|...", and the activity is passed first, as the game's scripts do.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + ((TextView) dialog.findViewById(R.id.YinSi)).getText());
        dialog.findViewById(R.id.btn_agree).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        System.out.println("agreed, started " + started.getComponent().getClassName());
        MZActivity game = Robolectric.buildActivity(MZActivity.class, started).setup().get();

        int answered = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // The -1 limit keeps trailing empty fields: "SDK_Login|" gives ["SDK_Login", ""], two
            // parts that match SDK_Login(Activity, String); without it only one part remains and
            // no method matches.
            String[] parts = line.split("\\|", -1);
            // Slot 0 held the method name and now takes the activity, so the argument count always
            // equals parts.length.
            Object[] args = Arrays.copyOf(parts, parts.length, Object[].class);
            args[0] = game;
            // The first match wins, and getMethods returns methods in no fixed order, so two
            // overloads with equal arity are not told apart.
            Method method = Arrays.stream(MZActivity.class.getMethods())
                    .filter(m -> m.getName().equals(parts[0]) && m.getParameterCount() == parts.length)
                    .findFirst().orElseThrow(() -> new NoSuchMethodException(line));
            System.out.println("> " + line);
            method.invoke(game, args);
            // Runs work the call posted to the main thread before the logs are read.
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> toGame = ShadowLog.getLogsForTag("Unity");
            // answered persists across lines, so each message to the game is printed once.
            for (; answered < toGame.size(); answered++) {
                System.out.println("  game gets " + toGame.get(answered).msg);
            }
            for (Intent intent; (intent = shadowOf(game).getNextStartedActivity()) != null; ) {
                System.out.println("  started " + intent.getData());
            }
        }
    }
}
