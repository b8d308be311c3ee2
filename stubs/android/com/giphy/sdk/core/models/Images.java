/*
 * Stand-in for com.giphy.sdk.core.models.Images (Giphy core SDK); not the real library. The
 * renditions of one GIF; the stand-in's local GIFs have one picture, so every rendition is it.
 */
package com.giphy.sdk.core.models;

/**
 * Every rendition here is the one Image that LocalGifSet.create sets, whereas in the Giphy SDK
 * each rendition has its own size and URL.
 */
public class Images {
    private Image original;
    private Image fixedHeight;
    private Image fixedHeightSmall;
    private Image fixedWidth;
    private Image fixedWidthSmall;
    private Image downsized;
    private String mediaId;

    public Images() {
    }

    public Image getOriginal() {
        return original;
    }

    void setOriginal(Image original) {
        this.original = original;
    }

    public Image getFixedHeight() {
        return fixedHeight;
    }

    void setFixedHeight(Image fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    public Image getFixedHeightSmall() {
        return fixedHeightSmall;
    }

    void setFixedHeightSmall(Image fixedHeightSmall) {
        this.fixedHeightSmall = fixedHeightSmall;
    }

    public Image getFixedWidth() {
        return fixedWidth;
    }

    void setFixedWidth(Image fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    public Image getFixedWidthSmall() {
        return fixedWidthSmall;
    }

    void setFixedWidthSmall(Image fixedWidthSmall) {
        this.fixedWidthSmall = fixedWidthSmall;
    }

    public Image getDownsized() {
        return downsized;
    }

    void setDownsized(Image downsized) {
        this.downsized = downsized;
    }

    public String getMediaId() {
        return mediaId;
    }

    void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
