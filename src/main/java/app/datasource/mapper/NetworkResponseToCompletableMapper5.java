/*
 * Turns a Retrofit Response into a Completable. A 2xx status gives the shared empty Completable,
 * which completes at once; any other status gives one that errors.
 */
package app.datasource.mapper;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import retrofit2.Response;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableError;

public final class NetworkResponseToCompletableMapper5 implements Function {

  public static final NetworkResponseToCompletableMapper5 INSTANCE = new NetworkResponseToCompletableMapper5();

  @Override public final Object apply(Object o) {
    Response<?> response = (Response<?>) o;

    Completable completable;
    if (response.isSuccessful()) {
      completable = CompletableEmpty.INSTANCE;
    } else {
      // The error carries only the HTTP status message of the raw response, not the body or the
      // code.
      Throwable error = new Throwable(response.raw().message());
      completable = new CompletableError(error);
    }
    return completable;
  }
}
