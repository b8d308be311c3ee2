package app.network

import app.datasource.mapper.AuthRemoteImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition that builds the remote source from the injected Retrofit instance
 */
internal class ApiServiceDefinitionM(
        private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, AuthRemoteImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthRemoteImpl {
        // Uses the shared Retrofit singleton; registered in NetworkModuleImpl as UserApi, so
        // AuthRemoteImpl must implement it.
        val retrofit: Retrofit = scope.get()
        return AuthRemoteImpl(retrofit)
    }
}
