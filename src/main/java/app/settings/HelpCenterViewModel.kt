/*
 * Loads FAQ data for the help center through FaqApi and republishes it as Rx streams. Each Inputs
 * call starts a coroutine that fetches on the IO dispatcher, unwraps the Rx result, and pushes
 * either the value or the failure into a BehaviorSubject. Outputs hands those subjects out as
 * Flowables. The top list, the search and the single detail each keep their own loading, error and
 * value subjects, so they never overwrite each other's state.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.FaqApi
import app.rx.mapping.toResult as toResultSingle
import com.tordatix.helium.datamodel.Faq
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class HelpCenterViewModel(internal val repository: FaqApi) : DisposableViewModel() {

    interface Inputs {
        fun getTopFaqs()
        fun searchFaqs(text: String)
        fun getFaqDetails(keyId: String)
    }

    interface Outputs {
        fun searchResults(): Flowable<List<Faq>>
        fun searchError(): Flowable<Throwable>
        fun topFaqs(): Flowable<List<Faq>>
        fun faqDetails(): Flowable<Faq>
    }

    /**
     * Each call launches its own coroutine in viewModelScope and returns at once; repeated calls
     * run side by side, so whichever finishes last sets the subject's value.
     */
    val inputs: Inputs = object : Inputs {
        override fun searchFaqs(text: String) {
            viewModelScope.launch {
                searchFaqsNetwork(text)
            }
        }

        override fun getTopFaqs() {
            viewModelScope.launch {
                getTopFaqsNetwork()
            }
        }

        override fun getFaqDetails(keyId: String) {
            viewModelScope.launch {
                getFaqDetailsNetwork(keyId)
            }
        }
    }

    /**
     * The backing subjects replay their latest item to each new subscriber, and LATEST drops all
     * but the newest pending item for a slow consumer.
     */
    val outputs: Outputs = object : Outputs {

        override fun searchResults(): Flowable<List<Faq>> {
            return searchResults.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun faqDetails(): Flowable<Faq> = faqDetails.toFlowable(BackpressureStrategy.LATEST)

        override fun searchError(): Flowable<Throwable> =
            searchError.toFlowable(BackpressureStrategy.LATEST)

        override fun topFaqs(): Flowable<List<Faq>> {
            return topFaqs.toFlowable(BackpressureStrategy.LATEST)
        }
    }

    private val topFaqsLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val topFaqsError: BehaviorSubject<Throwable> = BehaviorSubject.create()
    private val topFaqs: BehaviorSubject<List<Faq>> = BehaviorSubject.create()

    private val searchLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val searchError: BehaviorSubject<Throwable> = BehaviorSubject.create()
    private val searchResults: BehaviorSubject<List<Faq>> = BehaviorSubject.create()

    private val faqDetailsLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val faqDetailsError: BehaviorSubject<Throwable> = BehaviorSubject.create()
    private val faqDetails: BehaviorSubject<Faq> = BehaviorSubject.create()

    /**
     * Marks loading, fetches one FAQ by key and emits it; a null value or a failed result goes to
     * the error subject instead, and loading is reset on every path. If the result has neither a
     * value nor an error, only the loading flags change.
     */
    private suspend fun getFaqDetailsNetwork(keyId: String) {
        try {
            faqDetailsLoading.onNext(true)

            // Only the request and the await run on IO; the subjects are fed from the launching
            // coroutine's context.
            val result = withContext(Dispatchers.IO) {
                repository.getFaq(keyId).toResultSingle().await()
            }
            if (result.hasValue()) {
                val value: Faq = result.value ?: throw Exception("result is null")
                faqDetails.onNext(value)
            } else if (result.hasError()) {
                // Rethrowing routes API errors through the same catch as the null checks; a
                // cancelled coroutine also lands there, because CancellationException is an
                // Exception.
                throw result.error ?: Exception("failed to get details")
            }
        } catch (e: Exception) {
            faqDetailsError.onNext(e)
        } finally {
            faqDetailsLoading.onNext(false)
        }
    }

    private suspend fun getTopFaqsNetwork() {
        try {
            topFaqsLoading.onNext(true)

            val result = withContext(Dispatchers.IO) {
                repository.getAllFaqs().toResultSingle().await()
            }
            if (result.hasValue()) {
                val value: List<Faq>? = result.value
                // Unlike search, an empty list counts as a failure: a response of [] goes to
                // topFaqsError, and topFaqs keeps whatever it held before.
                if (value.isNullOrEmpty()) {
                    throw Exception("list is null or empty")
                } else { topFaqs.onNext(value) }

            } else if (result.hasError()) {
                throw result.error ?: Exception("failed to get top faqs")
            }
        } catch (e: Exception) {
            topFaqsError.onNext(e)
        } finally {
            topFaqsLoading.onNext(false)
        }
    }

    private suspend fun searchFaqsNetwork(text: String) {
        try {
            searchLoading.onNext(true)

            val result = withContext(Dispatchers.IO) {
                // The search text is passed unchanged as the category argument.
                repository.getFaqsByCategory(text).toResultSingle().await()
            }
            if (result.hasValue()) {
                // An empty list is emitted as a normal result; only null is an error.
                searchResults.onNext(result.value ?: throw Exception("list is null"))
            } else if (result.hasError()) {
                throw result.error ?: Exception("failed to search faqs")
            }

        } catch (e: Exception) {
            searchError.onNext(e)
        } finally {
            searchLoading.onNext(false)
        }
    }
}
