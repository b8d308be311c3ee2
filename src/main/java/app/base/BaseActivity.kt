/*
 * Base activity that lazily injects a preference store and database and, in onCreate, subscribes
 * to three EventBus event types: ClientUpgradeRequired, ServerDown and InvalidAccessToken. Each
 * handler is built with this activity. All three subscriptions go into one CompositeDisposable,
 * which onDestroy disposes, so they last only as long as this activity instance.
 */
package app.base

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.api.events.ClientUpgradeRequired
import app.api.events.EventBus
import app.api.events.InvalidAccessToken
import app.api.events.ServerDown
import app.prefs.store.PreferenceStore
import app.ui.backkey.LoadingFragment
import com.tordatix.helium.datasource.local.room.AppDatabase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Koin's inject() is lazy, so the store is resolved on first access rather than at
     * construction.
     */
    val repository: PreferenceStore by inject()
    val database: AppDatabase by inject()

    /**
     * Exposed to Java as a plain field with no getter or setter; it stays null until some caller
     * assigns it.
     */
    @JvmField
    var spinnerFragment: LoadingFragment? = null

    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("BaseActivity", "oncreate")

        val eventSource = EventBus
        // observeOn moves delivery to the main thread, so the consumer that holds this activity
        // runs on the UI thread.
        eventSource.eventsOf(ClientUpgradeRequired::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpgradeRedirectConsumer(this))
            .addTo(compositeDisposable)

        eventSource.eventsOf(ServerDown::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ServerDownRedirectConsumer(this))
            .addTo(compositeDisposable)

        // ClearDatabaseConsumer runs through doAfterNext, which sits before observeOn, so it runs
        // on the thread that emits the event rather than being moved to the main thread.
        compositeDisposable.add(
            eventSource.eventsOf(InvalidAccessToken::class.java)
                .subscribeOn(Schedulers.io())
                .doAfterNext(ClearDatabaseConsumer(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InvalidTokenConsumer(this))
        )
    }

    override fun onDestroy() {
        Log.d("RegisterActivity", "onDestroy")
        // Disposing before super.onDestroy stops consumers that hold this activity from firing
        // after it is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
