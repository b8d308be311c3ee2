package app.network

import app.datasource.mapper.PlaceRemoteImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition that builds the remote source from the injected Retrofit instance
 */
internal class ApiServiceDefinitionJ(
        private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, PlaceRemoteImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlaceRemoteImpl {
        // Uses the shared Retrofit singleton; registered in NetworkModuleImpl as PlaceApi, so
        // PlaceRemoteImpl must implement it.
        val retrofit: Retrofit = scope.get()
        return PlaceRemoteImpl(retrofit)
    }
}
