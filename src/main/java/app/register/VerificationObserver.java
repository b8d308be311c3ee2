/*
 * Reacts to a dynamic-link verification result on the register screen. It first keeps any non-null
 * join token on the view model. When the result is TRUE, it stores the verification on the
 * fragment and revalidates the form. The lowercased link type then decides the dialog: referral
 * links show nothing, while promotion and instant-signup links show an instant-signup dialog
 * carrying the verification.
 */
package app.register;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.tordatix.helium.datamodel.DynamicLinkVerification;
import com.tordatix.helium.datamodel.JoinTokenType;

import java.util.Objects;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class VerificationObserver implements Observer {
    public final RegisterViewModel viewModel;
    public final RegisterFragment fragment;

    public VerificationObserver(RegisterViewModel viewModel, RegisterFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        RegisterFragment fragment;

        RegisterViewModel viewModel = this.viewModel;
        fragment = this.fragment;

        final DynamicLinkVerification verification = (DynamicLinkVerification) t;
        String className = "RegisterFragment";

        Log.d(className, "tokenJoin => " + verification.getTokenJoin());
        String tokenJoin = verification.getTokenJoin();
        // A null token leaves the earlier joinToken in place rather than clearing it.
        if (tokenJoin != null) {
            viewModel.joinToken = tokenJoin;
        }

        Log.d(className, "showPopUpInstantSignup.observe");
        Log.d(className, "viewModel.tokenJoin => " + viewModel.joinToken);
        // Comparing against TRUE treats a null result like false and skips everything below.
        if (Boolean.TRUE.equals(verification.getResult())) {
            fragment.dynamicLinkData = verification;
            Log.d(className, "register = " + fragment.register);
            viewModel.validateInputs(fragment.register);
            String type = verification.getType();
            if (type != null) {
                // Only the type is lowercased, so a match needs lowercase codes; a null type stays
                // null and, through Objects.equals, matches no non-null code.
                type = type.toLowerCase();
            }

            JoinTokenType joinTokenType = JoinTokenType.REFERRAL;
            if (!Objects.equals(type, joinTokenType.getCode())) {
                joinTokenType = JoinTokenType.PROMOTION;
                if (Objects.equals(type, joinTokenType.getCode()) ? true : Objects.equals(type, JoinTokenType.INSTANT_SIGNUP.getCode())) {
                    Objects.requireNonNull(InstantSignupDialog.InstantSignupFactory);
                    InstantSignupDialog instantSignupDialog = new InstantSignupDialog();

                    instantSignupDialog.setArguments(BundleKt.bundleOf(new Pair[]{
                            new Pair<>(
                                    "link_verification_data",
                                    verification
                            )
                    }));
                    instantSignupDialog.show(fragment.getParentFragmentManager(),
                            InstantSignupDialog.class.getSimpleName());

                    // Setting the target fragment with request code 90 lets the dialog hand its
                    // result back to this fragment.
                    instantSignupDialog.setTargetFragment(
                            fragment,
                            90
                    );
                }
            }

        }
    }
}
