package app.datasource.mapper;

import com.tordatix.helium.datasource.network.retrofit.dto.DTOFetchPeopleResponse;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPeople;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Mapper from the network DTO to the data layer.
 *
 * Converts the data of a DTOFetchPeopleResponse as conversations using transform() on each item.
 **/
public final class ConversationListMapper1 implements Function {

  public static final ConversationListMapper1 INSTANCE = new ConversationListMapper1();

  @Override public final Object apply(Object o) {
    DTOFetchPeopleResponse results = (DTOFetchPeopleResponse) o;
    // Only the data items become conversations, so paging fields such as qty and page are dropped.
    // Every item must be a DTOPeople.Conversation or the loop throws ClassCastException.
    Iterable data = results.getData();
    ArrayList destination = new ArrayList<>(data instanceof Collection ? ((Collection<?>) data).size() : 10);

    for (DTOPeople.Conversation it : (Iterable<DTOPeople.Conversation>) data) {
      destination.add(it.transform());
    }

    return destination;
  }
}
