/*
 * Carries the player fields the page sends with its in-game events, read by Gson; NewEventBeen
 * adds loginday on top. A key absent from the JSON leaves its field at 0 or null.
 */
package com.norviria.lccq.been;

/** Filled by Gson from the page's JSON: each field is named as its JSON key. */
public class EventBeen {
    private int userlevel;
    private int actorid;
    private String actorname;
    /**
     * fightvalue and moneynum are kept as text, unlike the int fields around them.
     */
    private String fightvalue;
    private String moneynum;
    private int serverid;
    private String uid;
    private String userServer;

    public int getUserlevel() {
        return userlevel;
    }

    public int getActorid() {
        return actorid;
    }

    public String getActorname() {
        return actorname;
    }

    public String getFightvalue() {
        return fightvalue;
    }

    public String getMoneynum() {
        return moneynum;
    }

    public int getServerid() {
        return serverid;
    }

    public String getUid() {
        return uid;
    }

    public String getUserServer() {
        return userServer;
    }
}
