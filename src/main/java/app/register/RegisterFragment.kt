/*
 * Drives the registration screen: it inflates the layout, builds its view binding by hand from the
 * root view, and wires the name field, pickers, confirm button, looping landing video and terms
 * link to listeners and to a Koin-provided RegisterViewModel. Age, gender and seeking events from
 * the event bus, and the typed name, go to consumer classes that receive this fragment. The
 * launching intent's Firebase dynamic link is handed to the view model, and an OK result for
 * request 90 with an instant-signup link starts a SafetyNet reCAPTCHA check through startLogin2.
 * Rx subscriptions are collected in disposables, with the bus subscriptions also held in
 * compositeDisposable.
 */
package app.register

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.api.events.EventBus as RxBus
import app.ui.base.BaseFragment
import app.event.model.AgeEvent
import app.event.model.SeekingEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.safetynet.SafetyNet
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.tordatix.helium.R
import com.tordatix.helium.auth.RegisterActivity
import com.tordatix.helium.databinding.FragRegistrationBinding
import com.tordatix.helium.datamodel.DynamicLinkVerification
import com.tordatix.helium.datamodel.JoinTokenType
import com.tordatix.helium.datamodel.RegisterUser
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale
import java.util.concurrent.TimeUnit

class RegisterFragment : BaseFragment() {
  
  /**
   * BindingFactory calls requireView, so binding can only be read once the fragment's view exists.
   */
  private val bindingDelegate =
      viewBinding<RegisterFragment, FragRegistrationBinding>(BindingFactory())
  val binding by bindingDelegate
  
  /**
   * Filled from the gender_selection_request array in onActivityCreated; reading it before that
   * throws because it is lateinit.
   */
  lateinit var genderOptions: List<String>

  /**
   * Read in onActivityResult; only a value whose type equals the instant-signup code leads to
   * startLogin2.
   */
  @JvmField
  var dynamicLinkData: DynamicLinkVerification? = null
  @JvmField
  val register =
      RegisterUser(language = Locale.getDefault().language)
  
