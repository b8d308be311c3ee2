/*
 * Rx consumer that takes each emitted Boolean and launches a coroutine in the view model's scope,
 * running LaunchNinjaModeLambda with that value. The job is cancelled when the view model is
 * cleared.
 */
package app.home.actions;

public final class VerifiedStateConsumer implements io.reactivex.functions.Consumer {
    public final MyAccountViewModel fragment;

    public VerifiedStateConsumer(MyAccountViewModel fragment_) {
        this.fragment = fragment_;
    }

    @Override
    public final void accept(Object obj) {
        MyAccountViewModel fragment0 = this.fragment;
        Boolean value = (Boolean) obj;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(fragment0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LaunchNinjaModeLambda(fragment0, value).invoke(continuation));
    }
}
