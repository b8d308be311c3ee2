package app.di

import app.notification.NotificationManagerProvider
import app.prefs.store.PreferenceStore
import app.prefs.store.SharedPrefsStore
import app.rx.scheduler.AppSchedulerProvider
import app.rx.scheduler.SchedulerProvider
import app.socket.SocketManager
import com.tordatix.helium.AppLifecycleObserver
import f.r.r_2
import org.koin.core.module.Module

class AppModule(private val module: ModuleScope) {

    /**
     * This is a member extension, so it can only be called with an AppModule receiver in scope.
     */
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

        // The cast registers this under r_2, so get<AppLifecycleObserver>() would not find it.
        single { AppLifecycleObserver(get()) as r_2 }
        single { AppSchedulerProvider() as SchedulerProvider }

        single { SharedPrefsStore(get()) as PreferenceStore }
        single { NotificationManagerProvider(get()) }
    }

}
