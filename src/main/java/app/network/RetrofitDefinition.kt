/*
 * Builds the app's Retrofit instance on the Koin-provided OkHttpClient, so every call passes
 * through that client's interceptors. Bodies are converted with Moshi using Kotlin reflection, and
 * calls are returned as RxJava2 types.
 */
package app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit definition to be injected on Koin
 */
internal class RetrofitDefinition(private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, Retrofit> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit {
        val okHttpClient: OkHttpClient = scope.get()
        // The system property helium.api.url, when set, points the app at another backend.
        val endpoint = System.getProperty("helium.api.url") ?: config.endPoint

        // Retrofit's baseUrl throws if the endpoint is not a valid HTTP URL or its path does not
        // end in a slash.
        return Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()

    }


}
