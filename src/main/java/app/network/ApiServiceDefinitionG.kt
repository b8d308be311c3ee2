package app.network

import app.datasource.mapper.PeopleRemoteImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition that builds the remote source from the injected Retrofit instance
 */
internal class ApiServiceDefinitionG(
        private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, PeopleRemoteImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PeopleRemoteImpl {
        // Uses the shared Retrofit singleton; registered in NetworkModuleImpl as PeopleApi, so
        // PeopleRemoteImpl must implement it.
        val retrofit: Retrofit = scope.get()
        return PeopleRemoteImpl(retrofit)
    }
}
