package app.report

import app.coroutines.awaitResult
import app.network.prepareRequest
import com.tordatix.helium.datamodel.ReportItem
import com.tordatix.helium.datamodel.User

class SendReportCoroutine(
    private val viewModel: ReportViewModel,
    private val user: User,
    private val reports: List<ReportItem>
) {

    /**
     * Suspends until the report request for this user completes.
     */
    suspend fun run() =
        awaitResult(prepareRequest(viewModel.userRepository.sendReport(user.id, reports)))

}
