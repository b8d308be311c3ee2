/*
 * Holds a view model and a flag so that one ninja-mode update can be run later as a suspend call.
 */
package app.home.actions

/**
 * Coroutine body started by [VerifiedStateConsumer] for each ninja-mode change: sends the new
 * setting through [MyAccountViewModel.doUpdateNinjaMode].
 */
class LaunchNinjaModeLambda(
    private val viewModel: MyAccountViewModel,
    private val value: Boolean
) {
    suspend operator fun invoke() = viewModel.doUpdateNinjaMode(value)
}
