package renvolix;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Level;

public class MultiTypeHelper implements LookupService, retrofit2.Converter, TimeSource2, ValueSupplier, DataLoader, Transformer2
{
    public static final MultiTypeHelper ONE;
    public static final MultiTypeHelper TWO;
    public final int kind;

    static {
        ONE = new MultiTypeHelper(1);
        TWO = new MultiTypeHelper(2);
    }

    public MultiTypeHelper(final int kind) {
        this.kind = kind;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    public MediaCodecInfo getCodecInfoAt(final int n) {
        return MediaCodecList.getCodecInfoAt(n);
    }

    @Override
    public void closeData(Object o) throws IOException {
        ((InputStream)o).close();
    }

    @Override
    public Object convert(final Object o) {
        final RequestBody requestBody = (RequestBody)o;
        return requestBody;
    }

    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }

    public boolean isFormatSupported(final String s, final String s2, final MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(s) && "video/avc".equals(s2);
    }

    public boolean isProfileSupported(final String s, final MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    public Object get() {
        final MultiTypeHelper multiTypeHelper = new MultiTypeHelper(25);
        final HashMap<Priority, ConfigValue> hashMap = new HashMap<Priority, ConfigValue>();
        final Set flags = Collections.EMPTY_SET;
        if (flags == null) {
            ThrowHelper.throwNullPointer("Null flags");
            return null;
        }
        final Priority defaultPriority = Priority.DEFAULT;
        final ConfigValue value = new ConfigValue(30000L, 86400000L, flags);
        hashMap.put(defaultPriority, value);
        if (flags == null) {
            ThrowHelper.throwNullPointer("Null flags");
            return null;
        }
        final Priority highest = Priority.HIGHEST;
        final ConfigValue value2 = new ConfigValue(1000L, 86400000L, flags);
        hashMap.put(highest, value2);
        if (flags == null) {
            ThrowHelper.throwNullPointer("Null flags");
            return null;
        }
        final Set unmodifiableSet = Collections.unmodifiableSet(new HashSet<Object>(Arrays.asList(DeviceFlag.DEVICE_IDLE)));
        if (unmodifiableSet == null) {
            ThrowHelper.throwNullPointer("Null flags");
            return null;
        }
        final Priority veryLow = Priority.VERY_LOW;
        final ConfigValue value3 = new ConfigValue(86400000L, 86400000L, unmodifiableSet);
        hashMap.put(veryLow, value3);
        if (hashMap.keySet().size() < Priority.values().length) {
            ThrowHelper3.throwIllegalState("Not all priorities have been configured");
            return null;
        }
        new HashMap();
        return new SchedulerConfig(multiTypeHelper, hashMap);
    }

    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    public void logWithThrowable(final Level level, final String s, final Throwable t) {
        System.out.println("[" + level + "] " + s);
        t.printStackTrace(System.out);
    }

    public void log(final Level level, final String s) {
        System.out.println("[" + level + "] " + s);
    }

    @Override
    public Object loadFromFile(final File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public List lookup(final String anObject) {
        try {
            if (anObject == null) {
                throw new NullPointerException();
            }
            try {
                final InetAddress[] allByName = InetAddress.getAllByName(anObject);
                return kotlin.collections.ArraysKt.toList(allByName);
            }
            catch (NullPointerException ex) {
                final UnknownHostException ex2 = new UnknownHostException(StringUtils3.concat(anObject, "Broken system behaviour for dns lookup of "));
                ex2.initCause(ex);
                throw ex2;
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object createList() {
        return new ArrayList();
    }

    public void seek(final long n) {
    }

    public boolean isClosed() {
        return false;
    }

    @Override
    public Object transform(final ServiceLocator2 networkComponent) {
        Object o = networkComponent.resolveService(new ComponentKey(MemberTarget.class, Executor.class));
        o.getClass();
        o = Encryptor.wrapExecutor((Executor)o);
        return o;
    }

    @Override
    public Object get2() {
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
