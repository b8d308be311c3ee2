/*
 * View-model base whose RxJava container, created lazily on first access, is disposed when the
 * view model is cleared, ending every subscription added to it.
 */
package app.core.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

open class DisposableViewModel : ViewModel() {
    val disposables by lazy(ViewModelDisposableFactory)

    /** The container under the name some view models' first lines use. */
    val compositeDisposable: CompositeDisposable get() = disposables

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private object ViewModelDisposableFactory : () -> CompositeDisposable {
        override fun invoke(): CompositeDisposable = CompositeDisposable()
    }
}
