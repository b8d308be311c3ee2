/*
 * Holds the state of a report screen: which complaints are checked, the user being reported, and
 * the outcome of sending the report. The checked complaints live in a map subject, and init
 * derives submitActionEnabled from it. fetchUser must succeed before submit, because
 * performSendReport returns without any output when no user is set. Results reach the UI as
 * Flowables through streams, and changes arrive through inputs.
 */
package app.report

import app.rx.mapping.toResult
import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.UserApi
import com.tordatix.helium.datamodel.ReportComplaint
import com.tordatix.helium.datamodel.ReportItem
import com.tordatix.helium.datamodel.User
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.withContext

class ReportViewModel(
    val userRepository: UserApi
) : DisposableViewModel() {

    /**
     * Starting map of five fixed complaints, all unchecked. cancel restores exactly this map,
     * which also drops any complaints added later, such as Chat or Comment.
     */
    val reportItemSubInit = mapOf(
         ReportComplaint.Fake to false,
         ReportComplaint.Scam to false,
         ReportComplaint.Name to false,
         ReportComplaint.Occupation to false,
         ReportComplaint.Description to false)
    /**
     * Created with a default value, so the value!! reads in setComplaint and performSendReport do
     * not fail.
     */
    val reportItemSub: BehaviorSubject<Map<ReportComplaint, Boolean>> = BehaviorSubject.createDefault(reportItemSubInit)
    val submitActionEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val user: BehaviorSubject<User> = BehaviorSubject.create()
    val errorFetchUser: PublishSubject<Throwable> = PublishSubject.create()
    val progressSendReport: PublishSubject<Boolean> = PublishSubject.create()
    val successSendReport: PublishSubject<User> = PublishSubject.create()
    val errorSendReport: PublishSubject<Throwable> = PublishSubject.create()

    init {
        // reduce throws on an empty map, but these five initial keys are never removed.
        // setComplaint only removes Comment keys, and cancel restores the initial map. For
        // example, Scam=true with the other values false maps to true.
        reportItemSub
            .map { complaints ->
                // Returns true if at least one report complaint is checked
                complaints.values.reduce { acc, b -> acc || b }
            }
            .subscribe({
                submitActionEnabled.onNext(it)
            })
            .addTo(disposables)
    }
    interface ReportStreams {
        fun userStream(): Flowable<User>
        fun errorFetchUserStream(): Flowable<Throwable>
        fun progressSendReportStream(): Flowable<Boolean>
        fun successSendReportStream(): Flowable<User>
        fun errorSendReportStream(): Flowable<Throwable>
    }
    /**
     * Under LATEST a slow subscriber gets only the newest item. userStream also replays the
     * current user to new subscribers, while the PublishSubject-backed streams emit only later
     * events.
     */
    val streams = object : ReportStreams {
        override fun userStream(): Flowable<User> = user.toFlowable(BackpressureStrategy.LATEST)
        override fun errorFetchUserStream(): Flowable<Throwable> = errorFetchUser.toFlowable(BackpressureStrategy.LATEST)
        override fun progressSendReportStream(): Flowable<Boolean> = progressSendReport.toFlowable(BackpressureStrategy.LATEST)
        override fun successSendReportStream(): Flowable<User> = successSendReport.toFlowable(BackpressureStrategy.LATEST)
        override fun errorSendReportStream(): Flowable<Throwable> = errorSendReport.toFlowable(BackpressureStrategy.LATEST)
    }
    interface Inputs {
        fun setComplaint(complaint: ReportComplaint, checked: Boolean)
        fun cancel()
        fun submit()
        fun fetchUser(userId: String)
    }
    @JvmField
    val inputs = object : Inputs {
        override fun setComplaint(complaint: ReportComplaint, checked: Boolean) {
            // Works on a copy so the map already emitted to subscribers is never mutated,
            // including the shared reportItemSubInit.
            val newValue = HashMap(reportItemSub.value!!)
            // Only one comment complaint is kept at a time
            if (complaint is ReportComplaint.Comment) {
                // At most one Comment key exists, so removing the first one found makes a new
                // comment replace the old one. Unchecking a comment still leaves its key in the
                // map, with the value false.
                newValue
                    .keys
                    .firstOrNull { it is ReportComplaint.Comment }
                    ?.let {
                        newValue.remove(it)
                    }
            }
            newValue[complaint] = checked
            reportItemSub.onNext(newValue)
        }

        override fun cancel() {
            reportItemSub.onNext(reportItemSubInit)
        }

        override fun submit() {
            // The coroutine is tied to viewModelScope and is cancelled when the ViewModel is
            // cleared.
            viewModelScope.launch {
                performSendReport()
            }
        }

        override fun fetchUser(userId: String) {
            viewModelScope.launch {
                performFetchUser(userId)
            }
        }
    }

    private suspend fun performFetchUser(userId: String) {
        try {
            withContext(Dispatchers.IO) {
                // toResult turns the stream into a result holding a value or an error. awaitFirst
                // takes only the first one, so later updates to the user are not observed.
                userRepository.observeUser(userId).toResult().awaitFirst()
            }.let {
                if (it.hasValue())
                    user.onNext(it.value!!)
                else if (it.hasError()) {
                    throw it.error!!
                }
            }
        } catch (t: Throwable) {
            errorFetchUser.onNext(t)
        }
    }

    private suspend fun performSendReport() {
        // No user yet, or no complaint checked: the method returns without emitting progress,
        // success or error.
        val currentUser = user.value ?: return
        val currentActionEnabled = submitActionEnabled.value ?: return
        if (!currentActionEnabled) return
        val complaints = reportItemSub.value!!
        // One ReportItem is built for each checked complaint. The Name, Occupation, Description
        // and FirstQuestion items take their text from the fetched user, with a null description
        // sent as "". The order follows the map's iteration order, which is not fixed once
        // setComplaint has replaced the map with a HashMap.
        val enabled = complaints
            .entries
            .filter { it.value }
            .map { it.key }
            .map {
                when (it) {
                    is ReportComplaint.Fake,
                    ReportComplaint.Scam -> ReportItem(it.label)
                    is ReportComplaint.Chat -> ReportItem(it.label, it.value)
                    is ReportComplaint.Name -> ReportItem(it.label, currentUser.name)
                    is ReportComplaint.Occupation -> ReportItem(it.label, currentUser.occupation)
                    is ReportComplaint.Description -> ReportItem(it.label, currentUser.description ?: "")
                    is ReportComplaint.FirstQuestion -> ReportItem(it.label, currentUser.firstQuestion)
                    is ReportComplaint.Photo -> ReportItem("photo", it.value ?: "")
                    is ReportComplaint.Comment -> ReportItem("comment", it.value)
                    is ReportComplaint.ChatImage -> ReportItem("chat-image", it.value)
                }
            }
        try {
            // progress becomes true before the IO call, and finally sets it back to false on every
            // path, including errors.
            progressSendReport.onNext(true)
            withContext(Dispatchers.IO) {
                SendReportCoroutine(this@ReportViewModel, currentUser, enabled).run()
            }
                .let {
                    // On success the reported user is emitted; an error result is rethrown so that
                    // it reaches errorSendReport.
                    if (it.hasValue()) successSendReport.onNext(currentUser)
                    else if (it.hasError()) throw it.error!!
                }
        } catch (t: Throwable) {
            errorSendReport.onNext(t)
        } finally {
            progressSendReport.onNext(false)
        }
    }
}
