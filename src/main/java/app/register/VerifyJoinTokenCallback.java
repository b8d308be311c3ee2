/*
 * BiConsumer receiving the result or the error of a join token verification, with the token
 * captured at construction. A null verification selects the error branch, which reads the
 * throwable.
 */
package app.register;

import android.util.Log;

import com.tordatix.helium.datamodel.DynamicLinkVerification;

import io.reactivex.functions.BiConsumer;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyJoinTokenCallback implements BiConsumer<Object, Object> {
    public final String joinToken;
    public final RegisterViewModel viewModel;
    @Override
    public final void accept(Object result, Object failure) {
        String joinToken = this.joinToken;
        RegisterViewModel viewModel = this.viewModel;
        DynamicLinkVerification verification = (DynamicLinkVerification)result;
        Throwable throwable = (Throwable)failure;
        Log.d("RegisterViewModel", Intrinsics.stringPlus("verify join token response data = ", verification));
        Log.d("RegisterViewModel", Intrinsics.stringPlus("joinToken = ", joinToken));
        // The error code returns to 0 in both outcomes, before either branch runs.
        viewModel.getErrorCode().setValue(0);
        if (verification != null) {
            // The token is attached to the verification, so observers of showPopUpInstantSignup
            // receive it together with the result.
            verification.setTokenJoin(joinToken);
            viewModel.getShowPopUpInstantSignup().setValue(verification);
        } else {
            Log.e(viewModel.getTAG(), String.valueOf(throwable.getLocalizedMessage()), throwable);
        }
    }
    public VerifyJoinTokenCallback(String joinToken, RegisterViewModel viewModel) {
        this.joinToken = joinToken;
        this.viewModel = viewModel;
    }
}
