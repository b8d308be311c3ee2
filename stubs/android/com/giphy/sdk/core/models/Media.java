/*
 * Stand-in for com.giphy.sdk.core.models.Media (Giphy core SDK); not the real library. One GIF
 * of the stand-in's local set (see LocalGifSet).
 */
package com.giphy.sdk.core.models;

import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.models.enums.RatingType;

import java.util.Collections;
import java.util.List;

public class Media {
    private MediaType type = MediaType.gif;
    private String id;
    private String slug;
    private String url;
    private String bitlyGifUrl;
    private String bitlyUrl;
    private String embedUrl;
    private String source;
    private String title;
    private RatingType rating = RatingType.g;
    private List<String> tags = Collections.emptyList();
    private Images images = new Images();

    public Media() {
    }

    public MediaType getType() {
        return type;
    }

    void setType(MediaType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    void setId(String id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    void setSlug(String slug) {
        this.slug = slug;
    }

    public String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }

    public String getBitlyGifUrl() {
        return bitlyGifUrl;
    }

    void setBitlyGifUrl(String bitlyGifUrl) {
        this.bitlyGifUrl = bitlyGifUrl;
    }

    public String getBitlyUrl() {
        return bitlyUrl;
    }

    void setBitlyUrl(String bitlyUrl) {
        this.bitlyUrl = bitlyUrl;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public String getSource() {
        return source;
    }

    void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public RatingType getRating() {
        return rating;
    }

    void setRating(RatingType rating) {
        this.rating = rating;
    }

    public List<String> getTags() {
        return tags;
    }

    void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Images getImages() {
        return images;
    }

    void setImages(Images images) {
        this.images = images;
    }
}
