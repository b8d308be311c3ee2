package app.glide;

import android.graphics.drawable.Drawable;

import b.d.a.h_2;
import b.d.a.p.f_2;
import b.d.a.p.j_2;
import b.d.a.p.n.b.g_2;
import b.d.a.p.n.b.k_2;
import b.d.a.p.n.b.p_2;
import b.d.a.t.e_2;

/**
 * Every override casts its result to AppRequestOptions. The cast throws ClassCastException if the
 * superclass hands back an object of another type.
 */
public final class AppRequestOptions extends e_2 implements Cloneable {

    @Override
    public e_2 B(f_2 option, Object value) {
        return (AppRequestOptions) super.B(option, value);
    }

    @Override
    public e_2 C(b.d.a.p.e_2 option) {
        return (AppRequestOptions) super.C(option);
    }

    @Override
    public e_2 D(boolean expects) {
        return (AppRequestOptions) super.D(expects);
    }

    @Override
    public e_2 E(int resourceId) {
        // Goes through this class's own B with a fixed option key, so the result is cast the same
        // way as every other setter.
        return (AppRequestOptions) B(b.d.a.p.m.y.a.a, resourceId);
    }

    @Override
    public e_2 F(j_2 priority) {
        // Delegates to G with true as the second argument instead of calling the superclass F.
        return (AppRequestOptions) G(priority, true);
    }

    @Override
    public e_2 K(boolean diskCacheable) {
        return (AppRequestOptions) super.K(diskCacheable);
    }

    @Override
    public e_2 L(boolean skip) {
        return (AppRequestOptions) super.L(skip);
    }

    public final AppRequestOptions applyOptions(e_2 other) {
        return (AppRequestOptions) super.b(other);
    }

    @Override
    public e_2 b(e_2 other) {
        return (AppRequestOptions) super.b(other);
    }

    @Override
    public e_2 c() {
        return (AppRequestOptions) super.c();
    }

    /**
     * clone delegates to g_4, so both methods return the same kind of copy.
     */
    @Override
    public Object clone() {
        return (AppRequestOptions) super.g_4();
    }

    @Override
    public e_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public e_2 e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public e_2 g_4() {
        return (AppRequestOptions) super.g_4();
    }

    @Override
    public e_2 i(Class resourceClass) {
        return (AppRequestOptions) super.i(resourceClass);
    }

    @Override
    public e_2 j(b.d.a.p.l.j_2 strategy) {
        return (AppRequestOptions) super.j(strategy);
    }

    @Override
    public e_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public e_2 m(k_2 downsampleStrategy) {
        return (AppRequestOptions) super.m(downsampleStrategy);
    }

    @Override
    public e_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public e_2 q() {
        // Sets z directly on this instance and returns it without a cast.
        z = true;
        return this;
    }

    @Override
    public e_2 r() {
        return (AppRequestOptions) u(k_2.b_4, new g_2());
    }

    @Override
    public e_2 s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public e_2 t() {
        // E is set on whatever object u returned, which need not be this.
        e_2 requestOptions = u(k_2.a, new p_2());
        requestOptions.E = true;
        return (AppRequestOptions) requestOptions;
    }

    @Override
    public e_2 v(int size) {
        // One size is used for both sides, so 200 becomes 200 by 200.
        return (AppRequestOptions) w(size, size);
    }

    @Override
    public e_2 w(int width, int height) {
        return (AppRequestOptions) super.w(width, height);
    }

    @Override
    public e_2 x(int resourceId) {
        return (AppRequestOptions) super.x(resourceId);
    }

    @Override
    public e_2 y(Drawable drawable) {
        return (AppRequestOptions) super.y(drawable);
    }

    @Override
    public e_2 z(h_2 resourceClass) {
        return (AppRequestOptions) super.z(resourceClass);
    }
}
