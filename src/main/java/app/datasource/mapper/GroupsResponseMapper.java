package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOGroups;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOGroupsResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts the groups of a DTOGroupsResponse using transform() on each item.
 **/
public final class GroupsResponseMapper implements Function {

  public static final GroupsResponseMapper INSTANCE = new GroupsResponseMapper();

  @Override public final Object apply(Object o) {
    DTOGroupsResponse g = (DTOGroupsResponse) o;
    // Only the groups list is kept and every other response field is dropped, so a null groups
    // list fails before any item is mapped.
    Iterable groups = g.getGroups();

    ArrayList destination = new ArrayList<>(groups instanceof Collection ? ((Collection<?>) groups).size() : 10);

    for (DTOGroups it : (Iterable<DTOGroups>) groups) {
      destination.add(it.transform());
    }
    return destination;
  }
}
