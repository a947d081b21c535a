/*
 * Covers SplashActivity's launch paths. These are a first launch with the consent dialog and its
 * agree and disagree buttons, and a later launch that skips the dialog and starts MZActivity after
 * a delay. Also covered are a relaunch brought to front and the two links in the dialog text.
 * State is read through the NB_FIRST_START preferences, the latest AlertDialog and the next intent
 * recorded by an activity's shadow.
 */
package com.lorvavex.tappss;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lorvavex.tappss2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * A missing FIRST_START key counts as a first launch, because the reads here default to true.
     */
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one start.
     */
    private static void assertStarted(Class<?> expected, Activity from) {
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLaunchShowsDialogAndAgreeSavesFlagAndStartsGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.YinSi);
        assertTrue(text.getText().toString().contains("应当阅读并同意《用户协议》和《隐私协议》"));

        dialog.findViewById(R.id.btn_agree).performClick();
        // Once the flag is stored as false, the next launch takes the path without the dialog.
        assertFalse(preferences.getBoolean("FIRST_START", true));
        assertFalse(dialog.isShowing());
        assertStarted(MZActivity.class, splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeEndsSplashAndSavesNothingSoDialogComesAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Checks contains rather than the value, so even a stored true would fail: a refusal must
        // write nothing.
        assertFalse(preferences.contains("FIRST_START"));
        assertNull(shadowOf(splash).getNextStartedActivity());

        Robolectric.buildActivity(SplashActivity.class).setup();
        // A second launch builds a new dialog, so the refusal left nothing remembered.
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void laterLaunchSwallowsBackAndStartsGameAfter200ms() {
        preferences.edit().putBoolean("FIRST_START", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // With the flag false no dialog is built at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // true means the back key is consumed, so the user cannot close splash before the game
        // starts.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // Idling 199 ms and then 1 ms pins the delay at exactly 200 ms: nothing has started at 199
        // ms, and the game has at 200 ms.
        ShadowLooper.idleMainLooper(199, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertStarted(MZActivity.class, splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchBroughtToFrontEndsAtOnce() {
        // This flag marks a relaunch into an existing task; splash finishes during create, with no
        // dialog and no start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).create().get();
        assertTrue(splash.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void linksOpenTheAgreementAndThePolicy() {
        assertLinkShows("《用户协议》", ProtocolActivity.class, R.id.protocol, R.string.pptext1);
        assertLinkShows("《隐私协议》", PrivacyActivity.class, R.id.privacy, R.string.pptext2);
    }

    /**
     * Checks that exactly one ClickableSpan covers exactly the label, clicks it, and compares the
     * opened page's text with the string resource. For example, a label at index 10 of length 6
     * must be spanned over [10, 16).
     */
    private void assertLinkShows(String label, Class<? extends Activity> page, int textId, int stringId) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView text = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.YinSi);
        Spanned spanned = (Spanned) text.getText();
        int start = spanned.toString().indexOf(label);
        // getSpans also returns spans that merely overlap the range, so the start and end checks
        // below make sure the span covers the label and no more.
        ClickableSpan[] links = spanned.getSpans(start, start + label.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(start, spanned.getSpanStart(links[0]));
        assertEquals(start + label.length(), spanned.getSpanEnd(links[0]));

        links[0].onClick(text);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Building the page from the very intent the link started proves that the intent opens a
        // page showing the expected text.
        Activity shown = Robolectric.buildActivity(page, intent).setup().get();
        assertEquals(shown.getString(stringId), ((TextView) shown.findViewById(textId)).getText().toString());
    }
}
