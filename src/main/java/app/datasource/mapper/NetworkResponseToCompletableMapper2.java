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
public final class NetworkResponseToCompletableMapper2 implements Function {

  public static final NetworkResponseToCompletableMapper2 INSTANCE = new NetworkResponseToCompletableMapper2();

  @Override public final Object apply(Object o) {
    Response<?> response = (Response<?>) o;

    Completable completable;
    if (response.isSuccessful()) {
      // The shared empty Completable completes at once on subscribe and emits nothing, so callers
      // observe only completion or the error below.
      completable = CompletableEmpty.INSTANCE;
    } else {
      Throwable error = new Throwable(response.raw().message());
      completable = new CompletableError(error);
    }
    return completable;
  }
}
