package app.register

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * Builds the binding with factory from the fragment's view on first read and keeps it until that
 * view is destroyed, so it can only be read from onViewCreated on.
 */
class ViewBindingDelegate<B : ViewBinding>(fragment: Fragment, factory: (Fragment) -> B) :
    ReadOnlyProperty<Fragment, B> by fragment.viewBinding(factory)
