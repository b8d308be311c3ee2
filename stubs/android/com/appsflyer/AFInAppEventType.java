/*
 * Stand-in for com.appsflyer.AFInAppEventType (AppsFlyer SDK); not the real library. Standard
 * event names.
 */
package com.appsflyer;

public final class AFInAppEventType {
    public static final String LOGIN = "af_login";
    public static final String COMPLETE_REGISTRATION = "af_complete_registration";
    public static final String PURCHASE = "af_purchase";
    public static final String SUBSCRIBE = "af_subscribe";
    public static final String START_TRIAL = "af_start_trial";
    public static final String RATE = "af_rate";
    public static final String CONTENT_VIEW = "af_content_view";

    private AFInAppEventType() {
    }
}
