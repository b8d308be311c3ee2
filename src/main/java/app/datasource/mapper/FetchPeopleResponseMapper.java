/*
 * Builds a FetchPeopleResponse from its network form. The item list is rebuilt by calling
 * transform() on each entry, the top group is transformed when present, and the counts and page
 * pass through unchanged. The branch chain picks which DTOPeople subtype to cast entries to by
 * comparing class literals, and a final fallback gives an empty list when none match.
 */
package app.datasource.mapper;

import com.tordatix.helium.datamodel.FetchPeopleResponse;
import com.tordatix.helium.datamodel.Groups;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOFetchPeopleResponse;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOGroups;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPeople;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts a DTOFetchPeopleResponse to a FetchPeopleResponse, transforming its data items and top group.
 **/
public final class FetchPeopleResponseMapper implements Function {

  public static final FetchPeopleResponseMapper INSTANCE = new FetchPeopleResponseMapper();

  @Override public final Object apply(Object o) {
    DTOFetchPeopleResponse results = (DTOFetchPeopleResponse) o;

    // The item type is fixed to Nearby here, so only the Nearby branch is taken.
    List list;
    ArrayList destination;
    if (DTOPeople.Nearby.class.equals(DTOPeople.Conversation.class)) {
      Iterable data = results.getData();
      destination = new ArrayList<>(data instanceof Collection ? ((Collection<?>) data).size() : 10);
      list = destination;
      for (DTOPeople it : (Iterable<DTOPeople>) data) {
        destination.add(((DTOPeople.Conversation) it).transform());
      }
    } else if (DTOPeople.Nearby.class.equals(DTOPeople.Nearby.class)) {
      Iterable data = results.getData();
      // Sized to the data count when data is a Collection, else 10; a response with five entries
      // yields a five-element list.
      destination = new ArrayList<>(data instanceof Collection ? ((Collection<?>) data).size() : 10);
      list = destination;

      for (DTOPeople it : (Iterable<DTOPeople>) data) {
        // Each entry is cast to Nearby, so an entry of another DTOPeople subtype throws
        // ClassCastException here.
        destination.add(((DTOPeople.Nearby) it).transform());
      }
    } else if (DTOPeople.Nearby.class.equals(DTOPeople.Hi.class)) {
      Iterable data = results.getData();
      destination = new ArrayList<>(data instanceof Collection ? ((Collection<?>) data).size() : 10);
      list = destination;

      for (DTOPeople it : (Iterable<DTOPeople>) data) {
        destination.add(((DTOPeople.Hi) it).transform());
      }
    } else {
      list = CollectionsKt.emptyList();
    }

    Integer qty = results.getQty();
    Integer maxQty = results.getMaxQty();
    Integer totalPages = results.getTotalPages();
    DTOGroups topGroup = results.getTopGroup();
    // A missing top group stays null in the result instead of failing.
    Groups groups = topGroup != null ? topGroup.transform() : null;
    // Argument order matters: list, qty, maxQty, totalPages, groups, then page, with the Integer
    // counts passed as received, including null.
    return new FetchPeopleResponse( list, qty, maxQty, totalPages, groups, results.getPage());

  }
}
