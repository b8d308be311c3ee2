/*
 * Holds either a value or an error, with several accessor names reading the same two fields.
 */
package app.rx.mapping

class Result<T> {

    constructor(value: T? = null, error: Throwable? = null) {
        this.value = value
        this.error = error
    }

    val value: T?
    val error: Throwable?

    val throwable: Throwable? get() = if (hasError()) error else null

    val result: T? get() = if (hasValue()) value else value

    fun hasError(): Boolean = error != null
    /**
     * A value counts only when no error is set, so a Result holding both reports hasError true and
     * hasValue false.
     */
    fun hasValue(): Boolean = value != null && error == null

    /**
     * The same two states under the names other callers read them by.
     */
    val isSuccess: Boolean get() = hasValue()
    val isFailure: Boolean get() = hasError()
    val isError: Boolean get() = hasError()

    fun get(): T? = value
    fun orNull(): T? = value
    fun error(): Throwable? = error
    fun exceptionOrNull(): Throwable? = error
}
