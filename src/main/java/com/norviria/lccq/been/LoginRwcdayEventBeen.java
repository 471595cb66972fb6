package com.norviria.lccq.been;

/** Filled by Gson from the page's JSON: each field is named as its JSON key. */
public class LoginRwcdayEventBeen {
    private int loginday;

    public int getLoginday() {
        return loginday;
    }
}
