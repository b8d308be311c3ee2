package app.myaccount.seeking

import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment
import io.reactivex.functions.Consumer

class SeekingDistanceConsumer(val fragment: MyProfileSeekingFragment) : Consumer<Any> {
    override fun accept(value: Any) {
        val int = value as Int
        // Only forward changes while the tag marks the distance bar as user-driven
        if (fragment.binding.seekBarDistance.tag as Boolean) {
            // Bar position p becomes (p + 1) * 10, so position 0 sends 10 and 4 sends 50.
            fragment.viewModel.inputs.onDistanceChanged((int + 1) * 10)
        }
    }
}
