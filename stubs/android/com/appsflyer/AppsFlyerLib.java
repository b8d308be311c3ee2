/*
 * Stand-in for com.appsflyer.AppsFlyerLib (AppsFlyer SDK, an ad-attribution service); not the
 * real library. Nothing is sent anywhere: the calls are recorded (getLoggedEvents, for tests),
 * and the listeners hear that there is nothing: after start() a conversion listener gets
 * onConversionDataFail and a deep-link subscriber gets a NOT_FOUND result, on the main thread.
 */
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private static final String NO_CONVERSION_DATA = "No conversion data: AppsFlyer is not reachable from here";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<LoggedEvent> loggedEvents = new ArrayList<>();
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private List<String> oneLinkCustomDomains = Collections.emptyList();
    private boolean started;

    protected AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored here and the key is only stored, while the SDK's init uses them to
     * set itself up.
     */
    public synchronized AppsFlyerLib init(@NonNull String key, @Nullable AppsFlyerConversionListener conversionDataListener,
                                          @NonNull Context context) {
        devKey = key;
        if (conversionDataListener != null) conversionListener = conversionDataListener;
        return this;
    }

    public void start(@NonNull Context context) {
        start(context, null);
    }

    public void start(@NonNull Context context, @Nullable String key) {
        final AppsFlyerConversionListener conversion;
        final DeepLinkListener deepLink;
        synchronized (this) {
            if (key != null) devKey = key;
            started = true;
            conversion = conversionListener;
            deepLink = deepLinkListener;
        }
        if (conversion != null) mainHandler.post(() -> conversion.onConversionDataFail(NO_CONVERSION_DATA));
        if (deepLink != null) mainHandler.post(() -> deepLink.onDeepLinking(new DeepLinkResult(null, null)));
    }

    public void logEvent(@NonNull Context context, @NonNull String eventName, @Nullable Map<String, Object> eventValues) {
        synchronized (loggedEvents) {
            loggedEvents.add(new LoggedEvent(eventName, eventValues));
        }
    }

    /**
     * The domains are kept but nothing here reads them, so links on those domains get none of the
     * handling the SDK gives them.
     */
    public synchronized void setOneLinkCustomDomain(String... domains) {
        oneLinkCustomDomains = domains == null ? Collections.<String>emptyList() : Arrays.asList(domains.clone());
    }

    public synchronized void subscribeForDeepLink(@Nullable DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    /**
     * The timeout is ignored here; in the SDK it bounds the wait for the deep-link answer.
     */
    public synchronized void subscribeForDeepLink(@Nullable DeepLinkListener listener, long timeout) {
        deepLinkListener = listener;
    }

    public synchronized void registerConversionListener(@NonNull Context context, @Nullable AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    public synchronized void unregisterConversionListener() {
        conversionListener = null;
    }

    /** Stand-in only, for tests: the events logged so far, oldest first. */
    public List<LoggedEvent> getLoggedEvents() {
        synchronized (loggedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
        }
    }

    /** Stand-in only, for tests: whether start() was called. */
    public synchronized boolean isStarted() {
        return started;
    }

    /** Stand-in only: one logEvent call. */
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, Object> values;

        LoggedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values == null ? Collections.<String, Object>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<>(values));
        }

        @NonNull
        @Override
        public String toString() {
            return name + values;
        }
    }
}
