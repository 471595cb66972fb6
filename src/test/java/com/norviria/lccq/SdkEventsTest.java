/*
 * Checks what MainActivity sends to the three SDKs when the page reports game events, each test
 * first logging in through MainActivityTest.login. Facebook login is read from the started intent
 * and Adjust events from the queue file it writes while offline. AppsFlyer calls are read from the
 * mock that TestMainApplication puts in place for each test.
 */
package com.norviria.lccq;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.adjust.sdk.ActivityKind;
import com.adjust.sdk.ActivityPackage;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SdkEventsTest {
    @Test
    public void bindAccountStartsFacebookLoginForPublicProfile() throws Exception {
        MainActivity activity = MainActivityTest.login("player1");
        // Binding an account starts FacebookActivity for a result; the test reads the private
        // permissions field of the request parcel by reflection and expects public_profile alone.
        activity.onClickBDAccount("");
        IntentForResult facebook = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());
        Object request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        Field permissions = request.getClass().getDeclaredField("permissions");
        permissions.setAccessible(true);
        assertEquals(Set.of("public_profile"), permissions.get(request));
    }

    @Test
    public void adjustQueuesEnterGameCreateRoleAndOnlyFirstPayment() throws Exception {
        MainActivity activity = MainActivityTest.login("player1");
        activity.enterGame("{\"userlevel\":1,\"uid\":\"player1\"}");
        activity.createRole("{\"userlevel\":1,\"actorname\":\"Ann\"}");
        // Only isFrist 1 queues a payment event: isFrist 0 and a body without isFrist queue
        // nothing, which is why six calls give four events.
        activity.paySucess("{\"isFrist\":1}");
        activity.paySucess("{\"isFrist\":0}");
        activity.paySucess("{\"amount\":600}");
        activity.enterGame("{\"userlevel\":1,\"uid\":\"player1\"}");
        // Adjust, offline, keeps its packages in a queue file, written on its own thread in call order: the
        // last enterGame comes after the two payments that must queue nothing.
        List<String> events = Collections.emptyList();
        // Polls at most 100 times, 100 ms apart (about 10 seconds), and stops once four events are
        // read.
        for (int wait = 0; wait < 100 && events.size() < 4; wait++) {
            Thread.sleep(100);
            events = queuedAdjustEvents(activity);
        }
        // The order follows the calls: the enterGame token first and last, with the createRole and
        // first-payment tokens between.
        assertEquals(List.of("4fzhm5", "so1zm2", "c224zd", "4fzhm5"), events);
    }

    @SuppressWarnings("unchecked")
    private static List<String> queuedAdjustEvents(Context context) {
        List<String> events = new ArrayList<>();
        // The file holds one serialized List of ActivityPackage; packages of other kinds, such as
        // sessions, are skipped and each event's event_token parameter is kept.
        try (ObjectInputStream queue = new ObjectInputStream(context.openFileInput("AdjustIoPackageQueue"))) {
            for (ActivityPackage activityPackage : (List<ActivityPackage>) queue.readObject()) {
                if (activityPackage.getActivityKind() == ActivityKind.EVENT) {
                    events.add(activityPackage.getParameters().get("event_token"));
                }
            }
        } catch (Exception notWrittenYet) {
            events.clear();
        }
        return events;
    }

    @Test
    public void appsFlyerGetsEachEventWithItsValue() {
        MainActivity activity = MainActivityTest.login("player1");
        activity.roleUp("{\"userlevel\":7}");
        activity.compleGuide("{\"userlevel\":2}");
        activity.loginday("{\"loginday\":3}");
        activity.loadLoginComplte("{\"account\":\"player1\"}");
        activity.chooseJob("{\"jobName\":\"mage\"}");
        activity.randomName("{\"name\":\"Ann\"}");
        activity.fristpay("{\"actorid\":1001}");
        activity.dayfristpay("{\"idx\":2}");
        // By Mockito's default each verify expects exactly one call, so an event sent twice fails
        // the test.
        verify(AppsFlyerLib.getInstance()).init(eq(activity.getString(R.string.appsflyer_dev_key)), any(), any());
        verify(AppsFlyerLib.getInstance()).startTracking(any());
        // eq compares the whole map, so values must match in type too: 7 as an Integer, not a Long
        // or String, and no extra keys.
        assertTracked(AFInAppEventType.LEVEL_ACHIEVED, Map.of(AFInAppEventParameterName.LEVEL, 7));
        // Tutorial completion is sent with an empty map, not null.
        assertTracked(AFInAppEventType.TUTORIAL_COMPLETION, Map.of());
        assertTracked("af_login_reward", Map.of("af_login_reward", 3));
        assertTracked("af_complete_loading", Map.of("af_complete_loading", "player1"));
        assertTracked("af_choose_career", Map.of("af_choose_career", "mage"));
        assertTracked("af_input_name", Map.of("af_input_name", "Ann"));
        assertTracked("af_payment_user", Map.of("af_payment_user", 1001));
        assertTracked("af_pay_first", Map.of("af_pay_first", 2));
    }

    @Test
    public void appsFlyerEventNamesFollowScoreTypeDayAndLevel() {
        MainActivity activity = MainActivityTest.login("player1");
        // The event name takes its suffix from the value: score 60 and 100, loginday 1 and 7. Type
        // 0 gives gacha1 and type 1 gacha10; level 85 gives level_reward8 and 150 level_reward12.
        // Each value is also sent under the same key.
        activity.revActivity("{\"score\":60}");
        activity.revActivity("{\"score\":100}");
        activity.ReportXunBao("{\"type\":0}");
        activity.ReportXunBao("{\"type\":1}");
        activity.loginRwcday("{\"loginday\":1}");
        activity.loginRwcday("{\"loginday\":7}");
        activity.reviceLevelRwd("{\"level\":85}");
        activity.reviceLevelRwd("{\"level\":150}");
        assertTracked("af_point60_activity", Map.of("af_point60_activity", 60));
        assertTracked("af_point100_activity", Map.of("af_point100_activity", 100));
        assertTracked("af_gacha1", Map.of("af_gacha1", 0));
        assertTracked("af_gacha10", Map.of("af_gacha10", 1));
        assertTracked("af_login_reward1", Map.of("af_login_reward1", 1));
        assertTracked("af_login_reward7", Map.of("af_login_reward7", 7));
        assertTracked("af_level_reward8", Map.of("af_level_reward8", 85));
        assertTracked("af_level_reward12", Map.of("af_level_reward12", 150));
    }

    private static void assertTracked(String event, Map<String, Object> values) {
        // Any Context matches, so each call is checked by event name and values only.
        verify(AppsFlyerLib.getInstance()).trackEvent(any(Context.class), eq(event), eq(values));
    }
}
