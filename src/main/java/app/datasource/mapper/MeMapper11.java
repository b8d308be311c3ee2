package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOMe using its transform().
 **/
public final class MeMapper11 implements Function {

  public static final MeMapper11 INSTANCE = new MeMapper11();

  @Override public final Object apply(Object o) {
    // Null input passes the cast and then throws NullPointerException at transform().
    DTOMe it = (DTOMe) o;
    return it.transform();
  }
}
