package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOMe using its transform().
 **/
public final class MeMapper12 implements Function {

  public static final MeMapper12 INSTANCE = new MeMapper12();

  @Override public final Object apply(Object o) {
    // Input that is not a DTOMe throws ClassCastException, which fails the Rx stream that applies
    // this function.
    DTOMe it = (DTOMe) o;
    return it.transform();
  }
}
