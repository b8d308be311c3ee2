package app.image.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CurvesBitmapLoader implements Runnable {
    public final FilterEffect filter;

    public CurvesBitmapLoader(final FilterEffect filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        // Index 0 is the first addResource call, which the filter's constructor must have made
        // before this runs.
        final Bitmap curvesBitmap = BitmapFactory.decodeResource(this.filter.context.getResources(), this.filter.resourceIds.get(0));

        this.filter.curvesBitmap = j.a.e0.a.m0(curvesBitmap, -1, true);

    }
}
