/*
 * Glide request builder subtype that keeps chained calls typed to this class. Most overrides
 * delegate to RequestBuilder and cast the result back to AppRequestBuilder, while addListener and
 * apply return this instance instead. Builders of this class are constructed by
 * AppRequestManager's as override.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        // The value that super returns is not used; callers always get this builder back.
        super.addListener(listener);
        return this;
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        super.apply(options);
        return this;
    }

    @Override
    public RequestBuilder<TranscodeType> clone() {
        // The cast holds only while the copy keeps this runtime class.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public RequestBuilder<TranscodeType> load(Bitmap bitmap) {
        // Each load cast assumes super returns an AppRequestBuilder, which holds when it returns
        // this builder or a copy of it.
        return (AppRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public RequestBuilder<TranscodeType> load(File file) {
        // Sets the model on this builder itself. The overrides for Object and String do the same
        // with their own argument.
        return (AppRequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Object path) {
        return (AppRequestBuilder<TranscodeType>) super.load(path);
    }

    @Override
    public RequestBuilder<TranscodeType> load(String s) {
        return (AppRequestBuilder<TranscodeType>) super.load(s);
    }

    @Override
    public RequestBuilder<TranscodeType> load(byte[] model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }
}
