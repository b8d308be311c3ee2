package app.network

import app.datasource.mapper.MeRemoteImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition that builds the remote source from the injected Retrofit instance
 */
internal class ApiServiceDefinitionK(
        private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, MeRemoteImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MeRemoteImpl {
        // Uses the shared Retrofit singleton; registered in NetworkModuleImpl as MeApi, so
        // MeRemoteImpl must implement it.
        val retrofit: Retrofit = scope.get()
        return MeRemoteImpl(retrofit)

    }
}
