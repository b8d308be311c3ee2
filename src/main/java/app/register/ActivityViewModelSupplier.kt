package app.register

/**
 * Calls requireActivity, so invoking this before the fragment is attached throws.
 */
class ActivityViewModelSupplier(val fragment: RegisterFragment) : () -> Any? {
    override fun invoke(): Any? = j.a.e0.a.v0(fragment.requireActivity())
}
