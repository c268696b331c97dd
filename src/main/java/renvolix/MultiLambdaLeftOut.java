// MultiLambda's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MultiLambda.java, with the lines that enclose them; the fields and constructors that
// they read are MultiLambda's, which keeps its other roles. Left out of the build.
package renvolix;

import androidx.datastore.core.CorruptionException;
import androidx.room.RoomRawQuery;
import androidx.room.TransactorKt;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.SQLiteStatement;
import com.ironsource.Bb;
import com.ironsource.Ce;
import com.ironsource.Sa;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import java.util.Map;
import org.json.JSONObject;

/** Holds several single-argument functions; {@code flag} picks the one that {@link #invoke} runs. */
public final class MultiLambdaLeftOut implements ParamFunction {
    @Override
    public final Object invoke(Object arg) {
        switch (flag) {
            case 3:
                return Bb.b((Map.Entry) arg);
            case 4:
                return Ce.e((StackTraceElement) arg);
            case 5: {
                CoroutineContext.Element element = (CoroutineContext.Element) arg;
                // This yields the element only when it is a CoroutineDispatcher; any other element
                // gives null.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 16:
                return RoomRawQuery.a((SQLiteStatement) arg);
            case 17:
                return Sa.b((Sa) arg);
            case 24:
                return TransactorKt.a((SQLiteStatement) arg);
            case 25:
                return TriggerBasedInvalidationTracker.c((SQLiteStatement) arg);
            case 26: {
                TypeProjection projection = (TypeProjection) arg;
                Variance variance = projection.variance;
                // A null variance marks a star projection and is rendered as a bare "*".
                if (variance == null) {
                    return "*";
                }
                TypeDescriptor type = projection.type;
                TypeReference reference = type instanceof TypeReference ? (TypeReference) type : null;
                // A TypeReference renders through asString(true). Anything else goes through
                // String.valueOf, which yields "null" for a null type.
                String label = reference != null ? reference.asString(true) : String.valueOf(type);
                // Ordinal 0 gives the label unchanged, 1 prefixes "in " and 2 prefixes "out ". Any
                // other ordinal reaches noWhenBranchMatched, and null is returned only if that
                // call does not throw.
                switch (variance.ordinal()) {
                    case 0:
                        return label;
                    case 1:
                        return "in ".concat(label);
                    case 2:
                        return "out ".concat(label);
                    default:
                        KotlinHelpers.noWhenBranchMatched();
                        return null;
                }
            }
            case 27:
                return UniversalRequestDataStoreProvider.b((CorruptionException) arg);
            case 28:
                return com.ironsource.c3.b((JSONObject) arg);
            default:
                return com.ironsource.c4.c((AdapterBaseWrapper) arg);
        }
    }
}
