/*
 * Success callback for the pending dynamic link lookup. It takes a join token out of the link,
 * stores it on the view model and hands it to processJoinToken. With no link, it instead clears
 * the error code and leaves confirm enabled only if it already was.
 */
package app.register;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.List;

import kotlin.collections.CollectionsKt;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicLinkSuccessListener implements OnSuccessListener {
    public final RegisterViewModel viewModel;
    @Override
    public final void onSuccess(Object object) {
        RegisterViewModel viewModel = this.viewModel;
        PendingDynamicLinkData linkData = (PendingDynamicLinkData)object;
        Log.d("RegisterViewModel", Intrinsics.stringPlus("retrieveDynamicLink tokenJoin => ", viewModel.joinToken));
        Uri emptyLink = null;
        // A null result and a result without a link both take the else branch.
        if ((linkData == null ? null : linkData.getLink()) != null) {
            Uri link;
            if (linkData == null) {
                link = null;
            } else {
                link = linkData.getLink();
            }
            String token;
            // First choice is the last path segment of the URI held in the nested "link" query
            // parameter; a nested URI with path /join/abc gives "abc".
            if (link != null) {
                // the token may be carried by a nested "link" parameter
                String queryParameter = link.getQueryParameter("link");
                if (queryParameter != null) {
                    Uri nestedLink = Uri.parse(queryParameter);
                    List<String> pathSegments = nestedLink.getPathSegments();
                    if (pathSegments != null) {
                        token = CollectionsKt.lastOrNull(pathSegments);
                    } else {
                        token = null;
                    }
                } else {
                    token = null;
                }
            } else {
                token = null;
            }
            // Fallback when the nested parameter is absent or has no path segments: the outer
            // link's own last segment, so path /invite/xyz gives "xyz", and "" when the path is
            // empty.
            if (token == null) {
                if (link != null) {
                    List<String> pathSegments = link.getPathSegments();
                    if (pathSegments != null) {
                        token = CollectionsKt.lastOrNull(pathSegments);
                        if (token == null) {
                            token = "";
                        }
                    } else {
                        token = "";
                    }
                } else {
                    token = "";
                }
            }
            // An empty token is still stored and processed; no branch here rejects it.
            viewModel.joinToken = token;
            Log.d("RegisterViewModel", Intrinsics.stringPlus("extractToken = ", token));
            viewModel.processJoinToken(viewModel.joinToken);
        } else {
            viewModel.getErrorCode().setValue(0);
            MutableLiveData<Boolean> confirmButtonEnabled = viewModel.getConfirmButtonEnabled();
            // TRUE stays TRUE, while null or FALSE become FALSE, so a missing value turns into an
            // explicit false.
            confirmButtonEnabled.setValue(Objects.equals(confirmButtonEnabled.getValue(), Boolean.TRUE));
        }
        Log.d("RegisterViewModel", "deeplink => " + (linkData != null ? linkData.getLink() : emptyLink));
    }
    public DynamicLinkSuccessListener(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
