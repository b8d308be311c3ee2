package app.network

import app.datasource.mapper.LocationRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition that builds the remote source from the injected Retrofit instance
 */
internal class ApiServiceDefinitionI(
        private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, LocationRemoteSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationRemoteSource {
        // Uses the shared Retrofit singleton; registered in NetworkModuleImpl as LocationApi, so
        // LocationRemoteSource must implement it.
        val retrofit: Retrofit = scope.get()
        return LocationRemoteSource(retrofit)
    }
}
