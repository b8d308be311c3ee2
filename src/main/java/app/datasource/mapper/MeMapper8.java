package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOMe using its transform().
 **/
public final class MeMapper8 implements Function {

  /**
   * The mapper holds no fields, so the single shared instance can be reused across streams.
   */
  public static final MeMapper8 INSTANCE = new MeMapper8();

  @Override public final Object apply(Object o) {
    DTOMe it = (DTOMe) o;
    return it.transform();
  }
}
