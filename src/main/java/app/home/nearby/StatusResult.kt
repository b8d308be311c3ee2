package app.home.nearby

import app.rx.mapping.Result

/** Result of a request that only succeeds or fails, such as a report (ReportHiPeopleResultCoroutine). */
typealias StatusResult = Result<Any>
