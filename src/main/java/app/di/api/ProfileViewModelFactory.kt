package app.di.api

import app.data.repository.impl.FaqRepositoryImpl
import org.koin.core.scope.Scope

class ProfileViewModelFactory(private val definition: AppContext) : Function2<Scope, q.d.c.l.a, FaqRepositoryImpl> {

    override fun invoke(
        scope: Scope,
        parameters: q.d.c.l.a
    ): FaqRepositoryImpl {
        // Each call yields a new FaqRepositoryImpl built from one scoped dependency.
        return FaqRepositoryImpl(
            scope.get()
        )
    }

}
