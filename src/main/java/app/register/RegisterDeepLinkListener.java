/*
 * Handles the result of a deep-link lookup for the register activity. It logs whether a link was
 * found and whether it was deferred or direct. When the link carries a value, it launches a
 * coroutine in the activity's lifecycle scope that runs appsFlyerJoin with that value. A missing
 * link, a null value or a lookup error only produces a log line.
 */
package app.register;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.tordatix.helium.auth.RegisterActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterDeepLinkListener implements DeepLinkListener {

    public final RegisterActivity activity;

    public RegisterDeepLinkListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeepLinking(DeepLinkResult deepLinkResult) {
        RegisterActivity registerActivity;

        registerActivity = this.activity;

        DeepLinkResult.Status status = deepLinkResult.getStatus();

        // FOUND continues processing; NOT_FOUND and every other status, which is treated as an
        // error, are only logged.
        if (status == DeepLinkResult.Status.FOUND) {

            Log.d("AppsFlyer", "Deep link found");
            DeepLink deepLinkObj = deepLinkResult.getDeepLink();
            try {
                Log.d("AppsFlyer", "The DeepLink data is: " + deepLinkObj);
            } catch (Exception e) {
                Log.d("AppsFlyer", "DeepLink data came back null");
                return;
            }

            Boolean isDefferedObj = deepLinkObj.isDeferred();
            if (isDefferedObj) {
                Log.d("AppsFlyer", "This is a deferred deep link");
            } else {
                Log.d("AppsFlyer", "This is a direct deep link");
            }

            // Shared with the coroutine that handles the route
            Ref.ObjectRef<String> deepLinkRef = new Ref.ObjectRef<>();
            // Starts empty and is overwritten with the link value before the coroutine launches,
            // so the coroutine reads the value set here.
            deepLinkRef.element = "";

            try {
                String deepLinkStr = deepLinkObj.getDeepLinkValue();
                deepLinkRef.element = deepLinkStr;
                if (deepLinkStr == null) {
                    Log.d("AppsFlyer", "Deeplink value returned null");
                } else {
                    Log.d("AppsFlyer", "The DeepLink will route to: " + deepLinkStr);

                    // The lifecycle scope ties the coroutine to the activity, which cancels it on
                    // destroy; default start schedules it at once.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(registerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AppsFlyerJoinCoroutineKt.appsFlyerJoin(registerActivity, deepLinkRef, continuation));
                }
            } catch (Exception e) {
                // Failures while reading the value or launching are printed and swallowed, so they
                // do not propagate to the deep-link caller.
                e.printStackTrace();
            }
        } else if (status == DeepLinkResult.Status.NOT_FOUND) {
            Log.d("AppsFlyer", "Deep link not found");
        } else {
            DeepLinkResult.Error dlError = deepLinkResult.getError();
            Log.d("AppsFlyer", "There was an error getting Deep Link data: " + dlError);
        }

    }
}
