/*
 * Renames two binding fields: seekBarAge returns seekBarAgeMax, and textAgeRange returns
 * actvAgeValue.
 */
package app.myaccount.seeking

import app.databinding.FragmentMyProfileSeekingBinding

// The age bar and its label, under the names the age listener reads them by.

val FragmentMyProfileSeekingBinding.seekBarAge get() = seekBarAgeMax

val FragmentMyProfileSeekingBinding.textAgeRange get() = actvAgeValue
