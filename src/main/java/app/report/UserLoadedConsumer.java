/*
 * Fills the report dialog's profile rows and photo list from a loaded User, and wires the four
 * report checkboxes to their toggle handlers. Each text row is hidden when its value is null or
 * empty and shown otherwise. The checkbox subscriptions are added to the fragment's disposables so
 * that they are released along with the fragment. Every call to accept subscribes again, adding
 * four more disposables and replacing the photo adapter.
 */
package app.report;

import android.util.Log;
import android.view.View;

import com.tordatix.helium.datamodel.User;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class UserLoadedConsumer implements Consumer<User> {
    /**
     * The fragment whose dialog bindings, log tag, disposables and gallery click subject this
     * consumer reads and writes.
     */
    public final ReportFragment viewModel;

    public UserLoadedConsumer(ReportFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(User user) {
        Log.d(viewModel.logTag, "takeUser() -> user = " + user);
        // Show profile
        String name = user.getName();
        // A row is hidden both for null and for an empty name; for example, a name of "" gives
        // GONE, while "Ann" gives VISIBLE.
        viewModel.pcDialogBinding.nameLayout.setVisibility(name == null || name.length() == 0 ? View.GONE : View.VISIBLE);
        viewModel.pcDialogBinding.name.setText(user.getName());
        String occupation = user.getOccupation();
        viewModel.pcDialogBinding.occupationLayout.setVisibility(occupation == null || occupation.length() == 0 ? View.GONE : View.VISIBLE);
        viewModel.pcDialogBinding.occupation.setText(user.getOccupation());
        String description = user.getDescription();
        viewModel.pcDialogBinding.descriptionLayout.setVisibility(description == null || description.length() == 0 ? View.GONE : View.VISIBLE);
        viewModel.pcDialogBinding.description.setText(user.getDescription());
        String firstQuestion = user.getFirstQuestion();
        viewModel.pcDialogBinding.firstQuestionLayout.setVisibility(firstQuestion == null || firstQuestion.length() == 0 ? View.GONE : View.VISIBLE);
        viewModel.pcDialogBinding.firstQuestion.setText(user.getFirstQuestion());

        // Toggle complaints
        Disposable nameDisposable = RxCompoundButton.checkedChanges(viewModel.pcDialogBinding.cbReportName)
                .skipInitialValue()
                .subscribe(new NameToggle(viewModel));
        // Registering the subscription with the fragment lets it be disposed later instead of
        // holding the checkbox listener open.
        viewModel.getDisposables().add(nameDisposable);
        Disposable occupationDisposable = RxCompoundButton.checkedChanges(viewModel.pcDialogBinding.cbReportOccupation)
                .skipInitialValue()
                .subscribe(new OccupationToggle(viewModel));
        viewModel.getDisposables().add(occupationDisposable);
        Disposable descriptionDisposable = RxCompoundButton.checkedChanges(viewModel.pcDialogBinding.cbReportDescription)
                .skipInitialValue()
                .subscribe(new DescriptionToggle(viewModel));
        viewModel.getDisposables().add(descriptionDisposable);
        Disposable firstQuestionDisposable = RxCompoundButton.checkedChanges(viewModel.pcDialogBinding.cbReportFirstQuestion)
                .skipInitialValue()
                .subscribe(new FirstQuestionToggle(viewModel));
        // Without skipInitialValue, checkedChanges would emit each box's current state on
        // subscribe and fire every toggle once before the user touches anything.
        viewModel.getDisposables().add(firstQuestionDisposable);

        // Creates and show the photo list
        viewModel.ppDialogBinding.list.setAdapter(new ReportPhotoAdapter(
                user.getPhotos(),
                new PhotoOnNextAdapter(viewModel.getOnClickReportGalleryItemSub())
        ));
    }
}
