/*
 * A one-argument function whose behavior is picked by kind. Kind 0 registers five JSON descriptor
 * names on a NamedRegistry, and kind 1 formats a map entry as escaped key, colon, value. Kinds 2
 * and 3 look up a serializer for a type, with 3 wrapping it as nullable. Kinds 4 and 5 log a
 * DataStore CorruptionException with the process name and return empty preferences, while kind 6
 * and any other value clear the registry's pending list. The static instances cover kinds 0 to 5.
 */
package renvolix;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import com.google.android.gms.common.util.ProcessUtils;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SessionsLambda extends Lambda implements ParamFunction {
    public static final SessionsLambda JSON_SERIALIZERS = new SessionsLambda(1, 0);
    public static final SessionsLambda MAP_ENTRY_FORMATTER = new SessionsLambda(1, 1);
    public static final SessionsLambda CLASS_SERIALIZER_LOOKUP = new SessionsLambda(1, 2);
    public static final SessionsLambda SERIALIZER_LOOKUP = new SessionsLambda(1, 3);
    public static final SessionsLambda SESSIONS_CORRUPTION_HANDLER = new SessionsLambda(1, 4);
    public static final SessionsLambda SETTINGS_CORRUPTION_HANDLER = new SessionsLambda(1, 5);
    public final int kind;

    /**
     * The TypedStream argument is ignored; only the kind is kept, and the arity is fixed at 1.
     */
    public SessionsLambda(TypedStream typedStream, int i2) {
        super(1);
        this.kind = i2;
    }

    public SessionsLambda(int arity, int i2) {
        super(arity);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                NamedRegistry namedRegistry = (NamedRegistry) obj;
                // Calling getClass on a null argument throws NullPointerException, so each case
                // fails fast on null input.
                namedRegistry.getClass();
                NamedRegistry.register(namedRegistry, "JsonPrimitive", new DeferredDescriptor(DescriptorSupplier.PRIMITIVE));
                NamedRegistry.register(namedRegistry, "JsonNull", new DeferredDescriptor(DescriptorSupplier.JSON_NULL));
                NamedRegistry.register(namedRegistry, "JsonLiteral", new DeferredDescriptor(DescriptorSupplier.LITERAL));
                NamedRegistry.register(namedRegistry, "JsonObject", new DeferredDescriptor(DescriptorSupplier.OBJECT));
                NamedRegistry.register(namedRegistry, "JsonArray", new DeferredDescriptor(DescriptorSupplier.ARRAY));
                return Unit.INSTANCE;
            }
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                AbstractBase value = (AbstractBase) entry.getValue();
                StringBuilder sb = new StringBuilder();
                JsonEscaper.appendEscaped(sb, key);
                sb.append(':');
                // The value is appended through StringBuilder.append(Object), so its toString
                // supplies the text after the colon.
                sb.append(value);
                return sb.toString();
            }
            case 2: {
                TypedCallback2 type = (TypedCallback2) obj;
                type.getClass();
                // DownloadQuery.resolveSerializer is tried first, and the
                // SerializerMap.serializers map is consulted only when it returns null. A type
                // found in neither yields null.
                TypedStream resolveSerializer = DownloadQuery.resolveSerializer(type);
                if (resolveSerializer == null) {
                    resolveSerializer = (TypedStream) ((Map) SerializerMap.serializers).get(type);
                }
                return resolveSerializer;
            }
            case 3: {
                TypedCallback2 type = (TypedCallback2) obj;
                type.getClass();
                TypedStream resolveSerializer2 = DownloadQuery.resolveSerializer(type);
                if (resolveSerializer2 == null) {
                    resolveSerializer2 = (TypedStream) ((Map) SerializerMap.serializers).get(type);
                }
                // A null lookup result is returned as null instead of being wrapped.
                return resolveSerializer2 != null ? EditDefaults.wrapNullable(resolveSerializer2) : null;
            }
            case 4: {
                CorruptionException corruptionException = (CorruptionException) obj;
                corruptionException.getClass();
                StringBuilder sb2 = new StringBuilder("CorruptionException in sessions DataStore in ");
                int sdkInt = Build.VERSION.SDK_INT;
                String str;
                // The process name comes from a chain chosen by API level. API 33 and up uses
                // Process.myProcessName, and 28 to 32 uses Application.getProcessName, falling
                // back to ProcessUtils when that is null. Below 28 uses ProcessUtils directly, and
                // a null from it becomes an empty string. For example, on API 30 with a null from
                // Application.getProcessName, ProcessUtils supplies the name.
                if (sdkInt >= 33) {
                    str = android.os.Process.myProcessName();
                    str.getClass();
                } else if (sdkInt < 28 || (str = Application.getProcessName()) == null) {
                    str = ProcessUtils.getMyProcessName();
                    if (str == null) {
                        str = "";
                    }
                }
                Log.w("FirebaseSessionsRepo", sb2.append(str).append('.').toString(), corruptionException);
                // Returning empty preferences instead of rethrowing gives the caller a usable
                // empty value in place of the corrupted data.
                return PreferencesFactory.createEmpty();
            }
            case 5: {
                CorruptionException corruptionException = (CorruptionException) obj;
                corruptionException.getClass();
                StringBuilder sb2 = new StringBuilder("CorruptionException in settings DataStore in ");
                String myProcessName;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    myProcessName = android.os.Process.myProcessName();
                    myProcessName.getClass();
                } else if (sdkInt < 28 || (myProcessName = Application.getProcessName()) == null) {
                    myProcessName = ProcessUtils.getMyProcessName();
                    if (myProcessName == null) {
                        myProcessName = "";
                    }
                }
                Log.w("SessionsSettings", sb2.append(myProcessName).append('.').toString(), corruptionException);
                return PreferencesFactory.createEmpty();
            }
            case 6: {
                NamedRegistry namedRegistry2 = (NamedRegistry) obj;
                namedRegistry2.getClass();
                // Kind 6 and the default branch do the same thing: replace pending with
                // EmptyCollections.EMPTY.
                namedRegistry2.pending = EmptyCollections.EMPTY;
                return Unit.INSTANCE;
            }
            default: {
                NamedRegistry namedRegistry2 = (NamedRegistry) obj;
                namedRegistry2.getClass();
                namedRegistry2.pending = EmptyCollections.EMPTY;
                return Unit.INSTANCE;
            }
        }
    }
}
