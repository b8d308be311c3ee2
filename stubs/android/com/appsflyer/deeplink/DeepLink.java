/*
 * Stand-in for com.appsflyer.deeplink.DeepLink (AppsFlyer SDK); not the real library. The data
 * of a deep link, read from its click event's JSON.
 */
package com.appsflyer.deeplink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offers only a few of the SDK's getters; the real class also has others, such as getAfSub1 and
 * getMatchType.
 */
public class DeepLink {
    private final JSONObject clickEvent;

    DeepLink(@NonNull JSONObject clickEvent) {
        this.clickEvent = clickEvent;
    }

    @NonNull
    public JSONObject getClickEvent() {
        return clickEvent;
    }

    @Nullable
    public String getStringValue(@NonNull String key) {
        return clickEvent.isNull(key) ? null : clickEvent.optString(key, null);
    }

    @Nullable
    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    @Nullable
    public String getMediaSource() {
        return getStringValue("media_source");
    }

    @Nullable
    public String getCampaign() {
        return getStringValue("campaign");
    }

    @Nullable
    public Boolean isDeferred() {
        if (!clickEvent.has("is_deferred")) return null;
        try {
            return clickEvent.getBoolean("is_deferred");
        } catch (JSONException e) {
            return null;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return clickEvent.toString();
    }
}
