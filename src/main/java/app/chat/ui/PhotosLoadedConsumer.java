/*
 * Builds the photo pager from a loaded list of chat messages. It filters the messages to
 * displayable images, collects their image URLs in the same order, and finds the page of the
 * message id from the launch intent. It then installs the adapter and page listener and moves to
 * that page, writing the title itself for the first page.
 */
package app.chat.ui;

import java.util.Objects;

import com.tordatix.helium.chat.PhotosActivity;
import com.tordatix.helium.datamodel.ChatMessage;

import io.reactivex.functions.Consumer;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class PhotosLoadedConsumer implements Consumer {
    public final PhotosActivity activity;

    public PhotosLoadedConsumer(PhotosActivity photosActivity) {
        this.activity = photosActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PhotosActivity photosActivity = this.activity;
        List<ChatMessage> it = (List<ChatMessage>) ((List) obj);
        Intrinsics.checkNotNullParameter(photosActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The URL list and the index search both walk this filtered list, so a page position
        // equals a message position.
        // Only image messages that carry an image and were not recalled are shown.
        List<ChatMessage> photoMessages = new ArrayList<>();
        for (ChatMessage message : it) {
            String image = message.getBody().getImage();
            // Both a null image and an empty string count as no image.
            if (message.isImage() && image != null && !image.isEmpty() && !message.isRecalled()) {
                photoMessages.add(message);
            }
        }
        ArrayList<String> arrayList = new ArrayList<>(photoMessages.size());
        Iterator<ChatMessage> it2 = photoMessages.iterator();
        while (it2.hasNext()) {
            arrayList.add(it2.next().getBody().getImage());
        }
        // The click that opened this viewer put this id in the intent; it is compared against each
        // filtered message's id.
        String stringExtra = photosActivity.getIntent().getStringExtra("com.tordatix.helium.MESSAGE_ID");
        Iterator<ChatMessage> it3 = photoMessages.iterator();
        int i3 = 0;
        while (true) {
            // If the loop runs out without a match, the index becomes -1, for example when the
            // tapped message was filtered out above.
            if (!it3.hasNext()) {
                i3 = -1;
                break;
            } else if (Intrinsics.areEqual(it3.next().getMessageId(), stringExtra)) {
                break;
            } else {
                i3++;
            }
        }
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(arrayList);
        photosActivity.getBinding().viewPager.setAdapter(photoPagerAdapter);
        // The listener gets the same URL list as the adapter, so its page numbers line up with the
        // adapter's pages.
        photosActivity.getBinding().viewPager.addOnPageChangeListener(new PhotoPageChangeListener(photosActivity, arrayList));
        photosActivity.getBinding().viewPager.setCurrentItem(i3);
        // Only when the target is the first page is the title written here. For example, five
        // photos give "1 / 5"; other pages are left to the page change listener.
        if (i3 == 0) {
            photosActivity.getBinding().titleText.setText("1 / " + Integer.valueOf(arrayList.size()));
        }
    }
}
