/*
 * Sends a user's report items through the view model's repository and suspends until the Rx result
 * arrives.
 */
package app.report

import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.ReportItem
import com.tordatix.helium.datamodel.User
import kotlinx.coroutines.rx2.await

class SendReportCoroutine(
    private val viewModel: ReportViewModel,
    private val user: User,
    private val reports: List<ReportItem>
) {

    suspend fun run() =
        viewModel.userRepository.reportUserItems(user.id, reports).toResult().await()

}
