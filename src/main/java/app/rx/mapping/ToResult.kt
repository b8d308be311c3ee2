/*
 * Wraps Rx streams so that failures arrive as Result values. Each value goes through a shared
 * mapper instance, and onErrorResumeNext swaps the error for its mapper's output. Completable
 * becomes a Single through EmptyResultCallable. The Single, Observable and Flowable chains are
 * cast unchecked to the typed Result stream, hence the suppressions.
 */
package app.rx.mapping

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Each value arrives as a Result holding it, and an error as one last Result holding the error, so
 * the stream itself never fails and an awaiting caller checks hasValue()/hasError() instead of
 * catching.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.toResult(): Single<Result<T>> =
    map(ValueResultMapper.INSTANCE)
        .onErrorResumeNext(ErrorToSingleMapper.INSTANCE) as Single<Result<T>>

/**
 * Same shape for Observable, with its own value and error mappers.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.toResult(): Observable<Result<T>> =
    map(ValueSuccessMapper.INSTANCE)
        .onErrorResumeNext(ErrorToObservableMapper.INSTANCE) as Observable<Result<T>>

@Suppress("UNCHECKED_CAST")
fun <T> Flowable<T>.toResult(): Flowable<Result<T>> =
    map(ValueWrapMapper.INSTANCE)
        .onErrorResumeNext(ErrorToMaybeMapper.INSTANCE) as Flowable<Result<T>>

/**
 * Completion has no value of its own, so a plain Object stands in for it and hasValue() is true.
 */
fun Completable.toResult(): Single<Result<Any>> =
    toSingle(EmptyResultCallable.INSTANCE)
        .onErrorResumeNext(ErrorToSingleDefaultMapper.INSTANCE)
