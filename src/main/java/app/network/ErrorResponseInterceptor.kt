package app.network

import android.util.Log
import app.api.events.ClientUpgradeRequired
import app.api.events.EventBus
import app.api.events.InvalidAccessToken
import app.api.events.ServerDown
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Logs every response and posts an event to the bus for token, upgrade and server errors
 */
internal class ErrorResponseInterceptor() : Interceptor {
    override
    fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var httpResponse = chain.proceed(request)
        // peekBody copies up to 1024 bytes without consuming the body, so the converter can still
        // read it.
        Log.d("NetworkModuleImpl","provideOkHttpClient()::addInterceptor() -> http response message = ${httpResponse.peekBody(1024).string()}")
        // Only codes outside 2xx are treated as an error body.
        if (!httpResponse.isSuccessful) {
            val jsonStr = httpResponse.peekBody(1024).string()
            // json is null when the peeked text is not one JSON object, for instance a
            // longer body cut at 1024 bytes.
            val json = try { JSONObject(jsonStr) } catch (e: JSONException) { null }
            Log.d("NetworkModuleImpl", "provideOkHttpClient()::addInterceptor() -> json = \n" + json?.toString(2))
            // The message is empty when the body has no "message" string.
            val message = json?.optString("message", "") ?: ""
            Log.d("NetworkModuleImpl","provideOkHttpClient()::addInterceptor() -> message = "+message)
            when (httpResponse.code) {
                // Every 401 posts InvalidAccessToken, whatever the message.
                401 -> {
                    if (message == "invalid-access-token") {
                        // post an event to the bus
                        EventBus.post(InvalidAccessToken(""))
                    } else {
                        // any other 401 is treated as an invalid token as well
                        EventBus.post(InvalidAccessToken(""))
                    }
                }
                // Only these two messages post an event; any other 403 passes through silently.
                403 -> {
                    if (message == "expired-access-token") {
                        // post an event to the bus
                        EventBus.post(InvalidAccessToken(""))
                    } else if (message == "client-upgrade-required") {
                        // post an event to the bus
                        EventBus.post(ClientUpgradeRequired(message))
                    }
                }
                503 -> {
                    // post an event to the bus
                    EventBus.post(ServerDown(""))
                }
            }
        }
        // The response is always returned unchanged; events go out on the OkHttp calling thread.
        return httpResponse
    }

}
