/*
 * Resolves GroupChatViewModel through Koin against the given owner's store, for use as a lazy
 * initializer.
 */
package com.tordatix.helium.chat.group

import androidx.lifecycle.ViewModelStoreOwner
import app.chat.group.GroupChatViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ViewModelLazyInit(private val owner: ViewModelStoreOwner) : () -> GroupChatViewModel {
    override fun invoke(): GroupChatViewModel {
        return owner.getViewModel(clazz = GroupChatViewModel::class)
    }
}
