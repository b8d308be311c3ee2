package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOMe using its transform().
 **/
public final class MeMapper10 implements Function {

  public static final MeMapper10 INSTANCE = new MeMapper10();

  @Override public final Object apply(Object o) {
    DTOMe it = (DTOMe) o;
    // The result is whatever transform() returns, and no null check is done here.
    return it.transform();
  }
}
