package app.di.api

import app.data.repository.impl.PurchaseRepositoryImpl
import org.koin.core.scope.Scope

class SettingsUseCaseFactory(private val definition: AppContext) : Function2<Scope, q.d.c.l.a, PurchaseRepositoryImpl> {

    override fun invoke(
            scope: Scope,
            parameters: q.d.c.l.a
    ): PurchaseRepositoryImpl {
        // A new PurchaseRepositoryImpl per call, with its single dependency taken from the scope.
        return PurchaseRepositoryImpl(
                scope.get()
        )
    }

}
