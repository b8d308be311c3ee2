package app.report;

import android.widget.CompoundButton;

import com.tordatix.helium.datamodel.Photo;

public final class PhotoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final m.r.b.l_2 listener;
    public final Photo item;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        m.r.b.l_2 listener = this.listener;
        Photo item = this.item;
        // With no listener the change is dropped. Otherwise the Photo and its new state travel
        // together, in the order PhotoComplaintMapper reads them.
        if (listener != null) {
            listener.k(new m.f_2<>(item, isChecked));
        }
    }

    public PhotoCheckChangeListener(m.r.b.l_2 listener, Photo item) {
        this.listener = listener;
        this.item = item;
    }
}
