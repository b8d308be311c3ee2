/*
 * Reports the device's location to the server as a WorkManager coroutine job. It first checks both
 * location permissions and whether location is enabled. If all pass, a callback flow emits the
 * last known fix and one fresh fix, debounced, and the first value that settles is kept. That
 * location, which may be null, is sent through MeApi together with the enabled flag. Any thrown
 * error or failed result ends the work with Result.failure.
 */
package com.tordatix.helium.core.repository.workmanager.workers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.prefs.store.PreferenceStore
import app.di.api.MeApi
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.GeoCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UpdateLocationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    private val appContext = context
    /**
     * Both dependencies are resolved from Koin on first use inside doWork; NONE skips locking,
     * which relies on no concurrent first access.
     */
    private val meRepository by lazy(LazyThreadSafetyMode.NONE) { get<MeApi>() }
    private val preferences by lazy(LazyThreadSafetyMode.NONE) { get<PreferenceStore>() }

    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        try {
            // The flag is true only when both permissions are granted and location is switched on;
            // it is still sent to the server when false.
            val locationServicesEnabled = ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        appContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && LocationManagerCompat.isLocationEnabled(
                locationManager
            )
            // When the flag is false, no listener is registered and null coordinates are reported.
            val location: Location? = if (locationServicesEnabled) {
                // Debounce keeps the last value that had no successor within 5 s. For example, a
                // last known fix at t=0 and a fresh fix at t=2 s yield the fresh fix at t=7 s.
                // With no fresh fix, the last known value or null comes out at t=5 s.
                callbackFlow<Location?> {
                    val locListener =
                        object : LocationListener {
                            override fun onLocationChanged(p0: Location) {
                                try {
                                    // A late callback after first() has cancelled the flow finds
                                    // the channel closed; trySend then drops the value.
                                    trySend(p0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onStatusChanged(
                                p0: String,
                                p1: Int,
                                p2: Bundle
                            ) {
                            }

                            override fun onProviderEnabled(p0: String) {}

                            override fun onProviderDisabled(p0: String) {}
                        }

                    // When neither provider has a cached fix, null is emitted, so first() can
                    // return null.
                    try {
                        // also emit the last known location (GPS first, then network), even if there is none
                        trySend(
                            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                                ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val criteria = Criteria().apply {
                        accuracy = Criteria.ACCURACY_FINE
                        powerRequirement = Criteria.NO_REQUIREMENT
                    }
                    // Callbacks arrive on the main looper, and the request asks for a single
                    // update only.
                    locationManager.requestSingleUpdate(criteria, locListener, Looper.getMainLooper())

                    // The producer stays open until first() cancels collection; the listener is
                    // then unregistered so no later callback remains attached.
                    awaitClose {
                        locationManager.removeUpdates(locListener)
                    }
                }.debounce(5000).first()
            } else
                null

            // The Rx call is wrapped into a result and awaited off the main thread.
            val updateGeoResult = withContext(Dispatchers.IO) {
                meRepository.updateLocation(
                        GeoCode(
                        locationServices = locationServicesEnabled,
                        longitude = location?.longitude,
                        latitude = location?.latitude
                )
                )
                        .toResult()
                        .await()
            }

            // A failed result is rethrown so the outer catch turns it into a failure.
            if (updateGeoResult.isFailure)
                throw updateGeoResult.error()!!

            return Result.success()
        } catch (err: Throwable) {
            err.printStackTrace()

            return Result.failure()
        }

    }
}
