package app.network

import app.datasource.mapper.GroupRemoteImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition that builds the remote source from the injected Retrofit instance
 */
internal class ApiServiceDefinitionD(
        private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, GroupRemoteImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GroupRemoteImpl {
        // Uses the shared Retrofit singleton; registered in NetworkModuleImpl as GroupApi, so
        // GroupRemoteImpl must implement it.
        val retrofit: Retrofit = scope.get()
        return GroupRemoteImpl(retrofit)
    }
}
