/*
 * Converts a network people-page response into the domain FetchPeopleResponse. Each DTO in the
 * data is transformed through the Nearby subtype. The paging counts, top group and page number are
 * copied across, and the top group is transformed only when present.
 */
package app.datasource.mapper;

import com.tordatix.helium.datamodel.FetchPeopleResponse;
import com.tordatix.helium.datamodel.Groups;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOFetchPeopleResponse;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOGroups;
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPeople;

import io.reactivex.functions.Function;


import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FetchPeopleResponseMapper2 implements Function<DTOFetchPeopleResponse, FetchPeopleResponse<?>> {
    /**
     * Holds no state, so this single instance can be shared by every stream that maps people
     * responses.
     */
    public static final FetchPeopleResponseMapper2 INSTANCE = new FetchPeopleResponseMapper2();

    @Override
    public final FetchPeopleResponse<?> apply(DTOFetchPeopleResponse results) {
        List people;
        ArrayList transformed;
        // The people type is fixed to Nearby here, so only that branch is taken.
        if (DTOPeople.Nearby.class.equals(DTOPeople.Conversation.class)) {
            Iterable data = results.getData();
            transformed = new ArrayList<>(data instanceof Collection ? ((Collection<?>) data).size() : 10);
            people = transformed;
            for (DTOPeople person : (Iterable<DTOPeople>) data) {
                transformed.add(((DTOPeople.Conversation) person).transform());
            }
        } else if (DTOPeople.Nearby.class.equals(DTOPeople.Nearby.class)) {
            Iterable data = results.getData();
            // The list is presized to the data's size when the data is a Collection and to 10
            // otherwise, so 25 people give capacity 25; a null data value gives 10 and then throws
            // a NullPointerException in the loop.
            transformed = new ArrayList<>(data instanceof Collection ? ((Collection<?>) data).size() : 10);
            people = transformed;
            // Each element is cast to DTOPeople.Nearby before transform, so an element of another
            // subtype throws ClassCastException and fails the whole mapping.
            for (DTOPeople person : (Iterable<DTOPeople>) data) {
                transformed.add(((DTOPeople.Nearby) person).transform());
            }
        } else if (DTOPeople.Nearby.class.equals(DTOPeople.Hi.class)) {
            Iterable data = results.getData();
            transformed = new ArrayList<>(data instanceof Collection ? ((Collection<?>) data).size() : 10);
            people = transformed;
            for (DTOPeople person : (Iterable<DTOPeople>) data) {
                transformed.add(((DTOPeople.Hi) person).transform());
            }
        } else {
            people = EmptyList.INSTANCE;
        }
        Integer qty = results.getQty();
        Integer maxQty = results.getMaxQty();
        Integer totalPages = results.getTotalPages();
        DTOGroups topGroup = results.getTopGroup();
        // A null top group stays null and is not transformed.
        Groups groups = topGroup == null ? null : topGroup.transform();
        Integer page = results.getPage();
        // The quantity, maximum, total pages and page are passed through unchanged, nulls
        // included.
        return new FetchPeopleResponse<>(people, qty, maxQty, totalPages, groups, page);
    }
}
