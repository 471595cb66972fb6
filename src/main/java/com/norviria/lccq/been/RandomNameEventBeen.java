package com.norviria.lccq.been;

/** Filled by Gson from the page's JSON: each field is named as its JSON key. */
public class RandomNameEventBeen {
    private String name;

    public String getName() {
        return name;
    }
}
