package app.datasource.mapper;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import retrofit2.Response;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableError;

/**
 * Maps a network response to a Completable.
 *
 * Completes when the response is successful, otherwise errors with the response message.
 */
public final class NetworkResponseToCompletableMapper4 implements Function {

  public static final NetworkResponseToCompletableMapper4 INSTANCE = new NetworkResponseToCompletableMapper4();

  @Override public final Object apply(Object o) {
    Response<?> networkResponse = (Response<?>) o;

    // Failures are returned inside the Completable, not thrown, so apply() itself throws only for
    // input that is not a retrofit2 Response or is null.
    Completable completable;
    if (networkResponse.isSuccessful()) {
      completable = CompletableEmpty.INSTANCE;
    } else {
      Throwable error = new Throwable(networkResponse.raw().message());
      completable = new CompletableError(error);
    }
    return completable;
  }
}