  /**
   * Holds the event-bus subscriptions; onDestroy disposes it, and onViewCreated also adds it to
   * disposables.
   */
  private val compositeDisposable = CompositeDisposable()
  
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater
        .inflate(R.layout.frag_registration, container, false)
  }

  /**
   * Created on first access and scoped to this fragment through ViewModelOwner.from(this, this),
   * with the host activity as its definition parameter; the cast throws if the host is not a
   * RegisterActivity.
   */
  val viewModel: RegisterViewModel by lazy {
    val viewModel = getKoin().getViewModel(
      null, null, { ViewModelOwner.from(this, this) }, RegisterViewModel::class
    ) {
      parametersOf(activity as RegisterActivity)
    }
    viewModel
  }
  override fun onDestroy() {
    compositeDisposable.dispose()
    super.onDestroy()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val stringArray = requireActivity()
        .resources
        .getStringArray(R.array.gender_selection_request)
    genderOptions = listOf(*stringArray)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result for request code 90 while an instant-signup dynamic link is stored
    // continues to startLogin2; every other result is ignored.
    if (requestCode == 90 &&
      resultCode == Activity.RESULT_OK
    ) {
      if (dynamicLinkData != null) {
        if (dynamicLinkData?.type == JoinTokenType.INSTANT_SIGNUP.code) {
          startLogin2()
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.videoLanding.run {
      // Without an attached activity there is no package name to build the video URI, so the video
      // is hidden instead.
      activity
          ?.let { activity ->
            setOnPreparedListener(LoopingPlayerListener(this@RegisterFragment))
            // raw video resource bundled with the app
            setVideoURI(
                Uri.parse("android.resource://" + activity.packageName + "/2131886080")
            )
            requestFocus()
            seekTo(0)
          }
          ?: run { visibility = View.GONE }
    }
    with(viewModel) {
        // throttleFirst passes the first event of each 1000 ms window: events at 0, 400 and 1200
        // ms deliver only those at 0 and 1200.
        showLoadingIndicatorEvent
            .toFlowable(BackpressureStrategy.LATEST)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NavigateToMainConsumer2(this@RegisterFragment))
            .addTo(this@RegisterFragment.disposables)
        
        showPopUpInstantSignup.observe(viewLifecycleOwner, VerificationObserver(viewModel, this@RegisterFragment))
    }
    RxView.focusChanges(binding.acetName)
        .subscribe(FirstNameHintConsumer(this))
        .addTo(disposables)
    with(binding.acetName) {
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
          // Bold while the field holds at least one character, regular when it is empty or null.
          when ((editable?.toString()?.length ?: 0) > 0) {
            true -> binding.acetName.setTypeface(Typeface.DEFAULT_BOLD)
            false -> binding.acetName.setTypeface(Typeface.DEFAULT)
          }
        }
        
        override fun beforeTextChanged(
          text: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) = Unit
        
        override fun onTextChanged(
          text: CharSequence?,
          start: Int,
          before: Int,
          count: Int
        ) = Unit
      })
    }
    
    RxView.touches(binding.videoLanding)
      .subscribe(HideKeyboardConsumer(this))
      .addTo(disposables)
    
    binding.txtAge.setOnClickListener(AgePickerClickListener(this))
    
    binding.txtGender.setOnClickListener(GenderClickListener(this))

    binding.txtSeeking.setOnClickListener(SeekingPickerClickListener(this))

    binding.txtConfirm.setOnClickListener(ActionClickListener(this))

    // Placeholder labels for the pickers and the confirm button, which starts disabled; postValue
    // applies on the main thread later, not at once.
    with(viewModel) {
      with(activity as Activity) {
        ageText.set(getString(R.string.my_age))
        
        seekingText.set(getString(R.string.seeking))
        
        genderText.set(getString(R.string.my_gender))
        
        confirmButtonEnabled.postValue(false)

        aboutText.set(getString(R.string.begin))
      }
    }
    
    receiveData()
    
    with(RxBus) {
      compositeDisposable.add(
          listen(AgeEvent::class.java)
              .subscribe(AgeUpdateConsumer(this@RegisterFragment))
      )
      
      compositeDisposable.add(
          listen(Gender::class.java)
              .subscribe(GenderConsumer(this@RegisterFragment))
      )
      
      compositeDisposable.add(
          listen(SeekingEvent::class.java)
              .subscribe(SeekingConsumer(this@RegisterFragment))
      )
    }
    
    viewModel.confirmButtonEnabled.observe(
        viewLifecycleOwner,
        ButtonStateObserver(this)
    )

    // disposables is a CompositeDisposable, so disposing it also disposes compositeDisposable and
    // every bus subscription in it; anything added after that is disposed at once.
    disposables.add(compositeDisposable)

    activity?.apply {
      intent?.let { intent ->
        Log.d("RegisterFragment", "retrieve dynamic link = ${intent.extras}")

        // Resolves any dynamic link in the launching intent; both success and failure are reported
        // to the view model.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
          .addOnSuccessListener(DynamicLinkSuccessListener(viewModel))
          .addOnFailureListener(DynamicLinkFailureListener(viewModel))
      }
    }

    val spannable =
      SpannableStringBuilder(resources.getString(R.string.register_page_note))

    // The span covers the last N characters of the note, N being the length of terms_of_service,
    // so the note must end with that text: a 60-character note and a 16-character term give the
    // span 44 to 60.
    val startIndex = spannable.length -
      resources.getString(R.string.terms_of_service).length
    val endIndex = spannable.length

    spannable.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        CustomTabsIntent.Builder()
          .build()
          .launchUrl(
            requireContext(), Uri.parse(getString(R.string.url_terms_of_service))
          )
      }

      override fun updateDrawState(ds: TextPaint) {
        ds.color = resources.getColor(R.color.white)
        ds.isUnderlineText = false
        ds.typeface = Typeface.DEFAULT_BOLD
      }
    }, startIndex, endIndex, 0)

    with(binding.actvTerm) {
      // Without LinkMovementMethod the ClickableSpan would not receive taps.
      movementMethod = LinkMovementMethod.getInstance()
      text = spannable
    }

    viewModel.errorCode.observe(
      viewLifecycleOwner, SpinnerVisibilityObserver(this)
    )
  }
  
  override fun onResume() {
    super.onResume()
    // Playback follows the lifecycle: it starts on resume and pauses on pause.
    binding.videoLanding.start()
  }
  
  override fun onPause() {
    super.onPause()
    binding.videoLanding.pause()
  }

  private fun receiveData() {
    Log.d("RegisterFragment", "receiveData()")

    // textChanges emits the field's current text on subscribe and then each edit, all turned into
    // String before reaching NameConsumer.
    RxTextView.textChanges(binding.acetName)
        .map(ToStringMapper.instance)
        .subscribe(NameConsumer(this))
        .addTo(disposables)
  }
  
  fun startLogin2() {
    // Disabling confirm first keeps a second tap from starting another verification while this one
    // is pending.
    viewModel.confirmButtonEnabled.value = false

    // Listeners bound to the activity are removed when it stops, so a result arriving after that
    // is not delivered.
    SafetyNet.getClient(requireActivity())
        .verifyWithRecaptcha(getString(R.string.captcha_site_key))
        .addOnSuccessListener(requireActivity(), CaptchaSuccessListener(this))
        .addOnFailureListener(requireActivity(), CredentialFailureListener(this))
  }
  
  companion object {
    @JvmField
    val TAG: String = RegisterFragment::class.java.simpleName
  }
  
  private class BindingFactory : (Fragment) -> FragRegistrationBinding {
    /**
     * Looks up each view by id in the fragment's root and passes them to FragRegistrationBinding
     * in constructor order; any absent view throws through missingId.
     */
    override fun invoke(fragment: Fragment): FragRegistrationBinding {
      val root = fragment.requireView()
      
      val acetName = root.findViewById<AppCompatEditText>(R.id.acetName)
          ?: root.missingId(R.id.acetName)
      
      val actvTerm = root.findViewById<AppCompatTextView>(R.id.actvTerm)
          ?: root.missingId(R.id.actvTerm)
      
      val imgHeader = root.findViewById<AppCompatImageView>(R.id.imgHeader)
          ?: root.missingId(R.id.imgHeader)
      
      // The root view is the binding's root.
      val layout = root as ConstraintLayout
      
      val txtAge = root.findViewById<AppCompatTextView>(R.id.txtAge)
          ?: root.missingId(R.id.txtAge)
      
      val txtConfirm = root.findViewById<AppCompatButton>(R.id.txtConfirm)
          ?: root.missingId(R.id.txtConfirm)
      
      val txtGender = root.findViewById<AppCompatTextView>(R.id.txtGender)
          ?: root.missingId(R.id.txtGender)
      
      val txtSeeking = root.findViewById<AppCompatTextView>(R.id.txtSeeking)
          ?: root.missingId(R.id.txtSeeking)
      
      val videoLanding = root.findViewById<VideoView>(R.id.video_landing)
          ?: root.missingId(R.id.video_landing)
      
      return FragRegistrationBinding(
          layout,
          acetName,
          actvTerm,
          imgHeader,
          txtAge,
          txtConfirm,
          txtGender,
          txtSeeking,
          videoLanding,
      )
    }

    // Fails the same way generated view bindings do when a required view is absent
    private fun View.missingId(id: Int): Nothing {
      // The message carries the full resource name, in the form package:id/entry, to identify
      // which view is missing.
      val resourceName = resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
  }

}
