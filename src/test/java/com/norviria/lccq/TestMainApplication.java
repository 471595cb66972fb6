package com.norviria.lccq;

import android.Manifest;
import android.content.pm.Signature;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustTestOptions;
import com.appsflyer.AppsFlyerLibCore;
import com.facebook.FacebookSdk;

import org.mockito.Mockito;
import org.robolectric.Shadows;

/**
 * Robolectric runs this in place of MainApplication (its "Test" name is how it finds it). The host gives
 * the package a signing certificate and its INTERNET permission, as a device does, and the SDKs are kept
 * off the network: Adjust starts anew for each test and offline, Facebook's requests are dropped, and
 * AppsFlyer, which has no offline mode, is a mock that the tests verify.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[] {new Signature("00")};
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
        AdjustTestOptions adjust = new AdjustTestOptions();
        adjust.teardown = true;
        Adjust.setTestOptions(adjust);
        Adjust.setOfflineMode(true);
        FacebookSdk.setExecutor(command -> { });
        AppsFlyerLibCore.instance = Mockito.mock(AppsFlyerLibCore.class);
        super.onCreate();
    }
}
