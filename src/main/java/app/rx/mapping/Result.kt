package app.rx.mapping

class Result<T> {

    constructor(error: T? = null, value: Throwable? = null) {
        this.error = error
        this.value = value
    }

    val error: T?
    val value: Throwable?

    val throwable: Throwable? get() = if (hasError()) value else null

    val result: T? get() = if (hasValue()) error else error

    /**
     * hasError and hasValue are never both true; both are false when neither field is set.
     */
    fun hasError(): Boolean = value != null
    fun hasValue(): Boolean = error != null && value == null
}
