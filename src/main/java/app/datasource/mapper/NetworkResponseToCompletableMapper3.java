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
public final class NetworkResponseToCompletableMapper3 implements Function {

  public static final NetworkResponseToCompletableMapper3 INSTANCE = new NetworkResponseToCompletableMapper3();

  @Override public final Object apply(Object o) {
    Response<?> networkResponse = (Response<?>) o;

    Completable completable;
    if (networkResponse.isSuccessful()) {
      completable = CompletableEmpty.INSTANCE;
    } else {
      // A new Throwable is built per failed response, and the CompletableError delivers it to
      // subscribers instead of throwing from apply().
      Throwable error = new Throwable(networkResponse.raw().message());
      completable = new CompletableError(error);
    }

    return completable;
  }
}
