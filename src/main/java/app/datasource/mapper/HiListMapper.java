package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOFetchPeopleResponse;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPeople;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts the data of a DTOFetchPeopleResponse as his using transform() on each item.
 **/
public final class HiListMapper implements Function {

  public static final HiListMapper INSTANCE = new HiListMapper();

  @Override
  public final Object apply(Object o) {
    DTOFetchPeopleResponse results = (DTOFetchPeopleResponse) o;
    Iterable data = results.getData();
    ArrayList destination = new ArrayList<>(data instanceof Collection ? ((Collection<?>) data).size() : 10);

    // Every data item must be a DTOPeople.Hi, and any other subtype throws ClassCastException.
    // Output keeps input order with one entry per item.
    for (DTOPeople.Hi hi : (Iterable<DTOPeople.Hi>) data) {
      destination.add(hi.transform());
    }

    return destination;
  }
}
