/*
 * Supplies Koin parameters holding the fragment's host activity; invoking it before the fragment
 * is attached throws.
 */
package app.register

import org.koin.core.parameter.parametersOf

class ActivityViewModelSupplier(val fragment: RegisterFragment) : () -> Any? {
    override fun invoke(): Any? = parametersOf(fragment.requireActivity())
}
