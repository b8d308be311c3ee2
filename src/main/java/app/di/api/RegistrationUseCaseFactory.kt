package app.di.api

import app.data.repository.impl.PeopleRepositoryImpl
import org.koin.core.scope.Scope

class RegistrationUseCaseFactory(
    private val definition: AppContext
) : Function2<Scope, q.d.c.l.a, PeopleRepositoryImpl> {

    override fun invoke(
            scope: Scope,
            parameters: q.d.c.l.a
    ): PeopleRepositoryImpl {
        // Each of the four arguments is resolved from the scope by the type its constructor
        // parameter declares.
        return PeopleRepositoryImpl(
                scope.get(), scope.get(), scope.get(), scope.get()
        )
    }
}
