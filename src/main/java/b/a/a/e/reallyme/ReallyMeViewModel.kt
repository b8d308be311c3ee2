package b.a.a.e.reallyme

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.api.MeApi
import com.tordatix.helium.datamodel.ReallyMeVerification
import d.a.h0
import j.a.g_2
import j.a.h0.b_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.io.File

class ReallyMeViewModel(application: Application, private val meRepository: MeApi) : BaseViewModel(application) {
  /**
   * Created with 0, so the first fetch asks for id 0. Each successful fetch then passes the
   * returned verification's id to it.
   */
  private val verificationId: j.a.h0.a<Int> = j.a.h0.a.G(0)

  val callback: ReallyMeActions = object: ReallyMeActions {
    override fun fetchInstruction() {
      val idMaybe = verificationId.H()
      // Throws NullPointerException if H() gives null instead of an id.
      val id = idMaybe!!
      viewModelScope.launch {
        fetchVerificationInstruction(id)
      }
    }

    override fun onImageReady(file: File) {
      val idMaybe = verificationId.H()
      val id = idMaybe!!
      // Sends the current id together with the file, then turns off the processing flag that
      // onProcessingStarted turned on.
      proceedToImagePreview.d(Pair(id, file))
      progressProcessingImagePhoto.d(false)
    }

    override fun onProcessingStarted() {
      progressProcessingImagePhoto.d(true)
    }
  }

  private val progressFetchVerificationInstruction = b_2<Boolean>()
  private val verificationInstruction = b_2<ReallyMeVerification>()
  private val errorFetchVerificationInstruction = b_2<Throwable>()
  val progressProcessingImagePhoto = b_2<Boolean>()
  private val proceedToImagePreview = b_2<Pair<Int, File>>()

  val inputs = object : ReallyMeInputs {
    override fun processingProgress(): g_2<Boolean> {
      return progressProcessingImagePhoto.F(5).c()
    }

    override fun fetchProgress(): g_2<Boolean> {
      return progressFetchVerificationInstruction.F(5)
    }

    override fun imagePreviewRequests(): g_2<Pair<Int, File>> {
      return proceedToImagePreview.F(5)
    }

    override fun verificationInstructions(): g_2<ReallyMeVerification> {
      return verificationInstruction.F(5)
    }

    override fun fetchErrors(): g_2<Throwable> {
      return errorFetchVerificationInstruction.F(5)
    }
  }

  private suspend fun fetchVerificationInstruction(id: Int) {
    try {
      progressFetchVerificationInstruction.d(true)
      val apiResult = withContext(h0.b) { b.k.a.f.a.T(meRepository.getRealMeVerification(id)).await() }
      // If the result has neither a value nor an error, nothing is passed on and only the progress
      // flag is reset.
      if (apiResult.hasValue()) {
        val reallyMeVerification = apiResult.getValue()!!
        verificationInstruction.d(reallyMeVerification)
        verificationId.d(reallyMeVerification.id)
      }  else if (apiResult.hasError()) {
        // An error carried inside the result is thrown so that it is reported through the same
        // catch as a failed request.
        throw apiResult.getError()!!
      }
    } catch (exception: Throwable) {
      exception.printStackTrace()
      errorFetchVerificationInstruction.d(exception)
    } finally {
      progressFetchVerificationInstruction.d(false)
    }
  }

  interface ReallyMeInputs {

    fun processingProgress(): g_2<Boolean>

    fun fetchProgress(): g_2<Boolean>

    fun imagePreviewRequests(): g_2<Pair<Int, File>>

    fun verificationInstructions(): g_2<ReallyMeVerification>

    fun fetchErrors(): g_2<Throwable>
  }

  interface ReallyMeActions {
    fun fetchInstruction()

    fun onProcessingStarted()

    fun onImageReady(file: File)

  }
}
