/*
 * Converts a DTOMe with transform(); a null input throws NullPointerException when transform() is
 * called.
 */
package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

public final class MeMapper7 implements Function {

  public static final MeMapper7 INSTANCE = new MeMapper7();

  @Override public final Object apply(Object o) {
    DTOMe it = (DTOMe) o;
    return it.transform();
  }
}
