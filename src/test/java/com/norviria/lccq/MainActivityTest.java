/*
 * Drives MainActivity under Robolectric through startup, login, loading, Back, switch, purchase,
 * rating and teardown. The shared login helper runs the real round trip: MainActivity starts
 * F1Main for a result, and the test fills in or cancels that screen and feeds its result back
 * before the WebView is checked. SdkEventsTest reuses the helper, so its behaviour is relied on
 * beyond this class.
 */
package com.norviria.lccq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.norviria.sdk.F1Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts MainActivity and hands it the login screen's result; a null account backs out of F1Main. */
    static MainActivity login(String account) {
        // setupActivity takes the activity through create, start and resume, and by then it has
        // already asked for the login screen.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Building F1Main from the very intent MainActivity sent keeps the result tied to that
        // request.
        F1Main f1 = Robolectric.buildActivity(F1Main.class, request).setup().get();
        if (account == null) {
            f1.onBackPressed();
        } else {
            // F1Main's layout is child 0 of the content frame, with the account field first and
            // the button second; changing that order breaks this lookup.
            ViewGroup form = (ViewGroup) ((ViewGroup) f1.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(0)).setText(account);
            form.getChildAt(1).performClick();
        }
        // receiveResult matches the intent to its stored request code and calls MainActivity's
        // onActivityResult; after Back the code is RESULT_CANCELED and there is no intent.
        shadowOf(activity).receiveResult(request, shadowOf(f1).getResultCode(), shadowOf(f1).getResultIntent());
        // Idling the main looper runs work posted by the result handler before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startOpensFullScreenWebViewAndLoginScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        WebView webView = activity.findViewById(R.id.wv_game);
        // The activity itself is registered as the JavaScript object "jsbridge", so the page
        // reaches its methods through that name.
        assertSame(activity, shadowOf(webView).getJavascriptInterface("jsbridge"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(webView.getSettings().supportZoom());
        IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(F1Main.class.getName(), login.intent.getComponent().getClassName());
        // The login screen must use request code 0, the code receiveResult later matches.
        assertEquals(0, login.requestCode);
    }

    @Test
    public void loginLoadsGameForAccountAndCancelLoadsNothing() {
        WebView game = login("player1").findViewById(R.id.wv_game);
        assertEquals(View.VISIBLE, game.getVisibility());
        // The URL carries exactly twenty digits right after "?" and then uid set to the typed
        // account, here player1.
        assertTrue(shadowOf(game).getLastLoadedUrl(), shadowOf(game).getLastLoadedUrl()
                .matches("https://game-cdn\\.example/honghu/indexgp\\.html\\?\\d{20}&uid=player1"));

        // A cancelled login loads no page and leaves the WebView off screen.
        WebView cancelled = login(null).findViewById(R.id.wv_game);
        assertNull(shadowOf(cancelled).getLastLoadedUrl());
        assertFalse(cancelled.isShown());
    }

    @Test
    public void overlayShowsUntilProgress100AndTitleIsCopied() {
        MainActivity activity = login("player1");
        WebView game = activity.findViewById(R.id.wv_game);
        View overlay = activity.findViewById(R.id.ll_progress_ba);
        WebChromeClient chrome = shadowOf(game).getWebChromeClient();
        // At 40 the loading overlay stays; only at 100 does it go. The page title is then copied
        // onto the activity.
        chrome.onProgressChanged(game, 40);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        chrome.onProgressChanged(game, 100);
        assertEquals(View.GONE, overlay.getVisibility());
        chrome.onReceivedTitle(game, "Game");
        assertEquals("Game", activity.getTitle());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // onKeyDown returns true for Back, so the key is consumed and a confirm dialog shows
        // instead of the activity finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button keeps the activity; the positive one, in the second round, finishes
        // it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchSetsFadeTransition() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onClickSwitch();
        assertEquals(R.anim.fade_in_disappear, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out_disappear, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void payPurchStartsPurchaseWithLoginUidAndStaysUnpaid() {
        MainActivity activity = login("player1");
        // The JSON uid "page" is ignored: the logged order carries uid=player1 from login.
        activity.payPurch("{\"productId\":\"gem_60\",\"uid\":\"page\",\"cpOrderNo\":\"o1\",\"amount\":600,"
                + "\"extrasParams\":\"x1\",\"userRoleId\":1001,\"serverId\":3}");
        String order = ShadowLog.getLogsForTag("PurchaseControl").get(0).msg;
        assertTrue(order, order.contains("productId=gem_60 uid=player1 serverId=3 roleId=1001 extrasParams=x1"));
        assertTrue(order, order.endsWith("unpaid"));
    }

    @Test
    public void rateOpensStoreAppOrElseWebStore() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Removes the login intent sent at startup, so the next started activity read below is the
        // rating one.
        shadowOf(activity).getNextStartedActivity();
        // With checkActivities on, startActivity throws when no activity resolves the intent,
        // which makes launchAppScore take its fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=com.norviria.lccq";
        String market = "market://details?id=com.norviria.lccq";
        handle(web);
        // Only the web URL resolves here, so the web store opens; once market also resolves, the
        // market link wins though the web one still resolves.
        activity.launchAppScore();
        assertEquals(Uri.parse(web), shadowOf(activity).getNextStartedActivity().getData());
        handle(market);
        activity.launchAppScore();
        assertEquals(Uri.parse(market), shadowOf(activity).getNextStartedActivity().getData());
    }

    private static void handle(String uri) {
        // Gives the match a package and class name so the intent resolves to an activity.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "viewer";
        app.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), app);
    }

    @Test
    public void destroyDetachesAndDestroysWebView() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WebView game = controller.get().findViewById(R.id.wv_game);
        // After destroy, the WebView must be out of its parent and destroyed.
        controller.pause().stop().destroy();
        assertNull(game.getParent());
        assertTrue(shadowOf(game).wasDestroyCalled());
    }
}
