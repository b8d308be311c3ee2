/*
 * Stand-in for com.giphy.sdk.core.models.enums.RatingType (Giphy core SDK); not the real library.
 */
package com.giphy.sdk.core.models.enums;

public enum RatingType {
    r, y, g, pg, pg13, unrated, nsfw;

    @Override
    public String toString() {
        return this == pg13 ? "pg-13" : name();
    }
}
