package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOAddPhotoResponse;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOAddPhotoResponse using its transform().
 **/
public final class AddPhotoResponseMapper implements Function {

  public static final AddPhotoResponseMapper INSTANCE = new AddPhotoResponseMapper();

  @Override public final Object apply(Object o) {
    // Other input types throw ClassCastException, and null passes the cast and fails at
    // transform().
    DTOAddPhotoResponse it = (DTOAddPhotoResponse) o;
    return it.transform();
  }
}
