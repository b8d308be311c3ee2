package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOMe using its transform().
 **/
public final class MeMapper1 implements Function {

  /**
   * Holds no state, so one shared instance serves every stream that maps a DTOMe.
   */
  public static final MeMapper1 INSTANCE = new MeMapper1();

  @Override public final Object apply(Object o) {
    // Input that is not a DTOMe throws ClassCastException, and null input throws
    // NullPointerException at transform().
    DTOMe it = (DTOMe) o;
    return it.transform();
  }
}
