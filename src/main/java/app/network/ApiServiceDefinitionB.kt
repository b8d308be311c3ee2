package app.network

import app.datasource.mapper.SettingsRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition that builds the remote source from the injected Retrofit instance
 */
internal class ApiServiceDefinitionB(
        private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, SettingsRemoteSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsRemoteSource {
        // Resolved from the same Koin scope; this product is registered as NotificationApi and
        // needs the Retrofit singleton defined.
        val retrofit: Retrofit = scope.get()
        return SettingsRemoteSource(retrofit)
    }
}
