/*
 * Passes a DTOMe through its own transform(); the single INSTANCE carries no state, so it can be
 * reused.
 */
package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

public final class MeMapper6 implements Function {

  public static final MeMapper6 INSTANCE = new MeMapper6();

  @Override public final Object apply(Object o) {
    DTOMe it = (DTOMe) o;
    return it.transform();
  }
}
