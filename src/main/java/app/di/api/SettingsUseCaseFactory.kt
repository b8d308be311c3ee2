package app.di.api

import app.data.repository.impl.PurchaseRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SettingsUseCaseFactory(private val definition: AppContext) : Function2<Scope, DefinitionParameters, PurchaseRepositoryImpl> {

    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): PurchaseRepositoryImpl {
        // A new PurchaseRepositoryImpl per call, with its single dependency taken from the scope.
        return PurchaseRepositoryImpl(
                scope.get()
        )
    }

}
