/*
 * Converts a list of DTOLocation into a new list by calling transfer() on each location in order.
 * The input must be a java.util.List, or the cast throws.
 */
package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOLocation;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LocationListMapper implements Function {

  public static final LocationListMapper INSTANCE = new LocationListMapper();

  @Override public final Object apply(Object o) {
    Iterable locations = (List) o;
    ArrayList list = new ArrayList<>(locations instanceof Collection ? ((Collection<?>) locations).size() : 10);

    for (DTOLocation location : (Iterable<DTOLocation>) locations) {
      list.add(location.transfer());
    }

    return list;
  }
}
