/*
 * Single process-wide LiveData of string pairs; it holds no value until one is set.
 */
package app.base

import androidx.lifecycle.MutableLiveData

object SharedParams {
    val parameters: MutableLiveData<Map<String, String>> = MutableLiveData()
}
