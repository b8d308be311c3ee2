package app.network

import app.prefs.store.PreferenceStore
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

/**
 * OkHttpClient definition to be injected on Koin
 */
internal class OkHttpClientDefinition(private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient {
        // PreferenceStore must already be registered in Koin, or building the client fails at
        // first injection.
        val prefs: PreferenceStore = scope.get()
        return OkHttpClient.Builder()
                // Set the provided client config
                .apply {
                    // Log requests and responses with their bodies in debug builds
                    val loggingInterceptor = HttpLoggingInterceptor()
                    // Added first, so its chain.proceed runs the auth interceptor afterwards;
                    // logged requests lack the auth headers.
                    loggingInterceptor.level = if (config.debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                    addInterceptor(loggingInterceptor)
                    // Set TOKEN and VERSION for every request in it's header
                    addInterceptor(AuthHeaderInterceptor(config, prefs))
                    // Add Exception interceptor
                    addInterceptor(ErrorResponseInterceptor())
                    // Runs as a network interceptor, so in debug builds it sees the request as
                    // actually sent, headers included.
                    if(config.debug) addNetworkInterceptor(StethoInterceptor())

                    // Connect and read wait up to 60 seconds each; the write timeout keeps
                    // OkHttp's default.
                    connectTimeout(60,TimeUnit.SECONDS)
                    readTimeout(60,TimeUnit.SECONDS)
                }.build()
    }
}
