package app.chat.ui

/**
 * Usable as a no-argument function value.
 */
class PeopleIdSupplier : () -> Any? {

    val owner: ChatFragment

    constructor(fc: ChatFragment) {

        owner = fc
    }

    override fun invoke(): Any? {
        // Reads peopleId on each call, so later changes are picked up.
        return j.a.e0.a.v0(owner.peopleId)
    }
}
