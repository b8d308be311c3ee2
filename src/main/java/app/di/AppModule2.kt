/*
 * Registers the app's view models with Koin. toModule builds one module in which each viewModel
 * entry tells Koin how to construct a view model when a screen asks for it by type. Plain entries
 * fill each constructor argument with get(), resolved by type from the other loaded modules. Two
 * entries take a runtime value as a definition parameter, and the rest hand construction to a
 * named definition object. Koin resolves on request, so a missing dependency fails when that view
 * model is first asked for, not when the module is built.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import app.billing.BillingViewModel
import app.chat.sendlocation.SendLocationViewModel
import app.core.viewmodel.MainViewModel
import app.home.actions.MyAccountViewModel
import app.profile.detail.UserProfileDetailViewModel
import app.register.RegisterViewModel
import app.report.ReportViewModel
import app.settings.BlockedPeopleViewModel
import app.settings.HelpCenterViewModel
import app.traveller.TravellerViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every ViewModel a screen asks Koin for, each built with the arguments its constructor takes.
 */
class AppModule2 : ViewModelModule() {

    /**
     * A Koin module holding these definitions, for startKoin's module list.
     */
    fun toModule(): Module = module {
        // The activity comes as the definition parameter (parametersOf(activity)); it owns the
        // registration work observed in the view model's init.
        viewModel { (activity: AppCompatActivity) -> RegisterViewModel(get(), get(), get(), get(), activity, get()) }
        viewModel { MainViewModel(get(), get(), get(), get()) }
        // Names written with () make a new definition instance here; names without them are passed
        // as the single object itself.
        viewModel(definition = ChatViewModelDefinition())
        viewModel(definition = ProfileSetupViewModelFactory)
        // androidApplication() needs startKoin to have been given the Android context, or building
        // this view model throws.
        viewModel { BillingViewModel(androidApplication(), get(), get()) }
        viewModel { HelpCenterViewModel(get()) }
        viewModel { BlockedPeopleViewModel(get(), get()) }
        viewModel(definition = ProfileViewModelDefinition)
        viewModel(definition = ConversationViewModelDefinition)
        viewModel(definition = MatchesViewModelDefinition)
        viewModel(definition = ConversationViewModelFactory)
        viewModel { MyAccountViewModel(get(), get(), get()) }
        viewModel { TravellerViewModel(androidApplication(), get(), get()) }
        viewModel(definition = NotificationsViewModelDefinition)
        viewModel(definition = ChatViewModelFactory)
        viewModel(definition = SearchViewModelDefinition())
        viewModel(definition = DiscoveryViewModelDefinition())
        viewModel(definition = SettingsViewModelFactory)
        viewModel(definition = ProfileEditViewModelFactory)
        viewModel(definition = VerificationViewModelFactory)
        viewModel { ReportViewModel(get()) }
        // The profile's user id comes as the definition parameter.
        viewModel { (userId: String) -> UserProfileDetailViewModel(userId, get(), get()) }
        viewModel(definition = UserViewModelDefinition)
        viewModel { SendLocationViewModel(get()) }
    }
}
