/*
 * Wraps an observer so it gets a value only while the SingleLiveEvent's pending flag is set,
 * clearing that flag atomically.
 */
package app.base;

import androidx.lifecycle.Observer;

public final class OneShotObserver implements Observer {
    public final SingleLiveEvent liveEvent;
    public final Observer observer;

    public OneShotObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.liveEvent = singleLiveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object o) {
        SingleLiveEvent singleLiveEvent = this.liveEvent;
        Observer observer = this.observer;
        // Forward only once per pending value
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            // If several wrappers share one event, only the first to win compareAndSet forwards
            // the value; the rest see false.
            observer.onChanged(o);
        }
    }
}
