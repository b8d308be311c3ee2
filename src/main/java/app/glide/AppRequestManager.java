package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import b.d.a.e_2;
import b.d.a.j_2;
import b.d.a.k_2;
import b.d.a.q.h_2;
import b.d.a.q.m_2;

import java.io.File;

public class AppRequestManager extends k_2 {

    public AppRequestManager(e_2 glide, final h_2 lifecycle,
                             m_2 requestManagerTreeNode,
                             Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public j_2 g(Class resourceClass) {
        // Builds an AppRequestBuilder rather than the superclass builder. The casts in this
        // class's other methods rely on builders being of this type.
        return new AppRequestBuilder<>(h, this, resourceClass, i);
    }

    @Override
    public j_2 i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    public j_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public j_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public j_2 q(Bitmap bitmap) {
        return (AppRequestBuilder) n().k(bitmap);
    }

    @Override
    public j_2 r(File file) {
        AppRequestBuilder builder = (AppRequestBuilder) n();
        // Sets the model fields directly, exactly as AppRequestBuilder.l does, instead of calling
        // l.
        builder.m = file;
        builder.o = true;
        return builder;
    }

    @Override
    public j_2 s(Integer resourceId) {
        return (AppRequestBuilder) n().m(resourceId);
    }

    @Override
    public j_2 t(String uri) {
        j_2 builder = n();
        builder.o(uri);
        return (AppRequestBuilder) builder;
    }

    @Override
    public j_2 u(byte[] model) {
        return (AppRequestBuilder) n().p(model);
    }

    @Override
    public void v(b.d.a.t.e_2 toSet) {
        // Foreign option types are merged into a fresh AppRequestOptions first
        if (toSet instanceof AppRequestOptions) {
            super.v(toSet);
        } else {
            // In both branches super.v receives an AppRequestOptions instance.
            super.v(new AppRequestOptions().applyOptions(toSet));
        }
    }
}
