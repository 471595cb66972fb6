// Stand-in for the maker's SDK billing, which is not served: it charges nothing. PurchaseFlow logs
// the order and answers unpaid; getHasActivityResult takes every result and, starting no screen of
// its own, handles none.
package com.norviria.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class PurchaseControl {
    public static final String TAG = "PurchaseControl";
    private final Activity activity;

    public PurchaseControl(Activity activity) {
        this.activity = activity;
    }

    public void PurchaseFlow(String productId, String uid, String serverId, String roleId, String extrasParams) {
        Log.i(TAG, "order productId=" + productId + " uid=" + uid + " serverId=" + serverId
                + " roleId=" + roleId + " extrasParams=" + extrasParams + " from "
                + activity.getPackageName() + ": unpaid");
    }

    public boolean getHasActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
