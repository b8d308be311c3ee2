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
public final class NetworkResponseToCompletableMapper1 implements Function {

  public static final NetworkResponseToCompletableMapper1 INSTANCE = new NetworkResponseToCompletableMapper1();

  @Override public final Object apply(Object o) {
    Response<?> response = (Response<?>) o;
    Completable completable;
    if (response.isSuccessful()) {
      completable = CompletableEmpty.INSTANCE;
    } else {
      // The failure carries response.a.h as its message and is a plain Throwable, not an Exception
      // subtype, so catches of Exception miss it.
      Throwable error = new Throwable(response.raw().message());
      completable = new CompletableError(error);
    }
    return completable;
  }
}
