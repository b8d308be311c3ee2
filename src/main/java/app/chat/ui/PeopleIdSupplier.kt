/*
 * Wraps the owning ChatFragment's peopleId in Koin definition parameters whenever invoked.
 */
package app.chat.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class PeopleIdSupplier : () -> DefinitionParameters {

    val owner: ChatFragment

    constructor(fc: ChatFragment) {

        owner = fc
    }

    override fun invoke(): DefinitionParameters {
        // Reads peopleId on each call, not at construction.
        return parametersOf(owner.peopleId)
    }
}
