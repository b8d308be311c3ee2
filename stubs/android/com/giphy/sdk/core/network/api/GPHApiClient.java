/*
 * Stand-in for com.giphy.sdk.core.network.api.GPHApiClient (Giphy core SDK; the Giphy API is a
 * server, and the served client's server address cannot be changed); not the real library.
 * search and trending answer from LocalGifSet, never from the network: trending gives the set in
 * order, search the GIFs whose title, slug or tags contain any word of the query (ignoring case);
 * both take the media type, limit (default 25) and offset into account. The handler is called on
 * the main thread, like the original's.
 */
package com.giphy.sdk.core.network.api;

import android.os.Handler;
import android.os.Looper;

import com.giphy.sdk.core.models.LocalGifSet;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.LangType;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.models.enums.RatingType;
import com.giphy.sdk.core.network.response.ListMediaResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Answers search and trending from LocalGifSet on the calling thread. The Giphy SDK instead sends
 * the request with the API key to the Giphy servers and runs it in the background; here apiKey is
 * only stored.
 */
public class GPHApiClient {
    private static final int DEFAULT_LIMIT = 25;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String apiKey;

    public GPHApiClient(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    /**
     * Rating and lang are ignored here, unlike the Giphy API, which filters results by them.
     */
    public Future search(final String searchQuery, final MediaType type, final Integer limit,
                         final Integer offset, final RatingType rating, final LangType lang,
                         final CompletionHandler<ListMediaResponse> completionHandler) {
        String[] words = searchQuery == null ? new String[0]
                : searchQuery.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<Media> found = new ArrayList<>();
        for (Media media : LocalGifSet.all()) {
            if (matches(media, words)) found.add(media);
        }
        return answer(found, type, limit, offset, completionHandler);
    }

    public Future trending(final MediaType type, final Integer limit, final Integer offset,
                           final RatingType rating,
                           final CompletionHandler<ListMediaResponse> completionHandler) {
        return answer(LocalGifSet.all(), type, limit, offset, completionHandler);
    }

    private static boolean matches(Media media, String[] words) {
        StringBuilder text = new StringBuilder();
        if (media.getTitle() != null) text.append(media.getTitle()).append(' ');
        if (media.getSlug() != null) text.append(media.getSlug()).append(' ');
        for (String tag : media.getTags()) text.append(tag).append(' ');
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!word.isEmpty() && haystack.contains(word)) return true;
        }
        return false;
    }

    private static Future answer(List<Media> candidates, MediaType type, Integer limit, Integer offset,
                                 final CompletionHandler<ListMediaResponse> completionHandler) {
        MediaType wanted = type == null ? MediaType.gif : type;
        List<Media> ofType = new ArrayList<>();
        for (Media media : candidates) {
            if (media.getType() == wanted) ofType.add(media);
        }
        int from = Math.min(Math.max(offset == null ? 0 : offset, 0), ofType.size());
        int to = Math.min(from + Math.max(limit == null ? DEFAULT_LIMIT : limit, 0), ofType.size());
        final ListMediaResponse response = new ListMediaResponse();
        response.setData(new ArrayList<>(ofType.subList(from, to)));
        FutureTask<ListMediaResponse> task = new FutureTask<>(() -> response);
        task.run();
        if (completionHandler != null) MAIN.post(() -> completionHandler.onComplete(response, null));
        return task;
    }
}
