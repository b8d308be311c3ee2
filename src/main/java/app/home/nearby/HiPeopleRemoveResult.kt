package app.home.nearby

import app.rx.mapping.Result

/** Result of removing one hi; it carries no value of its own (RemoveHiPeopleResultCoroutine). */
typealias HiPeopleRemoveResult = Result<Any>
