package app.base

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue().
 *
 * @param <T> The type of data held by this instance
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set on every setValue, including values posted through postValue.
     */
    @JvmField
    internal val pending = AtomicBoolean(false)

    /**
     * Adds the specified [observer] to the observers of this event. The
     * owner lifecycle usage behaves same way as Observer registered in [observeForever]
     * plus it is active only when [owner] lifecycle is active.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only a warning: the extra observer is still registered.
        if (hasObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Wrap the observer before registering it
        super.observe(owner, OneShotObserver(this, observer))
    }

    @MainThread
    override fun setValue(value: T) {
        // Must be set before super.setValue, which dispatches to active observers synchronously.
        pending.set(true)
        super.setValue(value)
    }
}
