/*
 * Registers the app's generated mapper with the merged mapper, so binding lookups for the app's
 * layouts reach it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the data-binding compiler writes it into each
 * app, merging the app's own mapper (which adds the library's base adapters mapper itself).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tordatix.helium.DataBinderMapperImpl());
    }
}
