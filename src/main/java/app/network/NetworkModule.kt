/*
 * Turns the app version, endpoint and debug flag into one NetworkConfig and builds a Koin module
 * of singletons from it. The singletons depend on each other in a chain: each API entry's
 * definition gets the Retrofit singleton, which gets the OkHttpClient singleton, which in turn
 * gets a PreferenceStore that this module does not register.
 */
package app.network

import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * What App starts with: builds the NetworkConfig and hands NetworkModuleImpl's Koin module back.
 */
class NetworkModule(appVersion: String, endPoint: String, debug: Boolean) {
    /**
     * Every definition in the module receives this same config instance.
     */
    private val networkConfig = NetworkConfig(appVersion, endPoint, debug)

    fun toModule(): Module = NetworkModuleImpl(networkConfig).module
}

class NetworkModuleImpl(private val networkConfig: NetworkConfig) {
    val module = module {
        single<OkHttpClient>(definition = OkHttpClientDefinition(config = networkConfig))
        single<Retrofit>(definition = RetrofitDefinition(config = networkConfig))
        // Each entry is registered under the API interface type, not the concrete remote source
        // class its definition returns, so callers inject the interface.
        single<PeopleApi> (definition = ApiServiceDefinitionG(config = networkConfig))
        single<OtherUserApi>(definition = ApiServiceDefinitionH(config = networkConfig))
        single<LocationApi>(definition = ApiServiceDefinitionI(config = networkConfig))
        single<PlaceApi>(definition = ApiServiceDefinitionJ(config = networkConfig))
        single<MeApi>(definition = ApiServiceDefinitionK(config = networkConfig))
        single<UpgradeApi>(definition = ApiServiceDefinitionL(config = networkConfig))
        single<UserApi>(definition = ApiServiceDefinitionM(config = networkConfig))
        single<NotificationApi>(definition = ApiServiceDefinitionB(config = networkConfig))
        single<FaqApi>(definition = ApiServiceDefinitionC(config = networkConfig))
        single<GroupApi>(definition = ApiServiceDefinitionD(config = networkConfig))
    }
}
