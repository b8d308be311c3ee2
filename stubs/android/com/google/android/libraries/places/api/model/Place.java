/*
 * Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK for
 * Android); not the real library. Only the fields the app asks for; an unset field is null.
 */
package com.google.android.libraries.places.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Place {
    private final String id;
    private final List<PhotoMetadata> photoMetadatas;

    private Place(String id, List<PhotoMetadata> photoMetadatas) {
        this.id = id;
        this.photoMetadatas = photoMetadatas;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public List<PhotoMetadata> getPhotoMetadatas() {
        return photoMetadatas;
    }

    /**
     * The library's Field enum has many more values; this stub has only these two.
     */
    public enum Field {
        ID,
        PHOTO_METADATAS
    }

    public static final class Builder {
        private String id;
        private List<PhotoMetadata> photoMetadatas;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setPhotoMetadatas(List<PhotoMetadata> photoMetadatas) {
            this.photoMetadatas = photoMetadatas == null ? null : Collections.unmodifiableList(new ArrayList<>(photoMetadatas));
            return this;
        }

        public Place build() {
            return new Place(id, photoMetadatas);
        }
    }
}
