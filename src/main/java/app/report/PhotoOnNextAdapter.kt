/*
 * Wraps a PublishSubject as a plain callback, pushing each photo and its checked flag into it.
 */
package app.report

import com.tordatix.helium.datamodel.Photo
import io.reactivex.subjects.PublishSubject

class PhotoOnNextAdapter(
    private val subject: PublishSubject<Pair<Photo, Boolean>>
) : (Pair<Photo, Boolean>) -> Unit {
    override fun invoke(p1: Pair<Photo, Boolean>) {
        subject.onNext(p1)
    }
}
