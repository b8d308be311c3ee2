package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOMe using its transform().
 **/
public final class MeMapper2 implements Function {

  /**
   * Holds no state, so the single shared instance can serve every stream that maps a DTOMe.
   */
  public static final MeMapper2 INSTANCE = new MeMapper2();

  @Override public final Object apply(Object o) {
    DTOMe it = (DTOMe) o;
    return it.transform();
  }
}
