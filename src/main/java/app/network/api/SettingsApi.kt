/*
 * Writes user settings: profile details, notification preferences and feedback.
 */
package app.network.api

import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe
import com.tordatix.helium.datasource.network.retrofit.dto.DTONotificationSetting
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateDetailSettingsRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

interface SettingsApi {

    /**
     * Uses the same PUT /me as updateMe but with a narrower body; the reply is still the full
     * updated user.
     */
    @PUT("/me")
    fun updateDetailSettings(@Body updateInfo: UpdateDetailSettingsRequest): Single<DTOMe>

    @PUT("/me/settings")
    fun updateNotificationSettings(@Body setting: DTONotificationSetting): Single<DTOMe>

    /**
     * FormUrlEncoded sends the three fields as an application/x-www-form-urlencoded body instead
     * of through the body converter; all three are non-null Strings.
     */
    @FormUrlEncoded
    @POST("/feedback")
    fun sendFeedback(
        @Field("type") type: String,
        @Field("subject") subject: String,
        @Field("comments") comments: String
    ): Completable
}
