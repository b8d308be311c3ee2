/*
 * Stand-in for com.giphy.sdk.core.models.enums.MediaType (Giphy core SDK); not the real library.
 */
package com.giphy.sdk.core.models.enums;

public enum MediaType {
    gif, sticker
}
