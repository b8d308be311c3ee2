/*
 * Stand-in for com.google.android.libraries.places.api.model.PhotoMetadata (Google Places SDK for
 * Android); not the real library. A photo reference and its attribution text.
 */
package com.google.android.libraries.places.api.model;

/**
 * Unlike the library's PhotoMetadata, this class has no width or height.
 */
public final class PhotoMetadata {
    private final String photoReference;
    private final String attributions;

    private PhotoMetadata(String photoReference, String attributions) {
        this.photoReference = photoReference;
        this.attributions = attributions;
    }

    public static Builder builder(String photoReference) {
        return new Builder(photoReference);
    }

    public String getAttributions() {
        return attributions;
    }

    @Override
    public String toString() {
        return "PhotoMetadata{photoReference=" + photoReference + ", attributions=" + attributions + "}";
    }

    public static final class Builder {
        private final String photoReference;
        private String attributions = "";

        Builder(String photoReference) {
            if (photoReference == null || photoReference.isEmpty()) throw new IllegalArgumentException("photoReference must not be empty");
            this.photoReference = photoReference;
        }

        public Builder setAttributions(String attributions) {
            this.attributions = attributions;
            return this;
        }

        public PhotoMetadata build() {
            return new PhotoMetadata(photoReference, attributions);
        }
    }
}
