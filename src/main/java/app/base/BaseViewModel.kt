/*
 * Base ViewModel that gives subclasses an Rx disposable bag, a coroutine Job and one-shot error
 * events, and releases the bag and Job in onCleared.
 */
package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job

abstract class BaseViewModel(context: Application) : AndroidViewModel(context) {
    private val className: String
    val compositeDisposable = CompositeDisposable()
    val resultObserver: MutableLiveData<ResultMessage<ResultDataBase>> = MutableLiveData()
    val scope = lazy { Job() }

    /**
     * These are SingleLiveEvents, so each value reaches observers once.
     */
    var errorCode = SingleLiveEvent<Int>()
    var errorMessage = SingleLiveEvent<String>()

    init {
        className = javaClass.simpleName
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        // Reading scope.value creates the Job if it was never used, then cancels it.
        scope.value.cancel()
        super.onCleared()
    }
}
