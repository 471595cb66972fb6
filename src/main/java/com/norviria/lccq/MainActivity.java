/*
 * Hosts an HTML5 game in a full-screen WebView behind an SDK login, and reports game milestones to
 * Adjust and AppsFlyer. onCreate builds a timestamp-plus-random token, sets up the WebView and
 * starts the F1Main login screen. When login returns successfully with a uid, the game page loads
 * with the token and uid in its query string. The page then calls back through the object exposed
 * as "jsbridge": each bridge method parses a JSON string with Gson into a bean, copies its values
 * into fields of this activity, then sends an event built from those fields, while payPurch hands
 * a purchase to PurchaseControl.
 */
package com.norviria.lccq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.norviria.lccq.been.ChoseJobEventBeen;
import com.norviria.lccq.been.DayFristPayEventBeen;
import com.norviria.lccq.been.EventBeen;
import com.norviria.lccq.been.FristPayEventBeen;
import com.norviria.lccq.been.LoadEventBeen;
import com.norviria.lccq.been.LoginRwcdayEventBeen;
import com.norviria.lccq.been.NewEventBeen;
import com.norviria.lccq.been.RandomNameEventBeen;
import com.norviria.lccq.been.RechargeInfoBeen;
import com.norviria.lccq.been.ReportXunBaoEventBeen;
import com.norviria.lccq.been.RevEventBeen;
import com.norviria.lccq.been.ReviceLevelRwdEventBeen;
import com.norviria.sdk.F1Main;
import com.norviria.sdk.util.PurchaseControl;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    public static final String TAG = MainActivity.class.getCanonicalName();
    private WebView mWebview;
    private LinearLayout mLProgressBar;
    /**
     * A 20-character token from getRandom, set once per onCreate and appended to the game URL's
     * query; randoms holds only its six random digits.
     */
    private String mRandom;
    private String randoms;
    /**
     * Set to this in onCreate and used only to post the game load onto the UI thread.
     */
    private Activity instance;
    private int count;
    /**
     * Created at the end of onCreate and given every activity result, including the login result
     * with request code 0.
     */
    private PurchaseControl mPurchaseControl;
    /*充值回调*/
    private String pay_productId = "", pay_uid = "", pay_cpOrderNo = "", pay_extrasParams;
    private String pay_rmb_amount, pay_subject, pay_callbackUrl;
    private int pay_amount = 0, pay_userRoleId = 0, pay_serverId = 0, pay_userLevel, pay_count;
    private String pay_userServer;
    private String pay_mnappPurchaseData = "";
    private String pay_mResponseInappSignaTure = "";
    private String rmb_amount;
    /*AppsFlyer事件*/
    private String uid;
    private String fbid = "", userServer = "";
    private String thirdPartyId;
    /**
     * event_* fields and loginday hold the values from the latest bridge parse; nothing resets
     * them between calls.
     */
    private int event_userlevel = 0, userLevel = 0, loginday = 0, event_actorid, event_serverid;
    private String event_actorname, event_fightvalue, event_moneynum, event_uid, event_userServer;
    private String event_account = "", event_jobname = "", event_name = "";
    /**
     * The af_* names are set by the Judge* methods; they start empty and change only when the
     * parsed value matches a listed case.
     */
    private String af_rev_activity = "";
    private int event_score = 0;
    private int event_type = 0;
    private String af_report_xun_bao = "";
    private int event_idx = 0;
    private int event_loginday = 0;
    private String af_login_reward = "";
    private int event_level = 0;
    private String af_level_reward = "";
    //追踪
    private AppEventsLogger logger;
    //应用内唯一性
    private static String mDeviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //防止屏幕休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The token has to exist before loadGame builds the URL, which happens only after the
        // login result arrives.
        getRandom();
        instance = this;
        // initViews looks up the WebView and progress layout by id, so the layout must be set
        // first.
        setContentView(R.layout.activity_main);
        //  初始化布局
        initViews();
        System.out.println("OnCreate..");

        //计算签名哈希，结果未使用
        try {
            // Each signing certificate is hashed with the SHA algorithm and Base64-encoded; both
            // checked exceptions are swallowed, so onCreate continues on failure.
            PackageInfo info = getPackageManager().getPackageInfo(
                    this.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }

        // startActivityForResult returns at once and the result is delivered after onCreate
        // finishes, so mPurchaseControl exists by the time onActivityResult uses it.
        SdkLogin();

        mPurchaseControl= new PurchaseControl(MainActivity.this);

    }

    private void SdkLogin() {
        // F1 SDK 登录
        Intent in = new Intent();
        in.setClass(MainActivity.this, F1Main.class);
        // Request code 0 is what onActivityResult matches to recognise the login result.
        startActivityForResult(in, 0);
    }

    @SuppressLint("JavascriptInterface")
    protected void initViews() {
        mWebview = findViewById(R.id.wv_game);
        mLProgressBar = findViewById(R.id.ll_progress_ba);

        // Exposes every @JavascriptInterface method of this activity to page scripts as jsbridge;
        // the WebView calls them on a background thread, not the UI thread.
        mWebview.addJavascriptInterface(this,"jsbridge");
        mWebview.getSettings().setJavaScriptEnabled(true);
        // Form data and passwords are not stored; zoom works by gesture with the on-screen
        // controls hidden.
        mWebview.getSettings().setSaveFormData(false);
        mWebview.getSettings().setSavePassword(false);
        mWebview.getSettings().setSupportZoom(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setBuiltInZoomControls(true);
        mWebview.getSettings().setDisplayZoomControls(false);
        mWebview.getSettings().setLoadWithOverviewMode(true);
    }

    private void loadGame(String uid) {
        // With token T and uid u the URL ends in indexgp.html?T&uid=u; the token is a bare query
        // key with no value, and uid is appended unencoded.
        mWebview.loadUrl("https://game-cdn.example/honghu/indexgp.html"+"?"+mRandom + "&uid=" + uid);
        // loadUrl only starts the load, so progress callbacks for it still reach this client even
        // though it is set afterwards.
        mWebview.setWebChromeClient(new GameWebChromeClient());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebview != null) {
            // An empty page replaces the game before teardown; the WebView is detached from its
            // parent before destroy(), and the field is nulled so the check above skips a second
            // teardown.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Adjust session tracking follows this activity's resume and pause.
        Adjust.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Adjust.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shows the progress layout while a page loads, hides it once progress reaches 100, and copies
     * the page title to the activity title.
     */
    class GameWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress >= 100) {
                mLProgressBar.setVisibility(View.GONE);
            } else {
                mLProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            MainActivity.this.setTitle(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //SDK
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            uid = bundle.getString("uid");
            Log.e(TAG, " uid " + uid);

            // WebView calls belong on the UI thread; onActivityResult already runs there, so
            // runOnUiThread executes the body immediately.
            instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebview.setVisibility(View.VISIBLE);
                    loadGame(uid);
                }
            });
        }

        // Every result is forwarded whatever its request code, so PurchaseControl sees the login
        // result too.
        mPurchaseControl.getHasActivityResult(requestCode,resultCode,data);

    }

    /**
     * 退出询问
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with repeat count 0, opens the exit dialog and consumes the
        // event; repeats and other keys fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            ExitDialog(MainActivity.this).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private Dialog ExitDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("沙城王者：戰無不勝");
        builder.setMessage("退出遊戲嗎/(ㄒoㄒ)/~~");
        //按钮
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishing the activity leads to onDestroy tearing down the WebView; the cancel
                // button just closes the dialog.
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        return builder.create();
    }

    /**
     * 当前时间（去掉分隔符）加六位随机数字
     */
    private void getRandom() {
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s1 = df.format(new Date());
        // The pattern strips the whitespace, hyphens and colons, so a time formatted as yyyy-MM-dd
        // HH:mm:ss becomes 14 digits; adding six digits 0–9 makes mRandom 20 characters.
        s1=s1.replaceAll("[[\\s-:punct:]]", "");
        Random r = new Random();
        randoms = "";
        for (int i = 0; i < 6; i++) {
            randoms += r.nextInt(10);
        }
        mRandom =s1+randoms;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @JavascriptInterface
    public void onClickSwitch() {
        //overrid_animation
        overridePendingTransition(R.anim.fade_in_disappear, R.anim.fade_out_disappear);

    }

    @JavascriptInterface
    public void onClickBDAccount(String data) {
        // Facebook 登录
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));

    }

    @JavascriptInterface
    public void onBinding(int bd_flag) {

    }


    /**
     * 授权成功
     */
    @JavascriptInterface
    public void onShouQuanSucess(String data) {



    }

    @JavascriptInterface
    public void payPurch(String data){
        Log.e( "code"," 充值消费 "+data);
        //执行Google支付
        //消费款项传递
        getRechargeEventInfo(data);
        mPurchaseControl.PurchaseFlow(pay_productId,uid, String.valueOf(pay_serverId),String.valueOf(pay_userRoleId),pay_extrasParams);

    }


    @JavascriptInterface
    public void openWing(String data) {

    }


    @JavascriptInterface
    public void testlog(String data) {
    }

    //所有：SDK登陆
    @JavascriptInterface
    public void enterGame(String data) {
        Log.e("wj____","事件埋点  进入游戏 Objects："+data);
        // The parse only refreshes shared event fields; the Adjust event sent here carries none of
        // them, just its fixed token.
        getOtherEventInfo(data);
        Adjust.trackEvent(new AdjustEvent("4fzhm5"));

    }

    //所有：create角色成功
    @JavascriptInterface
    public void createRole(String data) {

        Log.e("wj____"," 事件埋点  创建角色 string："+data);
        // As with enterGame, the Adjust event carries no parsed values.
        getOtherEventInfo(data);
        Adjust.trackEvent(new AdjustEvent("so1zm2"));
    }

    //所有： 角色升级
    @JavascriptInterface
    public void roleUp(String data) {
        //appsFlyer 角色升级

        getOtherEventInfo(data);

        Map<String, Object> afmap = new HashMap<>();
        // The level is the userlevel just parsed by getOtherEventInfo, sent under AppsFlyer's
        // standard level parameter.
        afmap.put(AFInAppEventParameterName.LEVEL, event_userlevel);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), AFInAppEventType.LEVEL_ACHIEVED, afmap);

    }

    //所有：新手引导完成
    @JavascriptInterface
    public void compleGuide(String data) {

            getOtherEventInfo(data);

            HashMap<String, Object> eventValue = new HashMap<>();
            // The tutorial event goes out with an empty parameter map; the parse before it only
            // updates shared fields.
            AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), AFInAppEventType.TUTORIAL_COMPLETION, eventValue);

    }
    @JavascriptInterface
    public void launchAppScore() {
        //评分跳转
        final String packageName = getPackageName();
        try {
            // The market: scheme opens the Play Store app; if nothing handles it,
            // ActivityNotFoundException leads to the same page over https.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }

    }

    //登录天数奖励
    @JavascriptInterface
    public void loginday(String data) {
        getNewEventInfo(data);
        Map<String, Object> loginDayParams = new HashMap<>();
        // Event name and parameter key are both af_login_reward, with the day count from
        // getNewEventInfo as the value; loginRwcday sends the numbered af_login_rewardN names
        // instead.
        loginDayParams.put("af_login_reward", loginday);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "af_login_reward", loginDayParams);
    }

    private void getRechargeEventInfo(String data) {
        Gson gson = new Gson();
        // The twelve pay_ values read here are overwritten on every call.
        RechargeInfoBeen rechargeInfoBeen = gson.fromJson(data, RechargeInfoBeen.class);
        pay_productId = rechargeInfoBeen.getProductId();
        pay_uid = rechargeInfoBeen.getUid();
        pay_cpOrderNo = rechargeInfoBeen.getCpOrderNo();
        pay_amount = rechargeInfoBeen.getAmount();
        pay_extrasParams = rechargeInfoBeen.getExtrasParams();
        pay_userRoleId = rechargeInfoBeen.getUserRoleId();
        pay_serverId = rechargeInfoBeen.getServerId();
        pay_userServer = rechargeInfoBeen.getUserServer();
        pay_userLevel = rechargeInfoBeen.getUserLevel();
        pay_count = rechargeInfoBeen.getCount();
        pay_subject = rechargeInfoBeen.getSubject();
        pay_callbackUrl = rechargeInfoBeen.getCallbackUrl();

        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        //换算人民币
        pay_rmb_amount = decimalFormat.format(pay_amount / 100.0 * 6.19);

    }

    private void getOtherEventInfo(String data) {
        Gson gson = new Gson();
        // Used by enterGame, createRole, roleUp and compleGuide; it overwrites the eight event
        // fields it reads, and roleUp depends on event_userlevel from here.
        EventBeen eventBeen = gson.fromJson(data, EventBeen.class);
        event_userlevel = eventBeen.getUserlevel();
        event_actorid = eventBeen.getActorid();
        event_actorname = eventBeen.getActorname();
        event_fightvalue = eventBeen.getFightvalue();
        event_moneynum = eventBeen.getMoneynum();
        event_serverid = eventBeen.getServerid();
        event_uid = eventBeen.getUid();
        event_userServer = eventBeen.getUserServer();
    }

    private void getNewEventInfo(String data) {
        Gson gson = new Gson();
        // Reads the same eight fields as getOtherEventInfo plus the login day, from a
        // NewEventBeen.
        NewEventBeen eventBeen = gson.fromJson(data, NewEventBeen.class);
        loginday = eventBeen.getLoginday();
        event_userlevel = eventBeen.getUserlevel();
        event_actorid = eventBeen.getActorid();
        event_actorname = eventBeen.getActorname();
        event_fightvalue = eventBeen.getFightvalue();
        event_moneynum = eventBeen.getMoneynum();
        event_serverid = eventBeen.getServerid();
        event_uid = eventBeen.getUid();
        event_userServer = eventBeen.getUserServer();


    }

    //各阶段
    @JavascriptInterface
    public void loadLoginComplte(String data) {
        getLoadEventInfo(data);
        //登陆完成
        Map<String, Object> loginComplteParams = new HashMap<>();
        // The account from getLoadEventInfo is the value, under a key equal to the event name.
        loginComplteParams.put("af_complete_loading", event_account);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "af_complete_loading", loginComplteParams);
    }

    //选择职业
    @JavascriptInterface
    public void chooseJob(String data) {

        getChoseJobEventInfo(data);
        //选择职业
        Map<String, Object> loginComplteParams = new HashMap<>();
        // The job name parsed just above is the value of af_choose_career.
        loginComplteParams.put("af_choose_career", event_jobname);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "af_choose_career", loginComplteParams);
    }

    //随机名字
    @JavascriptInterface
    public void randomName(String data) {

        getRandomNameEventInfo(data);
        //随机名字
        Map<String, Object> loginComplteParams = new HashMap<>();
        // The name parsed just above is the value of af_input_name.
        loginComplteParams.put("af_input_name", event_name);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "af_input_name", loginComplteParams);
    }

    //进入活动
    @JavascriptInterface
    public void revActivity(String data) {

        getRevEventInfo(data);
        //进入活动
        JudgeRev(event_score);
        Map<String, Object> loginComplteParams = new HashMap<>();
        loginComplteParams.put(af_rev_activity, event_score);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), af_rev_activity, loginComplteParams);
    }


    //开始赏金夺宝
    @JavascriptInterface
    public void ReportXunBao(String data) {

        getReportXunBaoEventInfo(data);
        //夺宝类型
        JudgeReportXunBao(event_type);
        Map<String, Object> loginComplteParams = new HashMap<>();
        loginComplteParams.put(af_report_xun_bao, event_type);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), af_report_xun_bao, loginComplteParams);
    }

    //新手礼包首充成功回调-=====》
    @JavascriptInterface
    public void fristpay(String data) {
        getFristPayEventInfo(data);
        Map<String, Object> loginComplteParams = new HashMap<>();
        // The actor id from getFristPayEventInfo is the value of af_payment_user.
        loginComplteParams.put("af_payment_user", event_actorid);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "af_payment_user", loginComplteParams);
    }

    //支付成功
    @JavascriptInterface
    public void paySucess(String data) {
        Log.e("wj____","事件埋点新手首充礼包fristpay："+data);

        JSONObject jsonObject = null;
        try {
            // Only an isFrist of exactly 1 sends the Adjust event; malformed JSON, a missing key
            // or a value not readable as an int throws JSONException, which is printed, and
            // nothing is sent.
            jsonObject = new JSONObject(data);
            int isFrist = jsonObject.getInt("isFrist");
            //首次充值
            if (isFrist==1){
                Adjust.trackEvent(new AdjustEvent("c224zd"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //每日首充-=====》
    @JavascriptInterface
    public void dayfristpay(String data) {
        getDayFristPayEventInfo(data);
        Map<String, Object> loginComplteParams = new HashMap<>();
        // The idx parsed by getDayFristPayEventInfo is the value of af_pay_first.
        loginComplteParams.put("af_pay_first", event_idx);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "af_pay_first", loginComplteParams);
    }

    //登录奖励领取-=====》
    @JavascriptInterface
    public void loginRwcday(String data) {
        getLoginRwcdayEventInfo(data);
        // Login day 3 sends af_login_reward3 with {af_login_reward3: 3}; days outside 1–7 keep the
        // previous name.
        JudgeLoginRwcday(event_loginday);
        Map<String, Object> loginComplteParams = new HashMap<>();
        loginComplteParams.put(af_login_reward, event_loginday);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), af_login_reward, loginComplteParams);
    }

    //等级礼包领取-=====》
    @JavascriptInterface
    public void reviceLevelRwd(String data) {
        getReviceLevelRwdEventInfo(data);
        // Level 85 maps to af_level_reward8 and is sent as {af_level_reward8: 85}; levels not in
        // the table keep the previous name.
        JudgeReviceLevelRwd(event_level);
        Map<String, Object> loginComplteParams = new HashMap<>();
        loginComplteParams.put(af_level_reward, event_level);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), af_level_reward, loginComplteParams);
    }

    private void getLoadEventInfo(String data) {
        Gson gson = new Gson();
        LoadEventBeen eventBeen = gson.fromJson(data, LoadEventBeen.class);
        event_account = eventBeen.getAccount();

    }

    private void getChoseJobEventInfo(String data) {
        Gson gson = new Gson();
        ChoseJobEventBeen eventBeen = gson.fromJson(data, ChoseJobEventBeen.class);
        event_jobname = eventBeen.getJobName();
    }

    private void getRandomNameEventInfo(String data) {
        Gson gson = new Gson();
        RandomNameEventBeen eventBeen = gson.fromJson(data, RandomNameEventBeen.class);
        event_name = eventBeen.getName();
    }

    private void getRevEventInfo(String data) {
        Gson gson = new Gson();
        RevEventBeen eventBeen = gson.fromJson(data, RevEventBeen.class);
        event_score = eventBeen.getScore();
    }

    /**
     * Only 60 and 100 change the name; any other score leaves it as it was.
     */
    private void JudgeRev(int score) {
        if (score == 60) {
            af_rev_activity = "af_point60_activity";
        } else if (score == 100) {
            af_rev_activity = "af_point100_activity";
        }

    }

    private void getReportXunBaoEventInfo(String data) {
        Gson gson = new Gson();
        ReportXunBaoEventBeen eventBeen = gson.fromJson(data, ReportXunBaoEventBeen.class);
        event_type = eventBeen.getType();
    }

    private void JudgeReportXunBao(int type) {
        if (type == 0) {
            af_report_xun_bao = "af_gacha1";
        } else if (type == 1) {
            af_report_xun_bao = "af_gacha10";
        }

    }

    private void getFristPayEventInfo(String data) {
        //新手礼包
        Gson gson = new Gson();
        FristPayEventBeen eventBeen = gson.fromJson(data, FristPayEventBeen.class);
        // Only the actor id is taken, into the same event_actorid that the general event parsers
        // write.
        event_actorid = eventBeen.getActorid();

    }

    private void getDayFristPayEventInfo(String data) {
        //每日首冲
        Gson gson = new Gson();
        DayFristPayEventBeen eventBeen = gson.fromJson(data, DayFristPayEventBeen.class);
        event_idx = eventBeen.getIdx();
    }

    private void getLoginRwcdayEventInfo(String data) {
        //登录礼包
        Gson gson = new Gson();
        LoginRwcdayEventBeen eventBeen = gson.fromJson(data, LoginRwcdayEventBeen.class);
        event_loginday = eventBeen.getLoginday();
    }

    /**
     * Days 1 through 7 map to af_login_reward1 through af_login_reward7; the parameter shadows the
     * loginday field.
     */
    private void JudgeLoginRwcday(int loginday) {
        if (loginday == 1) {
            af_login_reward = "af_login_reward1";
        } else if (loginday == 2) {
            af_login_reward = "af_login_reward2";
        } else if (loginday == 3) {
            af_login_reward = "af_login_reward3";
        } else if (loginday == 4) {
            af_login_reward = "af_login_reward4";
        } else if (loginday == 5) {
            af_login_reward = "af_login_reward5";
        } else if (loginday == 6) {
            af_login_reward = "af_login_reward6";
        } else if (loginday == 7) {
            af_login_reward = "af_login_reward7";
        }

    }

    private void getReviceLevelRwdEventInfo(String data) {
        Gson gson = new Gson();
        ReviceLevelRwdEventBeen eventBeen = gson.fromJson(data, ReviceLevelRwdEventBeen.class);
        event_level = eventBeen.getLevel();
    }

    /**
     * Twelve levels map in ascending order to af_level_reward1 through af_level_reward12; the
     * steps are uneven (85 sits between 80 and 90, then 120 and 150 follow), so the suffix is the
     * position in this list, not level divided by ten.
     */
    private void JudgeReviceLevelRwd(int level) {
        if (level == 20) {
            af_level_reward = "af_level_reward1";
        } else if (level == 30) {
            af_level_reward = "af_level_reward2";
        } else if (level == 40) {
            af_level_reward = "af_level_reward3";
        } else if (level == 50) {
            af_level_reward = "af_level_reward4";
        } else if (level == 60) {
            af_level_reward = "af_level_reward5";
        } else if (level == 70) {
            af_level_reward = "af_level_reward6";
        } else if (level == 80) {
            af_level_reward = "af_level_reward7";
        } else if (level == 85) {
            af_level_reward = "af_level_reward8";
        } else if (level == 90) {
            af_level_reward = "af_level_reward9";
        } else if (level == 100) {
            af_level_reward = "af_level_reward10";
        } else if (level == 120) {
            af_level_reward = "af_level_reward11";
        } else if (level == 150) {
            af_level_reward = "af_level_reward12";
        }
    }
}
