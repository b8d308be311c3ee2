package app.chat.sendlocation

import io.reactivex.functions.BiFunction

// The flags are ignored; only the emission matters.
class BooleanPairCombiner: BiFunction<Boolean, Boolean, Unit> {

    override fun apply(t: Boolean, u: Boolean) { }
}
