/*
 * Glide request options subtype whose setters keep returning this class, so chained option calls
 * and the manager's setRequestOptions stay on AppRequestOptions. Most overrides call the
 * RequestOptions version and cast the result, relying on the inherited setter returning this
 * instance or a copy of the same class. timeout goes through this class's own set, and the
 * one-argument override goes through the two-argument one. applyOptions is the entry
 * AppRequestManager uses to merge foreign options into a fresh instance.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public <Y> RequestOptions set(Option<Y> option, Y value) {
        // Generic over the option's value type Y, so the Integer timeout from timeout passes
        // through here with Y = Integer.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public RequestOptions signature(Key option) {
        return (AppRequestOptions) super.signature(option);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean expects) {
        return (AppRequestOptions) super.skipMemoryCache(expects);
    }

    @Override
    public RequestOptions timeout(int timeoutMs) {
        // Goes through this class's own set with the fixed timeout option key, so the result is
        // cast the same way as every other setter.
        return (AppRequestOptions) set(HttpGlideUrlLoader.TIMEOUT, timeoutMs);
    }

    @Override
    public RequestOptions transform(Transformation<android.graphics.Bitmap> priority) {
        return (AppRequestOptions) super.transform(priority);
    }

    @Override
    public RequestOptions useAnimationPool(boolean diskCacheable) {
        return (AppRequestOptions) super.useAnimationPool(diskCacheable);
    }

    @Override
    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean skip) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(skip);
    }

    public final AppRequestOptions applyOptions(RequestOptions other) {
        // Performs the same merge as apply, but takes a RequestOptions and returns
        // AppRequestOptions directly, so AppRequestManager can hand the result to
        // super.setRequestOptions without a cast.
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public RequestOptions apply(BaseRequestOptions<?> other) {
        // Accepts any BaseRequestOptions, whereas applyOptions takes only RequestOptions; both
        // cast the merged result the same way.
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public RequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public RequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    /**
     * The copy is of this class too.
     */
    @Override
    public RequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public RequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // Passes the chosen DiskCacheStrategy straight to the inherited setter and only narrows
        // the return type.
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public RequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    public RequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public RequestOptions override(int size) {
        // A single size means a square target: override(300) becomes override(300, 300), which
        // then runs through the two-argument override below.
        return (AppRequestOptions) override(size, size);
    }

    @Override
    public RequestOptions override(int width, int height) {
        // Width and height are passed on as given, and the one-argument form reaches Glide only
        // through here.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions placeholder(int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public RequestOptions placeholder(Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    public RequestOptions priority(Priority resourceClass) {
        return (AppRequestOptions) super.priority(resourceClass);
    }
}
