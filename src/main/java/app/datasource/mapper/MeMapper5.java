/*
 * Unwraps a DTOMe into its data-layer form via transform(); a non-DTOMe input throws
 * ClassCastException at the cast.
 */
package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

public final class MeMapper5 implements Function {

  public static final MeMapper5 INSTANCE = new MeMapper5();

  @Override public final Object apply(Object o) {
    DTOMe it = (DTOMe) o;
    return it.transform();
  }
}
