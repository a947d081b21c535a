/*
 * Calls MZActivity's SDK bridge methods directly and checks their effects. The last "Unity" log
 * entry shows what reached the game, and the last "higame" entry shows what reached the SDK. A
 * fresh activity is built before each test, but higameSDK's static ready flag and singleton fields
 * carry over between tests.
 */
package com.lorvavex.tappss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.higame.Jp.higameSDK;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

// The SDK is static and outlives a test: the login test, which needs it uninitialized first, sorts before every
// test that initializes it.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MZActivityTest {
    private MZActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(MZActivity.class).setup().get();
    }

    /**
     * Gives null when nothing was logged under the tag; openTapTapStartsTheReviewIntent relies on
     * that to prove no message was sent.
     */
    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void loginFailsBeforeInitThenAnswersCodeAndData() {
        game.SDK_Login(game, "");
        assertTrue(last("Unity").startsWith("(singleton) TapTapSDK.A2U_LoginFailCallBack("));
        game.SDK_init(game, "");
        game.SDK_Login(game, "");
        // The callback argument is "code|data": the code holds no "|" (here a random UUID) and the
        // data mentions guest, as in {"user":"guest"}.
        assertTrue(last("Unity").matches("\\(singleton\\) TapTapSDK\\.A2U_LoginCallBack\\([^|]+\\|.*guest.*\\)"));
    }

    @Test
    public void logoutSignsTheUserOut() {
        game.SDK_init(game, "");
        game.SDK_Login(game, "");
        game.SDK_Logout(game, "");
        // 101 is what Logout reports when a user was signed in; 102 would mean it found none.
        assertEquals("logout guest: 101", last("higame"));
    }

    @Test
    public void xuanjueHandsTheRoleToTheSdk() {
        game.SDK_Xuanjue(game, "s1", "u1", "sdk1", "12", "3", "Hero", "Server 1");
        assertEquals("role s1,u1,sdk1,12,3,Hero,Server 1", last("higame"));
    }

    @Test
    public void payAnswersUnpaidUnlessPaid() throws Exception {
        game.SDK_Pay(game, "gem_60", "order-1", "60 Gems");
        // The failure path answers code 0 with the listener's message; the success path below
        // answers 1 with the order id alone.
        assertEquals("(singleton) TapTapSDK.A2U_PayCallBack(0|unpaid: order-1)", last("Unity"));

        // paid is private with no setter, so reflection flips it; the finally block resets it
        // because the singleton survives into later tests.
        Field paid = higameSDK.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(higameSDK.getInstance(), true);
        try {
            game.SDK_Pay(game, "gem_60", "order-2", "60 Gems");
            assertEquals("(singleton) TapTapSDK.A2U_PayCallBack(1|order-2)", last("Unity"));
        } finally {
            paid.set(higameSDK.getInstance(), false);
        }
    }

    @Test
    public void joinQQGroupStartsTheIntentOrAnswersFalse() {
        game.joinQQGroup(game, "abc123");
        String data = shadowOf(game).getNextStartedActivity().getDataString();
        // The key arrives URL-encoded inside the url parameter, so "&k=abc123" appears as
        // "%26k%3Dabc123".
        assertTrue(data.startsWith("mqqopensdkapi://bizAgent/qm/qr?url=") && data.endsWith("%26k%3Dabc123"));
        assertEquals("(singleton) TapTapSDK.A2U_joinQQGroupCallBack(true)", last("Unity"));

        // With activity checking on, startActivity throws when nothing resolves the intent, so
        // joinQQGroup must catch that and answer false.
        shadowOf(game.getApplication()).checkActivities(true);
        game.joinQQGroup(game, "abc123");
        assertEquals("(singleton) TapTapSDK.A2U_joinQQGroupCallBack(false)", last("Unity"));
    }

    @Test
    public void openTapTapStartsTheReviewIntent() {
        game.openTapTap(game, "");
        assertEquals("taptap://taptap.com/app?tab_name=review&app_id=YOUR_TAPTAP_APP_ID",
                shadowOf(game).getNextStartedActivity().getDataString());
        assertNull(last("Unity"));
    }
}
