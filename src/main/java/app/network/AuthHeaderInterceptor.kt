package app.network

import app.prefs.store.PreferenceStore
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttpClient interceptor that adds the session's x-access-token (except when registering a new user)
 * and the x-client-version header to every request
 */
internal class AuthHeaderInterceptor(
        private val config: NetworkConfig,
        private val session: PreferenceStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original by lazy { chain.request() }
        val url = original.url

        // Apply the token and the version number to every request made to the server
        val requestBuilder = original.newBuilder().also {

            // OkHttp's pathSegments is never empty, so last() is safe; a trailing slash leaves ""
            // there and the token is sent.
            if (
                    original.method == "POST"
                    && url.pathSegments.last() == "users") {
                // request to register a new user, no token yet
            } else {
                // request to any other type of API call so provide the token
                it.addHeader("x-access-token", session.token ?: "")
            }
            // Sent on every request, including user registration.
            it.addHeader("x-client-version",  config.appVersion.toString())
        }

        val request: Request by lazy { requestBuilder.build() }

        return chain.proceed(request)
    }
}
