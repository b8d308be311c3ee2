/*
 * Registers app-wide singletons with Koin: a socket manager, a lifecycle observer, a scheduler
 * provider, a preference store and a notification provider. toModule wraps declare in Koin's
 * module DSL. Each single is built once, on first request, with its constructor arguments resolved
 * by type through get().
 */
package app.di

import app.notification.NotificationManagerProvider
import app.prefs.store.PreferenceStore
import app.prefs.store.SharedPrefsStore
import app.rx.scheduler.AppSchedulerProvider
import app.rx.scheduler.SchedulerProvider
import app.socket.SocketManager
import com.tordatix.helium.AppLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import org.koin.core.module.Module
import org.koin.dsl.module

class AppModule(private val module: ModuleScope) {
    constructor() : this(DefaultModuleScope())

    /**
     * A Koin module holding these bindings, for startKoin's module list.
     */
    fun toModule(): Module = module { declare() }

    fun Module.declare() {
        single {
            SocketManager(
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
            )
        }

        // The cast binds this under the interface type, so lookups must ask for LifecycleObserver.
        // The scheduler and preference casts below work the same way.
        single { AppLifecycleObserver(get()) as LifecycleObserver }
        single { AppSchedulerProvider() as SchedulerProvider }

        single { SharedPrefsStore(get()) as PreferenceStore }
        single { NotificationManagerProvider(get()) }
    }

}
