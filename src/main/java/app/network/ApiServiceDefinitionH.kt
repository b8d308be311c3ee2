package app.network

import app.datasource.mapper.UserRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition that builds the remote source from the injected Retrofit instance
 */
internal class ApiServiceDefinitionH(
        private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, UserRemoteSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRemoteSource {
        // Uses the shared Retrofit singleton; registered in NetworkModuleImpl as UserApi2, so
        // UserRemoteSource must implement it.
        val retrofit: Retrofit = scope.get()
        return UserRemoteSource(retrofit)

    }
}
