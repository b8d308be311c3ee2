package app.di.api

import app.data.repository.impl.LocationRepositoryImpl
import org.koin.core.scope.Scope

class BillingUseCaseFactory(private val definition: AppContext) : Function2<Scope, q.d.c.l.a, LocationRepositoryImpl> {

    override fun invoke(
        scope: Scope,
        parameters: q.d.c.l.a
    ): LocationRepositoryImpl {
        // Builds a new LocationRepositoryImpl per call; both arguments are resolved by inferred
        // type.
        return LocationRepositoryImpl(
            scope.get(),
            scope.get()
        )
    }

}
