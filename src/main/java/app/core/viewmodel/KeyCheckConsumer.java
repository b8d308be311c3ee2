/*
 * For each geocode, first forwards it to the view model's location-update success subject. It then
 * checks whether the stored private RSA key matches the public key of the stored user and logs the
 * result. The check only logs and comes after the forward, so it cannot hold the geocode back.
 */
package app.core.viewmodel;

import android.util.Log;

import app.groups.places.RsaCryptoKt;

import com.tordatix.helium.datamodel.GeoCode;
import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class KeyCheckConsumer implements Consumer<GeoCode> {
    public final MainViewModel viewModel;

    public KeyCheckConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void accept(GeoCode geoCode) {
        MainViewModel viewModel = this.viewModel;
        viewModel.getSuccessUpdateLocation().onNext(geoCode);
        String privateKey = viewModel.getPreferences().getPrivateRasKey();
        Me me = viewModel.getPreferences().getMe();
        // When no user is stored, verifyKeyPair receives a null public key.
        Log.d("SPMainViewModel", Intrinsics.stringPlus("RSA keys match? = ",
                Boolean.valueOf(RsaCryptoKt.verifyKeyPair(privateKey, me == null ? null : me.getPubkey()))));
    }
}
