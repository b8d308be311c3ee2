/*
 * Receives AppsFlyer conversion callbacks and copies successful conversion data, with each value
 * turned into a string, onto the registration fragment's RegisterUser; the other callbacks do
 * nothing.
 */
package app.register

import com.appsflyer.AppsFlyerConversionListener
import com.tordatix.helium.auth.RegisterActivity
import java.util.HashMap

class AppsFlyerListener(private val activity: RegisterActivity?) :
  AppsFlyerConversionListener {
  /**
   * The application-wide listener has no registration screen to fill; RegisterActivity registers
   * its own once it starts.
   */
  constructor() : this(null)

  override fun onConversionDataSuccess(data: MutableMap<String, Any>) {
    val stringData = HashMap<String, String>()
    data.keys.forEach { key ->
      val value = data[key]?.toString().orEmpty()
      stringData[key] = value
    }

    activity?.registrationFragment?.register?.appsflyerConversionData = stringData
  }

  override fun onConversionDataFail(message: String?) {
  }

  override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
  }

  override fun onAttributionFailure(message: String?) {
  }
}
