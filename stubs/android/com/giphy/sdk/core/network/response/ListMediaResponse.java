/*
 * Stand-in for com.giphy.sdk.core.network.response.ListMediaResponse (Giphy core SDK); not the
 * real library.
 */
package com.giphy.sdk.core.network.response;

import com.giphy.sdk.core.models.Media;

import java.util.List;

public class ListMediaResponse implements GenericResponse {
    private List<Media> data;

    public ListMediaResponse() {
    }

    public List<Media> getData() {
        return data;
    }

    public void setData(List<Media> data) {
        this.data = data;
    }
}
