/*
 * Base activity that, from onCreate, listens on the shared event bus for upgrade-required,
 * invalid-token, multiple-device and server-down events. It hands each event to its consumer on
 * the main thread and disposes all four subscriptions in onDestroy. It also exposes the database
 * and preference store, resolved through Koin on first use.
 */
package app.core.viewmodel

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import app.api.events.ClientUpgradeRequired
import app.api.events.EventBus
import app.api.events.InvalidAccessToken
import app.api.events.MultipleDeviceStatus
import app.api.events.ServerDown
import app.prefs.store.PreferenceStore
import com.tordatix.helium.datasource.local.room.AppDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.get

open class BusListenerActivity : AppCompatActivity() {
    val disposables by lazy(ActivityDisposableFactory)

    /**
     * NONE skips lazy's locking, so the first access must not race across threads.
     */
    val database: AppDatabase by lazy(NONE, AppDatabaseProvider(this))

    @JvmField
    val simpleName: String = javaClass.simpleName

    /**
     * Must be assigned before any read, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.instance.run {
            // take(1) handles only the first upgrade event; the subscription then completes.
            eventsOf(ClientUpgradeRequired::class.java)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpgradeRequiredRedirectConsumer(this@BusListenerActivity))
                .addTo(disposables)
            // ClearDatabaseConsumer runs before the main-thread hop, on the thread delivering the
            // event, while the logout consumer runs on the main thread.
            eventsOf(InvalidAccessToken::class.java)
                .subscribeOn(Schedulers.io())
                .doAfterNext(ClearDatabaseConsumer(this@BusListenerActivity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LogoutOnInvalidTokenConsumer(this@BusListenerActivity))
                .addTo(disposables)
            eventsOf(MultipleDeviceStatus::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MultipleUserRedirectConsumer(this@BusListenerActivity))
                .addTo(disposables)
            eventsOf(ServerDown::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ServerDownRedirectConsumer(this@BusListenerActivity))
                .addTo(disposables)
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private object ActivityDisposableFactory : () -> CompositeDisposable {
        override fun invoke(): CompositeDisposable = CompositeDisposable()
    }

    val statusModel: PreferenceStore by lazy(NONE, StatusModelProvider(this))

    /**
     * Takes ComponentCallbacks because Koin's get() extension is defined on it.
     */
    private class StatusModelProvider(private val owner: ComponentCallbacks) : () -> PreferenceStore {
        override fun invoke(): PreferenceStore = owner.get()
    }

    private class AppDatabaseProvider(private val owner: ComponentCallbacks) : () -> AppDatabase {
        override fun invoke(): AppDatabase = owner.get()
    }
}
