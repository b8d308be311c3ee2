package app.home.nearby

import app.di.api.UserApi
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.ReportItem
import kotlinx.coroutines.rx2.await

/**
 * Reports the user with a single "chat" report item holding [message].
 */
suspend fun UserApi.reportHiPeopleResultCoroutine(userId: String, message: String): StatusResult {
    // The report list always holds exactly one item, filed under "chat".
    val reports = arrayListOf(ReportItem("chat", message))
    return reportUserItems(userId, reports).toResult().await()
}
