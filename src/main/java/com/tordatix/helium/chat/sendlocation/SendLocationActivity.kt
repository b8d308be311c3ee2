/*
 * Inflates the send-location layout after BusListenerActivity's own onCreate setup runs, adding
 * nothing else.
 */
package com.tordatix.helium.chat.sendlocation

import android.os.Bundle
import app.core.viewmodel.BusListenerActivity
import com.tordatix.helium.R

class SendLocationActivity : BusListenerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_location)
    }

}
