/*
 * Hosts a ReportFragment in the base layout and passes it the people id that the activity was
 * started with.
 */
package com.tordatix.helium.report

import android.os.Bundle
import app.base.BaseActivity
import com.tordatix.helium.R
import com.tordatix.helium.report.ReportFragment

class ReportActivity : BaseActivity() {

    private lateinit var fragment: ReportFragment

    private var peopleId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        // Null when the intent carries no such extra, and that null is passed on unchanged.
        peopleId = intent.getStringExtra("com.tordatix.helium.PEOPLE_ID")

        // The id is passed under the same key as the intent extra.
        fragment = ReportFragment().apply {
            arguments = Bundle().apply {
                putString("com.tordatix.helium.PEOPLE_ID", peopleId)
            }
        }

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.layoutMain, fragment)
        ft.commit()
    }
}
