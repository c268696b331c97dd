/*
 * Static helpers of several unrelated kinds share this class: building a package-info query
 * string, downloading a URL to a file with OkHttp, parsing HTTP status lines, Vary headers and
 * decimal lines from okio sources, and listing this app's processes. The largest group works on
 * java.lang.reflect types. getSupertype finds the generic form of a supertype, resolve substitutes
 * type variables through it, and getMapSupertype chains the two. typeEquals, getRawType2,
 * getTypeArgument and hasUnresolvableType inspect such types. The two static fields are final, and
 * the abstract newInstance is the only member left to subclasses.
 */
package renvolix;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import okhttp3.OkHttpClient;

import okio.BufferedSource;
import okio.ByteString;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.CoroutineContext;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import okhttp3.ResponseBody;

public abstract class CornerFamilyUtils {
    public static final TypedHolder resumeToken = new TypedHolder("RESUME_TOKEN", 23);
    /**
     * Zero-length array shared as the lower bounds of a resolved "? extends" wildcard in resolve,
     * so no new empty array is allocated each time.
     */
    public static final Type[] EMPTY_TYPES = new Type[0];

    /**
     * Returns a query string shaped as firstInstallTime=...&updateTime=...&<signature
     * query>[&newClientId=...]&preferMsgType=notification. Each time is read in its own try, so
     * one failed lookup leaves only that value at -1. If both fail, the string starts
     * "firstInstallTime=-1&updateTime=-1&".
     */
    public static String buildPackageParams(Application application, String extra) {
        String packageName = application.getPackageName();
        PackageManager packageManager = application.getPackageManager();
        long updateTime = -1;
        long firstInstallTime = -1;
        try {
            firstInstallTime = packageManager.getPackageInfo(packageName, 0).firstInstallTime;
        } catch (Exception e) {
            // the time stays -1 when the package info can't be read
        }
        String currentPackageName = application.getPackageName();
        try {
            updateTime = application.getPackageManager().getPackageInfo(currentPackageName, 0).lastUpdateTime;
        } catch (Exception e2) {
            // the time stays -1 when the package info can't be read
        }
        StringBuilder sb = new StringBuilder();
        sb.append("firstInstallTime=");
        sb.append(firstInstallTime);
        sb.append("&");
        sb.append("updateTime=");
        sb.append(updateTime);
        ((PushTokenManager) PushTokenManager.sharedLock.get()).getClass();
        sb.append("&");
        // The session id and the caller's extra string are passed to SignatureProvider, whose
        // output is appended as it is after the "&".
        sb.append(SignatureProvider.getInstance().buildQuery(application, null, AppUtils.getSessionId(), extra));
        // The newClientId pair is added only for a non-empty user id; TextUtils.isEmpty also
        // treats null as empty.
        if (!TextUtils.isEmpty(AppUtils.getUserId())) {
            sb.append("&newClientId=");
            sb.append(AppUtils.getUserId());
        }
        sb.append("&preferMsgType=notification");
        return sb.toString();
    }

    /**
     * Each concrete subclass decides how an instance of cls is created; reflective failures
     * surface as the declared checked exceptions.
     */
    public abstract Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException;

