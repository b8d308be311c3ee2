/*
 * Stand-in for com.giphy.sdk.core.network.response.GenericResponse (Giphy core SDK); not the real
 * library.
 */
package com.giphy.sdk.core.network.response;

public interface GenericResponse {
}
