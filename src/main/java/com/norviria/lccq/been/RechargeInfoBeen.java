/*
 * Holds the order the page sends when it asks for a purchase, parsed by Gson. Keys the page leaves
 * out stay 0 or null, as userServer through callbackUrl do in the test order.
 */
package com.norviria.lccq.been;

/** Filled by Gson from the page's JSON: each field is named as its JSON key. */
public class RechargeInfoBeen {
    private String productId;
    /**
     * In MainActivityTest the page sends uid "page", yet the purchase is logged with the login
     * account, so this value does not reach the order there.
     */
    private String uid;
    private String cpOrderNo;
    private int amount;
    private String extrasParams;
    /**
     * userRoleId and serverId are ints here but reach PurchaseFlow as text, as the logged
     * "roleId=1001" and "serverId=3" show.
     */
    private int userRoleId;
    private int serverId;
    private String userServer;
    private int userLevel;
    private int count;
    private String subject;
    private String callbackUrl;

    public String getProductId() {
        return productId;
    }

    public String getUid() {
        return uid;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public int getAmount() {
        return amount;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    public int getUserRoleId() {
        return userRoleId;
    }

    public int getServerId() {
        return serverId;
    }

    public String getUserServer() {
        return userServer;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getCount() {
        return count;
    }

    public String getSubject() {
        return subject;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
