/*
 * Integer ids for data-binding variables, one per name and counted up from zero in alphabetical
 * order. Binding code passes these ids to pick which variable to set or refresh. Id 0, _all,
 * stands for every variable at once.
 */
package com.app.wlanpass;

/**
 * Each id must stay distinct; two names sharing one would make a refresh of one variable also
 * refresh the other.
 */
public class BR {
    public static final int _all = 0;
    public static final int appInfo = 1;
    public static final int appList = 2;
    public static final int coinNumber = 3;
    public static final int currentBattery = 4;
    public static final int currentDate = 5;
    public static final int currentDay = 6;
    public static final int currentTime = 7;
    public static final int currentWeek = 8;
    public static final int day = 9;
    public static final int des = 10;
    public static final int detailName = 11;
    public static final int detailValue = 12;
    public static final int device = 13;
    public static final int isPower = 14;
    public static final int killAble = 15;
    public static final int killNumber = 16;
    public static final int leftSize = 17;
    public static final int noSign = 18;
    public static final int taskInfo = 19;
    public static final int title = 20;
    public static final int totalSize = 21;
    public static final int unInstallable = 22;
    public static final int useageSize = 23;
    public static final int wifi = 24;
}
