/*
 * Single shared, stateless RxJava function that maps each SocketStatus to its isConnected value.
 */
package app.chat.group;

import com.tordatix.helium.chat.group.GroupsChatFragment;

import app.event.model.SocketStatus;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class ResultMapper implements Function {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    // from io.reactivex.functions.Function
    public final Object apply(Object obj) {
        SocketStatus socketStatus = (SocketStatus) obj;
        // A null status throws NullPointerException labelled "it" instead of mapping to a value.
        Objects.requireNonNull(socketStatus, "it");
        return socketStatus.isConnected();
    }
}
