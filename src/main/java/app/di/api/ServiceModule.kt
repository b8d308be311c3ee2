/*
 * Registers the app's API and WorkScheduler singletons with Koin. invoke adds one single
 * definition per service, each built by a factory given the same AppContext. toModule runs invoke
 * inside module { } to produce a standalone Module.
 */
package app.di.api

import app.di.work.WorkScheduler
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Implementing (Module) -> Unit lets this be applied to an existing Module as well as through
 * toModule.
 */
class ServiceModule(private val appContext: AppContext) : (Module) -> Unit {
    constructor() : this(AppContext())

    /**
     * A Koin module holding these singletons, for startKoin's module list.
     */
    fun toModule(): Module = module { invoke(this) }

    /**
     * The type argument of each single is the key callers resolve by. Koin builds each instance
     * once, on first request.
     */
    override fun invoke(module: Module) {
        module.single<PeopleApi>(definition = RegistrationUseCaseFactory(appContext))
        module.single<UserApi>(definition = ChatUseCaseFactory(appContext))
        module.single<LocationApi>(definition = BillingUseCaseFactory(appContext))
        module.single<PlaceApi>(definition = NotificationUseCaseFactory(appContext))
        module.single<MeApi>(definition = PhotoUseCaseFactory(appContext))
        module.single<UpgradeApi>(definition = SettingsUseCaseFactory(appContext))
        module.single<RemoteApi>(definition = MatchUseCaseFactory(appContext))
        module.single<SettingsApi>(definition = ReportUseCaseFactory(appContext))
        module.single<FaqApi>(definition = ProfileViewModelFactory(appContext))
        module.single<ChatService>(definition = SessionStateFactory(appContext))
        module.single<GroupsApi>(definition = ProfileStateFactory(appContext))
        module.single<WorkScheduler>(definition = LocationProviderFactory(appContext))
    }

}
