package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOMe using its transform().
 **/
public final class MeMapper3 implements Function {

  public static final MeMapper3 INSTANCE = new MeMapper3();

  @Override public final Object apply(Object o) {
    DTOMe me = (DTOMe) o;
    // No null check is made here, so a null input throws NullPointerException.
    return me.transform();
  }
}
