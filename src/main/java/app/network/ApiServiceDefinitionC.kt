package app.network

import app.datasource.mapper.FaqRemoteImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition that builds the remote source from the injected Retrofit instance
 */
internal class ApiServiceDefinitionC(
        private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, FaqRemoteImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FaqRemoteImpl {
        // Uses the shared Retrofit singleton; registered in NetworkModuleImpl as FaqApi, so
        // FaqRemoteImpl must implement it.
        val retrofit: Retrofit = scope.get()
        return FaqRemoteImpl(retrofit)
    }
}
