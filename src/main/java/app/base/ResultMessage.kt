package app.base

/**
 * One result handed to the observers of BaseViewModel.resultObserver: the data it carries and an
 * optional message to show with it.
 */
class ResultMessage<T>(val data: T?, val message: String? = null)
