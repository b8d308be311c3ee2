/*
 * Glide request manager that makes its builders AppRequestBuilder instances and the option sets it
 * stores AppRequestOptions. The as override is the factory for builders. asBitmap, asDrawable and
 * asGif call the superclass, which builds through as, so their casts hold. The load overloads
 * start from asDrawable and so yield Drawable builders of the app type, and setRequestOptions
 * converts any other option type before storing it.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, final Lifecycle lifecycle,
                             RequestManagerTreeNode requestManagerTreeNode,
                             Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes this manager together with the inherited glide and context fields, tying each
        // builder to this manager.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // The cast works because super.asBitmap builds through the as override above; a builder of
        // any other class would fail it with ClassCastException.
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public RequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(bitmap);
    }

    @Override
    public RequestBuilder<Drawable> load(File file) {
        // Loads through the builder's own load(File), as AppRequestBuilder does.
        AppRequestBuilder<Drawable> builder = (AppRequestBuilder<Drawable>) asDrawable();
        builder.load(file);
        return builder;
    }

    @Override
    public RequestBuilder<Drawable> load(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(resourceId);
    }

    @Override
    public RequestBuilder<Drawable> load(String uri) {
        RequestBuilder<Drawable> builder = asDrawable();
        builder.load(uri);
        return (AppRequestBuilder<Drawable>) builder;
    }

    @Override
    public RequestBuilder<Drawable> load(byte[] model) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(model);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Foreign option types are merged into a fresh AppRequestOptions first
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // In both branches super.setRequestOptions receives an AppRequestOptions instance.
            super.setRequestOptions(new AppRequestOptions().applyOptions(toSet));
        }
    }
}
