package app.home.nearby

import app.rx.mapping.Result
import com.tordatix.helium.datamodel.People

/** Result of loading the hi list (FetchHiPeopleResultCoroutine). */
typealias HiPeopleResult = Result<List<People.Hi>>