    /**
     * Reports through LogUtil.fail when rawType is an interface or an abstract class, and does
     * nothing for a concrete class.
     */
    public static void checkInstantiable(Class rawType) {
        int modifiers = rawType.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            LogUtil.fail("Interface can't be instantiated! Interface name: " + rawType.getName());
            // Interfaces also carry the abstract modifier, so returning here keeps an interface
            // from being reported a second time as an abstract class.
            return;
        }
        if (Modifier.isAbstract(modifiers)) {
            LogUtil.fail("Abstract class can't be instantiated! Class name: " + rawType.getName());
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            ThrowHelper.throwNullPointer(message);
        }
    }

    /**
     * Only a Class can be primitive, so parameterized, array, variable and wildcard types pass. A
     * primitive such as int.class goes to ThrowHelper3.throwIllegalArgument.
     */
    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class) {
            Class cls = (Class) type;
            if (cls.isPrimitive()) {
                ThrowHelper3.throwIllegalArgument();
            }
        }
    }

    /**
     * Only 1 selects CutCornerTreatment. Every other value, including 0 and negatives, selects
     * RoundedCornerTreatment.
     */
    public static CornerTreatment newAdapter(int type) {
        return type == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    /**
     * Performs a blocking GET of url into file, setting each map entry as a request header;
     * headers must be non-null, since isEmpty is called on it.
     */
    public static final void downloadFile(String url, File file, Map<String, String> headers) {
        okhttp3.Request httpRequest;
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        if (!headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header replaces any earlier value of the same name, so each map key yields one
                // request header.
                requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
            }
        }
        requestBuilder.url(url);
        requestBuilder.method("GET", null);
        httpRequest = requestBuilder.build();
        // A new client with its own timeouts is built for every download rather than shared
        // between calls.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The connect timeout is 15 seconds, the read and write timeouts are each 30 seconds.
        builder.connectTimeout(15L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        okhttp3.Call call = new OkHttpClient(builder).newCall(httpRequest);
        try {
            // Timing starts before execute, so the logged duration covers connecting, waiting for
            // the response and writing the file.
            long currentTimeMillis = System.currentTimeMillis();
            okhttp3.Response response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = responseBody.byteStream();
                    responseBody.contentLength();
                    // The body is copied in chunks of at most 2048 bytes until read returns -1 at
                    // end of stream; the contentLength result above is not used.
                    byte[] buffer = new byte[2048];
                    // FileOutputStream creates the file, or truncates an existing one, before the
                    // first chunk is written.
                    fileOutputStream = new FileOutputStream(file);
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                    StringUtils3.withPrefix(response, "下载成功 --> ");
                    StringUtils3.withPrefix(System.currentTimeMillis() - currentTimeMillis, "本次下载耗时：");
                } catch (Exception e) {
                    // a failed transfer is reported, and the streams are then closed
                    StringUtils3.withPrefix(e.getMessage(), "下载失败 -->exception on transfer: ");
                } finally {
                    // Each stream is closed on its own and close errors are ignored, so a failed
                    // input close still lets the output file be closed.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } else {
                // A non-2xx response is logged with its status code and closed without touching
                // the file.
                StringUtils3.withPrefix(response.code(), "下载失败 -->ERROR_CODE_HTTP_RESPONSE_FAIL ");
                response.close();
            }
        } catch (Exception e2) {
            // Exceptions from execute, such as timeouts or connection failures, are logged here
            // rather than rethrown to the caller.
            StringUtils3.withPrefix(e2.getMessage(), "下载失败 -->exception on requestSync: ");
        }
    }

    /**
     * Compares two reflective types by structure, so types built by different implementations can
     * still match. Identical references match at once, and a Class uses Class.equals. Otherwise
     * both must be the same kind of type, and any kind not handled below yields false.
     */
    public static boolean typeEquals(Type type, Type other) {
        if (type == other) {
            return true;
        }
        if (type instanceof Class) {
            return type.equals(other);
        }
        if (type instanceof ParameterizedType) {
            if (!(other instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType first = (ParameterizedType) type;
            ParameterizedType second = (ParameterizedType) other;
            Type ownerType = first.getOwnerType();
            Type otherOwnerType = second.getOwnerType();
            // Owner types are compared null-safely, then raw types, then arguments element by
            // element with equals. For example, Map<String,Integer> matches another
            // Map<String,Integer> but not Map<String,Long>.
            return (ownerType == otherOwnerType || ownerType != null && ownerType.equals(otherOwnerType))
                    && first.getRawType().equals(second.getRawType())
                    && Arrays.equals(first.getActualTypeArguments(), second.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            if (!(other instanceof GenericArrayType)) {
                return false;
            }
            return typeEquals(((GenericArrayType) type).getGenericComponentType(),
                    ((GenericArrayType) other).getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            if (!(other instanceof WildcardType)) {
                return false;
            }
            WildcardType first = (WildcardType) type;
            WildcardType second = (WildcardType) other;
            return Arrays.equals(first.getUpperBounds(), second.getUpperBounds())
                    && Arrays.equals(first.getLowerBounds(), second.getLowerBounds());
        }
        if (type instanceof TypeVariable) {
            if (!(other instanceof TypeVariable)) {
                return false;
            }
            // Type variables match only when declared by the same class or method and carrying the
            // same name, so a T declared on two different classes does not match.
            return ((TypeVariable) type).getGenericDeclaration() == ((TypeVariable) other).getGenericDeclaration() && ((TypeVariable) type).getName().equals(((TypeVariable) other).getName());
        }
        return false;
    }

    /**
     * Lists the running processes that share this app's uid, each as a ProcessDetails of name,
     * pid, importance and whether the name equals the application's main processName.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        // getClass is called only to fail fast with NullPointerException on a null context.
        context.getClass();
        int uid = context.getApplicationInfo().uid;
        String mainProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        // A missing service, or one that is not an ActivityManager, leads to an empty list rather
        // than an exception.
        if (!(systemService instanceof ActivityManager)) {
            systemService = null;
        }
        ActivityManager activityManager = (ActivityManager) systemService;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        ArrayList allProcesses = ListUtils.toArrayList((Iterable) (runningAppProcesses == null ? kotlin.collections.CollectionsKt.emptyList() : runningAppProcesses));
        ArrayList sameUidProcesses = new ArrayList();
        for (Object process : allProcesses) {
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                sameUidProcesses.add(process);
            }
        }
        // The filtered list is a Collection, so its size is used as the capacity rather than the
        // default of 10.
        ArrayList details = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sameUidProcesses, 10));
        for (Object process : sameUidProcesses) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) process;
            details.add(new ProcessDetails(info.processName, info.pid, info.importance, kotlin.jvm.internal.Intrinsics.areEqual(info.processName, mainProcessName)));
        }
        return details;
    }

    /**
     * Returns the generic form in which rawType, seen as type, extends or implements toResolve.
     * When toResolve is an interface, the direct interfaces are searched first, and recursion
     * follows the first interface that leads to it. Otherwise the superclass chain is walked up to
     * Object. For HashMap.class and Map.class, it returns HashMap's declared Map<K,V>, still
     * written in HashMap's own variables.
     */
    public static Type getSupertype(Type type, Class rawType, Class toResolve) {
        if (toResolve == rawType) {
            // When the classes match, the caller's own type, possibly parameterized, is returned
            // unchanged.
            return type;
        }
        if (toResolve.isInterface()) {
            Class[] interfaces = rawType.getInterfaces();
            for (int i = 0, length = interfaces.length; i < length; i++) {
                if (interfaces[i] == toResolve) {
                    return rawType.getGenericInterfaces()[i];
                }
                if (toResolve.isAssignableFrom(interfaces[i])) {
                    // This interface only leads to toResolve, so its generic form becomes the new
                    // type and the search continues from that interface.
                    return getSupertype(rawType.getGenericInterfaces()[i], interfaces[i], toResolve);
                }
            }
        }
        // An interface has no superclass chain to walk, so this part is skipped for it.
        if (!rawType.isInterface()) {
            while (rawType != Object.class) {
                Class superclass = rawType.getSuperclass();
                if (superclass == toResolve) {
                    return rawType.getGenericSuperclass();
                }
                if (toResolve.isAssignableFrom(superclass)) {
                    return getSupertype(rawType.getGenericSuperclass(), superclass, toResolve);
                }
                // Superclasses that neither are nor lead to toResolve are passed over without
                // recursion.
                rawType = superclass;
            }
        }
        // When no path is found, the raw toResolve class is returned, which resolve then leaves as
        // it is.
        return toResolve;
    }

    /**
     * Returns the type argument at index, replacing a wildcard by its first upper bound. For
     * List<? extends Number>, index 0 gives Number. For List<? super Integer>, it gives Object,
     * since a super wildcard's upper bound is Object.
     */
    public static Type getTypeArgument(int index, ParameterizedType type) {
        Type[] actualTypeArguments = type.getActualTypeArguments();
        if (index >= 0 && index < actualTypeArguments.length) {
            return actualTypeArguments[index] instanceof WildcardType ? ((WildcardType) actualTypeArguments[index]).getUpperBounds()[0] : actualTypeArguments[index];
        }
        // An index outside the arguments builds a message such as "Index 2 not in range [0,1) for
        // java.util.List<java.lang.String>".
        StringBuilder sb = new StringBuilder();
        sb.append("Index ");
        sb.append(index);
        sb.append(" not in range [0,");
        sb.append(actualTypeArguments.length);
        sb.append(") for ");
        sb.append(type);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Reduces a type to the Class used at runtime. A generic array is mapped by creating a
     * zero-length array of the raw component, so List<String>[] becomes List[].class. A type
     * variable maps to Object rather than its bound, and a wildcard maps to the raw type of its
     * first upper bound.
     */
    public static Class getRawType2(Type type) {
        if (type != null) {
            if (type instanceof Class) {
                return (Class) type;
            }
            if (type instanceof ParameterizedType) {
                Type rawType = ((ParameterizedType) type).getRawType();
                if (rawType instanceof Class) {
                    return (Class) rawType;
                }
                // The null returns after the ThrowHelper calls are reached only if those helpers
                // return instead of throwing.
                ThrowHelper3.throwIllegalArgument();
                return null;
            } else if (type instanceof GenericArrayType) {
                return Array.newInstance(getRawType2(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
            } else {
                if (type instanceof TypeVariable) {
                    return Object.class;
                }
                if (type instanceof WildcardType) {
                    return getRawType2(((WildcardType) type).getUpperBounds()[0]);
                }
                String name = type.getClass().getName();
                StringBuilder sb = new StringBuilder();
                sb.append("Expected a Class, ParameterizedType, or GenericArrayType, but <");
                sb.append(type);
                ThrowHelper.throwAppended(sb, "> is of type ", name);
                return null;
            }
        } else {
            ThrowHelper.throwNullPointer("type == null");
            return null;
        }
    }

    /**
     * Resolves the Map supertype of rawType within context. For context HashMap<String,Integer>,
     * the K and V of HashMap's Map<K,V> are replaced, giving Map<String,Integer>. rawType must
     * implement Map, otherwise ThrowHelper3.throwIllegalArgument is called.
     */
    public static Type getMapSupertype(Class rawType, Type context) {
        if (Map.class.isAssignableFrom(rawType)) {
            return resolve(context, rawType, getSupertype(context, rawType, Map.class));
        }
        ThrowHelper3.throwIllegalArgument();
        return null;
    }

    /**
     * Reports whether a type still holds a type variable or wildcard at any depth of its arguments
     * or array components. List<String> gives false, while List<T> and Map<String,?> give true. A
     * null or unknown kind goes to the error helper, with the class name written as "null" for a
     * null type.
     */
    public static boolean hasUnresolvableType(Type type) {
        if (type instanceof Class) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (hasUnresolvableType(argument)) {
                    return true;
                }
            }
            return false;
        } else if (type instanceof GenericArrayType) {
            return hasUnresolvableType(((GenericArrayType) type).getGenericComponentType());
        } else {
            if (type instanceof TypeVariable) {
                return true;
            }
            if (type instanceof WildcardType) {
                return true;
            }
            String name = type == null ? "null" : type.getClass().getName();
            ThrowHelper.throwIllegalArgumentMessage("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ", name);
            return false;
        }
    }

    /**
     * Hashes the URL's full string form as UTF-8 with MD5 and returns it as 32 lowercase hex
     * characters, so equal URLs map to the same name. The getClass call only rejects a null URL.
     */
    public static String md5Hex(okhttp3.HttpUrl webUrl) {
        webUrl.getClass();
        return ByteString.Companion.encodeUtf8(webUrl.toString()).md5().hex();
    }

    /**
     * Parses a response status line into protocol, code and reason. "HTTP/1.1 200 OK" gives
     * HTTP_1_1, 200 and "OK". "HTTP/1.0 404" gives HTTP_1_0, 404 and an empty reason. "ICY 200 OK"
     * keeps the HTTP_1_0 default. Any other shape throws ProtocolException with the whole line in
     * the message.
     */
    public static okhttp3.internal.http.StatusLine parseStatusLine(String statusLine) throws ProtocolException {
        String message;
        // The code starts at index 9, after "HTTP/1.x " (eight characters plus a space), and moves
        // to 4 for the "ICY " prefix.
        int codeStart = 9;
        okhttp3.Protocol protocol = okhttp3.Protocol.HTTP_1_0;
        if (statusLine.startsWith("HTTP/1.")) {
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                StringBuilder sb = new StringBuilder();
                sb.append("Unexpected status line: ");
                sb.append(statusLine);
                throw new ProtocolException(sb.toString());
            }
            // The minor version is the digit at index 7; only 0 and 1 are accepted, so "HTTP/1.2
            // 200" is rejected.
            int minorVersion = statusLine.charAt(7) - '0';
            if (minorVersion == 1) {
                protocol = okhttp3.Protocol.HTTP_1_1;
            } else if (minorVersion != 0) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Unexpected status line: ");
                sb2.append(statusLine);
                throw new ProtocolException(sb2.toString());
            }
        } else if (statusLine.startsWith("ICY ")) {
            codeStart = 4;
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Unexpected status line: ");
            sb3.append(statusLine);
            throw new ProtocolException(sb3.toString());
        }
        // The code is always exactly three characters, and a line too short to hold them is
        // rejected before parsing.
        int codeEnd = codeStart + 3;
        if (statusLine.length() < codeEnd) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("Unexpected status line: ");
            sb4.append(statusLine);
            throw new ProtocolException(sb4.toString());
        }
        try {
            int code = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
            if (statusLine.length() > codeEnd) {
                if (statusLine.charAt(codeEnd) != ' ') {
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("Unexpected status line: ");
                    sb5.append(statusLine);
                    throw new ProtocolException(sb5.toString());
                }
                // The reason starts one past the space after the code, at codeStart + 4.
                message = statusLine.substring(codeStart + 4);
            } else {
                message = "";
            }
            return new okhttp3.internal.http.StatusLine(protocol, code, message);
        } catch (NumberFormatException e) {
            StringBuilder sb6 = new StringBuilder();
            sb6.append("Unexpected status line: ");
            sb6.append(statusLine);
            throw new ProtocolException(sb6.toString());
        }
    }

    /**
     * Reads a decimal number followed by the end of its line, so "42\n" gives 42. The number must
     * lie between 0 and Integer.MAX_VALUE and be followed directly by the line end. Input "42x\n"
     * fails with the message expected an int but was "42x".
     */
    public static int readInt(BufferedSource bufferedSource) throws IOException {
        try {
            long readDecimalLong = bufferedSource.readDecimalLong();
            // readUtf8LineStrict needs a line terminator, so a source ending without one fails
            // here instead of returning a partial line.
            String readUtf8LineStrict = bufferedSource.readUtf8LineStrict();
            if (readDecimalLong >= 0 && readDecimalLong <= 2147483647L && readUtf8LineStrict.length() <= 0) {
                return (int) readDecimalLong;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("expected an int but was \"");
            sb.append(readDecimalLong);
            sb.append(readUtf8LineStrict);
            sb.append("\"");
            throw new IOException(sb.toString());
        } catch (NumberFormatException e) {
            // A number parse failure is passed on through ThrowHelper with its own message.
            ThrowHelper.throwIOExceptionUnchecked(e.getMessage());
            return 0;
        }
    }

    /**
     * Substitutes the type variables in toResolve with the actual arguments found in context,
     * whose raw class is contextRawType, and rebuilds only the parts that change. Unchanged inputs
     * come back as the same object, because each recursive step compares results with == to decide
     * whether anything changed.
     */
    public static Type resolve(Type context, Class contextRawType, Type toResolve) {
        Type resolved;
        // A variable may resolve to another variable, as when a subclass passes its own variable
        // up to its parent, so the loop repeats until it reaches a non-variable or an unresolvable
        // variable.
        while (toResolve instanceof TypeVariable) {
            TypeVariable typeVariable = (TypeVariable) toResolve;
            GenericDeclaration genericDeclaration = typeVariable.getGenericDeclaration();
            // Variables declared on a method or constructor cannot be looked up through a class
            // hierarchy, so they are returned as they are.
            if (!(genericDeclaration instanceof Class)) {
                genericDeclaration = null;
            }
            Class declaringClass = (Class) genericDeclaration;
            resolved = typeVariable;
            if (declaringClass != null) {
                Type supertype = getSupertype(context, contextRawType, declaringClass);
                // A raw supertype carries no arguments, so its variables stay unresolved.
                if (supertype instanceof ParameterizedType) {
                    TypeVariable[] typeParameters = declaringClass.getTypeParameters();
                    int length = typeParameters.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            // The variable is searched by position among its class's parameters;
                            // not finding it goes to ThrowHelper.throwNoSuchElement.
                            ThrowHelper.throwNoSuchElement();
                            return null;
                        } else if (typeVariable.equals(typeParameters[i])) {
                            // Resolving V of Map<K,V> against Map<String,Integer> finds V at index
                            // 1 and takes Integer.
                            resolved = ((ParameterizedType) supertype).getActualTypeArguments()[i];
                            break;
                        } else {
                            i++;
                        }
                    }
                }
            }
            // An unchanged variable means no binding was found, so it is returned rather than
            // looping forever.
            if (resolved == typeVariable) {
                return resolved;
            }
            toResolve = resolved;
        }
        if ((toResolve instanceof Class) && ((Class) toResolve).isArray()) {
            Class arrayClass = (Class) toResolve;
            Class componentType = arrayClass.getComponentType();
            Type resolvedComponent = resolve(context, contextRawType, componentType);
            // A class array is rebuilt only when its component changes, and gson's arrayOf wraps
            // the new component as a generic array type.
            return componentType == resolvedComponent ? arrayClass : com.google.gson.internal.$Gson$Types.arrayOf(resolvedComponent);
        } else if (toResolve instanceof GenericArrayType) {
            GenericArrayType genericArrayType = (GenericArrayType) toResolve;
            Type genericComponentType = genericArrayType.getGenericComponentType();
            Type resolvedComponent = resolve(context, contextRawType, genericComponentType);
            return genericComponentType == resolvedComponent ? genericArrayType : com.google.gson.internal.$Gson$Types.arrayOf(resolvedComponent);
        } else {
            if (toResolve instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) toResolve;
                Type ownerType = parameterizedType.getOwnerType();
                Type resolvedOwner = resolve(context, contextRawType, ownerType);
                // changed starts true when the owner was resolved to something new, so a new
                // ParameterizedTypeImpl is built even if no argument changes.
                boolean changed = resolvedOwner != ownerType;
                Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                for (int i = 0; i < actualTypeArguments.length; i++) {
                    Type resolvedArgument = resolve(context, contextRawType, actualTypeArguments[i]);
                    if (resolvedArgument != actualTypeArguments[i]) {
                        if (!changed) {
                            actualTypeArguments = (Type[]) actualTypeArguments.clone();
                            changed = true;
                        }
                        actualTypeArguments[i] = resolvedArgument;
                    }
                }
                return changed ? new ParameterizedTypeImpl(resolvedOwner, parameterizedType.getRawType(), actualTypeArguments) : parameterizedType;
            } else if (toResolve instanceof WildcardType) {
                WildcardType wildcardType = (WildcardType) toResolve;
                toResolve = wildcardType;
                Type[] lowerBounds = wildcardType.getLowerBounds();
                Type[] upperBounds = wildcardType.getUpperBounds();
                // A lower bound takes precedence. ? super T becomes ? super String with upper
                // bound Object, while ? extends T becomes ? extends String with no lower bounds.
                if (lowerBounds.length == 1) {
                    Type resolvedLower = resolve(context, contextRawType, lowerBounds[0]);
                    if (resolvedLower != lowerBounds[0]) {
                        return new WildcardTypeImpl(new Type[]{Object.class}, new Type[]{resolvedLower});
                    }
                } else if (upperBounds.length == 1) {
                    Type resolvedUpper = resolve(context, contextRawType, upperBounds[0]);
                    if (resolvedUpper != upperBounds[0]) {
                        return new WildcardTypeImpl(new Type[]{resolvedUpper}, EMPTY_TYPES);
                    }
                }
                // A wildcard whose bound resolves to the same object is returned unchanged.
                return toResolve;
            } else {
                return toResolve;
            }
        }
    }

    /**
     * Classes use getName, so arrays print in JVM form such as "[Ljava.lang.String;"; other types
     * use their own toString, which keeps generic arguments.
     */
    public static String getTypeName(Type type) {
        if (type instanceof Class) {
            return ((Class) type).getName();
        }
        return type.toString();
    }

    /**
     * Collects the field names listed in every Vary header, matching the header name
     * case-insensitively. Values are split on commas and trimmed. The case-insensitive set keeps
     * the first of names that differ only in case, so "Vary: Accept-Encoding, User-Agent" plus
     * "vary: accept-encoding" yield Accept-Encoding and User-Agent.
     */
    public static Set parseVaryHeaders(okhttp3.Headers httpHeaders) {
        Set set = null;
        for (int i = 0; i < httpHeaders.size(); i++) {
            if ("Vary".equalsIgnoreCase(httpHeaders.name(i))) {
                String value = httpHeaders.value(i);
                if (set == null) {
                    set = new TreeSet(String.CASE_INSENSITIVE_ORDER);
                }
                for (String part : (List<String>) StringUtils.split(value, new char[]{','})) {
                    set.add(StringUtils.trim(part).toString());
                }
            }
        }
        // With no Vary header, the result is Kotlin's shared empty set rather than a new mutable
        // set.
        if (set == null) {
            return kotlin.collections.SetsKt.emptySet();
        }
        return set;
    }
}
