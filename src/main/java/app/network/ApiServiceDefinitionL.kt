package app.network

import app.datasource.mapper.PurchaseRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition that builds the remote source from the injected Retrofit instance
 */
internal class ApiServiceDefinitionL(
        private val config: NetworkConfig) : Function2<Scope, DefinitionParameters, PurchaseRemoteSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PurchaseRemoteSource {
        // Uses the shared Retrofit singleton; registered in NetworkModuleImpl as UpgradeApi, so
        // PurchaseRemoteSource must implement it.
        val retrofit: Retrofit = scope.get()
        return PurchaseRemoteSource(retrofit)

    }
}
