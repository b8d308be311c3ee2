/*
 * Shows a fetched verification's face and hand instructions in the fragment's two instruction text
 * views, after logging the whole object.
 */
package b.a.a.e.reallyme;

import android.util.Log;

import com.tordatix.helium.datamodel.ReallyMeVerification;
import com.tordatix.helium.editprofile.reallyme.ReallyMeFragment;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;

public final class InstructionObserver implements Consumer<ReallyMeVerification> {

    public InstructionObserver(
        ReallyMeFragment fragment
    ) {
        this.fragment = fragment;
    }

    public final ReallyMeFragment fragment;

    @Override
    public final void accept(ReallyMeVerification instruction) {
        ReallyMeFragment fragment = this.fragment;
        ReallyMeVerification instructionObj = instruction;
        final KProperty[] properties = ReallyMeFragment.PROPERTIES;
        // A null fragment reference throws NullPointerException here; a null instruction still
        // gets logged and then fails at the first getFaceInstruction call.
        Objects.requireNonNull(fragment);
        Log.d(ReallyMeFragment.TAG, "takeVerificationInstruction() -> instruction = " + instructionObj);
        fragment.getBinding().actvFaceInstruction.setText(instructionObj.getFaceInstruction());
        fragment.getBinding().actvHandInstruction.setText(instructionObj.getHandInstruction());
    }
}
