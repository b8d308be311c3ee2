/*
 * Stand-in for com.giphy.sdk.core.models.Image (Giphy core SDK); not the real library. One
 * rendition of a GIF.
 */
package com.giphy.sdk.core.models;

/**
 * Only the GIF fields are kept; the Giphy SDK's Image also carries MP4 and WebP URLs and sizes.
 */
public class Image {
    private String gifUrl;
    private int width;
    private int height;
    private int gifSize;
    private int frames;
    private String mediaId;

    public Image() {
    }

    public String getGifUrl() {
        return gifUrl;
    }

    void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public int getWidth() {
        return width;
    }

    void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    void setHeight(int height) {
        this.height = height;
    }

    public int getGifSize() {
        return gifSize;
    }

    void setGifSize(int gifSize) {
        this.gifSize = gifSize;
    }

    public int getFrames() {
        return frames;
    }

    void setFrames(int frames) {
        this.frames = frames;
    }

    public String getMediaId() {
        return mediaId;
    }

    void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
