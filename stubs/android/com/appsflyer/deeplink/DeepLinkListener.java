/*
 * Stand-in for com.appsflyer.deeplink.DeepLinkListener (AppsFlyer SDK); not the real library.
 */
package com.appsflyer.deeplink;

import androidx.annotation.NonNull;

public interface DeepLinkListener {
    void onDeepLinking(@NonNull DeepLinkResult deepLinkResult);
}
