package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import b.d.a.e_2;
import b.d.a.j_2;
import b.d.a.k_2;
import b.d.a.t.d_2;

import java.io.File;

/**
 * Every override either returns this or casts the superclass result to AppRequestBuilder.
 */
public class AppRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {

    public AppRequestBuilder(e_2 glide, k_2 requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public j_2 b(d_2 listener) {
        super.b(listener);
        return this;
    }

    @Override
    public j_2 c(b.d.a.t.e_2 options) {
        super.c(options);
        return this;
    }

    @Override
    public Object clone() {
        // clone delegates to e_5, so both return the same kind of copy.
        return (AppRequestBuilder) super.e_5();
    }

    @Override
    public j_2 e_5() {
        return (AppRequestBuilder) super.e_5();
    }

    @Override
    public j_2 k(Bitmap bitmap) {
        return (AppRequestBuilder) super.k(bitmap);
    }

    @Override
    public j_2 l(File file) {
        // Stores the model in m and sets o directly instead of calling super. The overrides of n
        // and o do the same with their own argument.
        this.m = file;
        o = true;
        return this;
    }

    @Override
    public j_2 m(Integer resourceId) {
        return (AppRequestBuilder) super.m(resourceId);
    }

    @Override
    public j_2 n(Object path) {
        this.m = path;
        o = true;
        return this;
    }

    @Override
    public j_2 o(String s) {
        this.m = s;
        o = true;
        return this;
    }

    @Override
    public j_2 p(byte[] model) {
        return (AppRequestBuilder) super.p(model);
    }
}
