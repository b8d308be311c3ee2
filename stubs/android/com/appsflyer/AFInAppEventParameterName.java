/*
 * Stand-in for com.appsflyer.AFInAppEventParameterName (AppsFlyer SDK); not the real library.
 * Standard event parameter names.
 */
package com.appsflyer;

public final class AFInAppEventParameterName {
    public static final String REVENUE = "af_revenue";
    public static final String PRICE = "af_price";
    public static final String CURRENCY = "af_currency";
    public static final String ORDER_ID = "af_order_id";
    public static final String CONTENT_ID = "af_content_id";
    public static final String CONTENT_TYPE = "af_content_type";
    public static final String QUANTITY = "af_quantity";
    public static final String REGISTRATION_METHOD = "af_registration_method";

    private AFInAppEventParameterName() {
    }
}
