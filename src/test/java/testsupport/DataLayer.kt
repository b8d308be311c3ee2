package testsupport

import app.di.api.ServiceModule
import app.di.module.DataSourceModule
import app.network.NetworkModule
import app.prefs.store.PreferenceStore
import app.prefs.store.SharedPrefsStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/**
 * The app's own data modules (Room, network, repositories) in an isolated Koin application, with
 * the PreferenceStore that AppModule provides in the app taken from the app's SharedPrefsStore.
 */
fun dataLayer(): KoinApplication = koinApplication {
    androidContext(RuntimeEnvironment.getApplication())
    modules(
        DataSourceModule(false).toModule(),
        NetworkModule("android-2.12.1", "https://api.myapp.example", false).toModule(),
        ServiceModule().toModule(),
        module { single<PreferenceStore> { SharedPrefsStore(get()) } }
    )
}
