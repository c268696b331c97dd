// AdLoader3's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AdLoader3.java, with the lines that enclose them; the fields and constructors that
// they read are AdLoader3's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;
import com.garrilia.story.adapter.ForYouRecommendAdapter;
import com.garrilia.story.adapter.TemplateViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import okio.Buffer;
import okio.ByteString;
import okio.Options;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoader3LeftOut implements TransitionOwner, PurchaseListener, ValueStore, ResultHandler, ConfirmDialogListener, LoadCallback2, LoadCallback, Completable, TaskDao, InitializerCallback, ItemSource, SegmentIndex, ResultCallback5 {
    /**
     * Exactly one of primary or secondary ends up non-null, chosen by the binder's interface
     * descriptor.
     */
    public AdLoader3LeftOut(IBinder binder) {
        try {
            this.type = 26;
            String descriptor = binder.getInterfaceDescriptor();
            if (Objects.equals(descriptor, "android.os.IMessenger")) {
                primary = new Messenger(binder);
                secondary = null;
            } else {
                if (!Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                    Log.w("MessengerIpcClient",
                            "Invalid interface descriptor: ".concat(String.valueOf(descriptor)));
                    // If this call returns instead of throwing, "throw null" raises
                    // NullPointerException. Either way, construction never completes with both
                    // fields unset.
                    RemoteErrors.throwInvalid();
                    throw null;
                }
                secondary = new MessengerCompat(binder);
                primary = null;
            }
        } catch (Throwable thrown) {
            // getInterfaceDescriptor's checked exception is passed on unchanged
            throw rethrow(thrown);
        }
    }

    /**
     * Backing store for invokeCached: primary is the per-class cache and secondary is the function
     * that computes missing values.
     */
    public AdLoader3LeftOut(BinaryCallback fn) {
        this.type = 5;
        this.secondary = (LambdaBase) fn;
        this.primary = new ConcurrentHashMap<Object, Object>();
    }

    /**
     * Each name is written as a JSON string literal, escaped and quoted, so the resulting options
     * match names exactly as they appear in JSON text. The caller's array is cloned, so later
     * changes to it don't alter the names.
     */
    public static AdLoader3 fromStrings(String... encodedStrings) {
        try {
            ByteString[] result = new ByteString[encodedStrings.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < encodedStrings.length; i++) {
                String str = encodedStrings[i];
                String[] strArr = JsonReader2.REPLACEMENT_CHARS;
                // 34 is the double quote. For the name "id", the buffer holds "id" with its
                // quotes, and after the leading quote is dropped the stored bytes are id followed
                // by a quote.
                buffer.writeByte(34);
                int length = str.length();
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    String replacement;
                    char c = str.charAt(i3);
                    // Only ASCII is looked up in the replacement table. Above that, only U+2028
                    // and U+2029 are escaped; they are legal inside JSON strings but end a line in
                    // JavaScript.
                    if (c >= 128) {
                        replacement = c == 8232 ? "\\u2028" : c == 8233 ? "\\u2029" : null;
                    } else {
                        replacement = strArr[c];
                    }
                    if (replacement != null) {
                        // i2 marks the start of the pending unescaped run. Runs are copied in
                        // bulk, and only characters with a replacement break them up.
                        if (i2 < i3) {
                            buffer.writeUtf8(str, i2, i3);
                        }
                        buffer.writeUtf8(replacement);
                        i2 = i3 + 1;
                    }
                }
                if (i2 < length) {
                    buffer.writeUtf8(str, i2, length);
                }
                buffer.writeByte(34);
                // Drops the opening quote. readByteString then drains the rest, so the shared
                // buffer is empty again before the next name.
                buffer.readByte();
                result[i] = buffer.readByteString();
            }
            // okio's Options.of rejects duplicate byte strings, so two identical names make this
            // throw IllegalArgumentException.
            return new AdLoader3((String[]) encodedStrings.clone(), false, Options.of(result), 12);
        } catch (IOException e) {
            ErrorUtils.propagate(e);
            return null;
        }
    }

    private final void noOp() {}
    private final void noOpSpare() {}
    @Override
    public void postToHolder() {
        ForYouRecommendAdapter forYouRecommendAdapter = (ForYouRecommendAdapter) primary;
        Handler handler = forYouRecommendAdapter.handler;
        TemplateViewHolder templateViewHolder = (TemplateViewHolder) secondary;
        handler.post(new DispatchRunnable(7, forYouRecommendAdapter, templateViewHolder));
    }

    /**
     * Any chained initializer in primary runs before secondary is registered as the layout's
     * default initializer. primary must be another AdLoader3 or null.
     */
    public void initRefresh(Context context, SmartRefreshLayout layout) {
        layout.u(true);
        InitializerCallback first = (InitializerCallback) primary;
        if (first != null) {
            ((AdLoader3) first).initRefresh(context, layout);
        }
        InitializerCallback second = (InitializerCallback) secondary;
        if (second != null) {
            SmartRefreshLayout.setDefaultRefreshInitializer(second);
        }
    }

    /**
     * The JSON is written to a temp file in the files directory and then renamed over the
     * persisted file, so readInstallation sees either the old or the new content. JSON and I/O
     * failures are swallowed, leaving the previous file in place.
     */
    public void saveInstallation(InstallationData data) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", data.fid);
            // The stored Status is read back as an index into CommonUtils.newIntArrayCopy(5). It
            // must stay within 0 to 4 or readInstallation throws.
            json.put("Status", CommonUtils.decrement(data.registrationStatus));
            json.put("AuthToken", data.authToken);
            json.put("RefreshToken", data.refreshToken);
            json.put("TokenCreationEpochInSecs", data.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", data.expiresInSecs);
            json.put("FisError", data.fisError);
            ResourceHelper resourceHelper = (ResourceHelper) secondary;
            resourceHelper.ensureInitialized();
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", resourceHelper.context.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                fileOutputStream.write(json.toString().getBytes("UTF-8"));
            }
            if (!createTempFile.renameTo(getPersistedFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * The whole file is read into memory in 16 KiB chunks. A missing file or malformed JSON is
     * read as an empty object, which gives Status 0.
     */
    public InstallationData readInstallation() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject jsonObject;
        try {
            try (FileInputStream fileInputStream = new FileInputStream(getPersistedFile())) {
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        jsonObject = new JSONObject(outputStream.toString());
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            jsonObject = new JSONObject();
        }
        String optString = jsonObject.optString("Fid", null);
        int statusIndex = jsonObject.optInt("Status", 0);
        String optString2 = jsonObject.optString("AuthToken", null);
        String optString3 = jsonObject.optString("RefreshToken", null);
        long tokenExpirationTimestamp = jsonObject.optLong("TokenCreationEpochInSecs", 0L);
        long expirationTime = jsonObject.optLong("ExpiresInSecs", 0L);
        String optString4 = jsonObject.optString("FisError", null);
        // A Status outside 0 to 4 throws ArrayIndexOutOfBoundsException here.
        int i2 = CommonUtils.newIntArrayCopy(5)[statusIndex];
        // A zero status is reported and the method returns null. Any other status always produces
        // data.
        if (i2 == 0) {
            ErrorReporter.report("Null registrationStatus");
        } else {
            String str;
            if (i2 == 0) {
                str = " registrationStatus";
            } else {
                str = "";
            }
            if (str.isEmpty()) {
                // ExpiresInSecs goes in the fifth argument and TokenCreationEpochInSecs in the
                // sixth, whatever the local names suggest.
                return new InstallationData(optString, i2, optString2, optString3, expirationTime, tokenExpirationTimestamp, optString4);
            }
            Logger2.report("Missing required properties:".concat(str));
        }
        return null;
    }

    @Override
    public Type getType() {
        return (Type) primary;
    }

    @Override
    public Object invokeCached(ClassReference key, ArrayList list) {
        ConcurrentHashMap cache = (ConcurrentHashMap) primary;
        Class keyClass = CommonUtils8.javaClassOf(key);
        Object entry = cache.get(keyClass);
        if (entry == null) {
            entry = new ProxyCache();
            // putIfAbsent makes concurrent callers converge on one ProxyCache per class.
            Object existing = cache.putIfAbsent(keyClass, entry);
            if (existing != null) {
                entry = existing;
            }
        }
        ConcurrentHashMap values = ((ProxyCache) entry).entries;
        Object result = values.get(list);
        if (result == null) {
            Object computed;
            try {
                // Concurrent misses may each run the function, but only the first stored result is
                // kept and returned to everyone.
                computed = (ComputedValue) ((BinaryCallback) (LambdaBase) secondary).invoke(key, list);
            } catch (Throwable e) {
                // Failures are cached as well, so a key that failed once is not recomputed.
                computed = new WrappedThrowable(e);
            }
            result = new ValueResult(computed);
            Object previous = values.putIfAbsent(list, result);
            if (previous != null) {
                result = previous;
            }
        }
        return ((ValueResult) result).value;
    }

    public void parseHeader(long j, AudioBuffer audioBuffer) {
        // Needs at least 9 bytes: two ints and one byte. All three are consumed even when they
        // don't match, and only the one matching combination is forwarded to the caption outputs.
        if (audioBuffer.bytesLeft() >= 9) {
            int e = audioBuffer.readInt();
            int e2 = audioBuffer.readInt();
            int p = audioBuffer.readUnsignedByte();
            if (e == 434) {
                if (e2 == 1195456820) {
                    if (p == 3) {
                        EventLogger.consumeCaptionData(j, audioBuffer, (TrackOutput[]) secondary);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Creates one track per caption format, in list order. It must run before parseHeader hands
     * the output array on, or the entries are still null.
     */
    public void setupCaptionTracks(Pipeline2 pipeline, IdGenerator idGenerator) {
        TrackOutput[] captionTracks = (TrackOutput[]) secondary;
        for (int i = 0; i < captionTracks.length; i++) {
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            TrackOutput trackOutput = pipeline.track(idGenerator.trackId, 3);
            Format2 captionFormat = (Format2) ((List) primary).get(i);
            String mediaFormat = captionFormat.mimeType;
            // Only CEA-608 and CEA-708 mime types pass; any other value, including null, gives the
            // check false.
            Preconditions2.checkCondition(String.valueOf(mediaFormat).length() != 0 ? "Invalid closed caption mime type provided: ".concat(String.valueOf(mediaFormat)) : new String("Invalid closed caption mime type provided: "), "application/cea-608".equals(mediaFormat) || "application/cea-708".equals(mediaFormat));
            MediaFormat2 builder = new MediaFormat2();
            idGenerator.checkInitialized();
            builder.id = idGenerator.formatId;
            builder.mimeType = mediaFormat;
            builder.selectionFlags = captionFormat.selectionFlags;
            builder.language = captionFormat.language;
            builder.accessibilityChannel = captionFormat.accessibilityChannel;
            builder.initializationData = captionFormat.initializationData;
            trackOutput.format(new Format2(builder));
            captionTracks[i] = trackOutput;
        }
    }

    /**
     * A floor index of -1 means j precedes the first time. A Cue.EMPTY slot also yields an empty
     * list.
     */
    @Override
    public List<Cue> getSegments(long j) {
        int e = AdVersion.binarySearchFloor((long[]) secondary, j, false);
        if (e != -1) {
            Cue cue = ((Cue[]) primary)[e];
            if (cue != Cue.EMPTY) {
                return Collections.singletonList(cue);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public void onSuccess(Object msg) {
        switch (type) {
                String message = (String) msg;
                Bundle attrs = TextHelper.bundleString("name_s", "logout");
                ReflectionHelperCompat helperCompat = ReflectionHelperCompat.instance;
                AuthResult authResult = (AuthResult) secondary;
                attrs.putString("type_s", ReflectionHelperCompat.getLoginTypeName(authResult.loginType));
                attrs.putString("action_s", "end");
                attrs.putString("result_s", "success");
                attrs.putString("supano_s", authResult.accountNo);
                helperCompat.logLoginEvent(attrs);
                ((LogoutCallback) primary).onSuccess(message);
        }
    }

    /**
     * Double-checked on this instance. For storage key "k", the file is
     * "PersistedInstallation.k.json" in the files directory. It shares that directory with
     * saveInstallation's temp file, so the rename stays within one directory.
     */
    public File getPersistedFile() {
        if ((File) primary == null) {
            synchronized (this) {
                if ((File) primary == null) {
                    ResourceHelper resourceHelper = (ResourceHelper) secondary;
                    resourceHelper.ensureInitialized();
                    File filesDir = resourceHelper.context.getFilesDir();
                    String fileName = "PersistedInstallation." + ((ResourceHelper) secondary).getStorageKey() + ".json";
                    primary = new File(filesDir, fileName);
                }
            }
        }
        return (File) primary;
    }

    /**
     * currentTask is cleared before the continuation resumes, so the resumed code sees no active
    public long getTime(int i) {
        long[] jArr = (long[]) secondary;
        Preconditions2.checkArgument(i >= 0);
        Preconditions2.checkArgument(i < jArr.length);
        return jArr[i];
    }

    /**
     * Items are wrapped on the calling thread, then delivered on the default executor.
     */
    @Override
    public void deliverItems(ItemsCallback callback) {
        ArrayList items = ItemRegistry.getItems();
        ArrayList wrapped = new ArrayList<>();
        int size = items.size();
        int i = 0;
        while (i < size) {
            RegistryItem item = (RegistryItem) items.get(i);
            i++;
            wrapped.add(new ItemWrapper(item));
        }
        TaskRunner.run(new ItemsDeliveryTask(this, callback, wrapped, 1), TaskRunner.DEFAULT_EXECUTOR);
    }

    @Override
    public int getTimeCount() {
        return ((long[]) secondary).length;
    }

    @Override
    public void onStartTask(AudioSourceTask task) {
    }

    public AdLoader3LeftOut(ResourceHelper2 helper, Context context, ResourceProvider provider) {
        this.type = 24;
        this.secondary = helper;
        this.primary = provider;
    }

    public AdLoader3LeftOut(ResourceHelper c) {
        this.type = 16;
        this.secondary = c;
    }

}
