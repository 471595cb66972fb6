package com.norviria.lccq;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Adjust, AppsFlyer and Facebook start once, before any screen, with the keys in strings.xml.
        Adjust.onCreate(new AdjustConfig(this, getString(R.string.adjust_app_token), AdjustConfig.ENVIRONMENT_SANDBOX));
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this);
        AppsFlyerLib.getInstance().startTracking(this);
        FacebookSdk.sdkInitialize(this);
    }
}
