package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.LikeResponse;

import io.reactivex.functions.Function;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a LikeResponse to true only when its liked flag is true.
 **/
public final class LikeResponseMapper implements Function {

  public static final LikeResponseMapper INSTANCE = new LikeResponseMapper();

  @Override public final Object apply(Object o) {
    LikeResponse it = (LikeResponse) o;
    // A null liked flag maps to false, so the result is never null.
    return Boolean.valueOf(Boolean.TRUE.equals(it.getLiked()));
  }
}
