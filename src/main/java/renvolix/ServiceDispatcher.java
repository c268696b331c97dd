package renvolix;

import com.garrilia.story.zennovik.util.AncestralBean;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.android.gms.internal.measurement.zzna;
import com.google.android.gms.internal.measurement.zznb;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzox;
import com.google.android.gms.internal.measurement.zzpd;
import com.garrilia.story.activity.SubscriptionActivity;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.concurrent.Executor;

public final class ServiceDispatcher implements ProviderC, Transformer2, retrofit2.Converter, MatrixWriter, ValueSupplier, ReaderValueParser, Constants8, DataSourceSetter, PairTypeMarker, TimeSource2, OnAttributionChangedListener, BinderConverter {
    public static final ServiceDispatcher FIRST = new ServiceDispatcher(1);
    public static final ServiceDispatcher SECOND = new ServiceDispatcher(2);
    public static final ServiceDispatcher THIRD = new ServiceDispatcher(3);
    public final int VARIANT_1;

    public ServiceDispatcher(int i) {
        this.VARIANT_1 = i;
    }

    public static void startSubscription(Context context, String from, String extra, Integer flag) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("", extra);
        intent.putExtra("flag", flag);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (SubscriptionActivity.debug) {
                boolean debug = SubscriptionActivity.debug;
                e.printStackTrace();
                Log.d("subs_activity", "startActivity exception:" + kotlin.Unit.INSTANCE);
            }
        }
    }

    public static void startMakeStoryIntellect(Context context, ArrayList storyList, ArrayList compileList, EntryPoint entryPoint, AncestralBean parcelPayload, boolean from) {
        ArrayList previousStories = MakeStoryIntellectActivity.storyList;
        if (previousStories != null) {
            previousStories.clear();
        }
        ArrayList previousCompiles = MakeStoryIntellectActivity.compileStories;
        if (previousCompiles != null) {
            previousCompiles.clear();
        }
        MakeStoryIntellectActivity.storyList = storyList;
        MakeStoryIntellectActivity.compileStories = compileList;
        Intent intent = new Intent(context, MakeStoryIntellectActivity.class);
        intent.putExtra("from_type", entryPoint.ordinal());
        intent.putExtra("ancestral", parcelPayload);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void startSubscriptionWithFlag(Context context, String from, Integer flag, int i) {
        if ((i & 8) != 0) {
            flag = null;
        }
        startSubscription(context, from, null, flag);
    }

    public static void startSubscriptionForResult(Activity activity, String from, String extra) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("", extra);
        activity.startActivityForResult(intent, 105);
    }

    public static void startSubscriptionForResultWithDefault(Activity activity, String from, String extra, int i) {
        if ((i & 4) != 0) {
            extra = null;
        }
        startSubscriptionForResult(activity, from, extra);
    }

    public static void startSubscriptionFromFragment(Fragment fragment, String from, String extra) {
        boolean debug = SubscriptionActivity.debug;
        Intent intent = new Intent(fragment.getActivity(), SubscriptionActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("", extra);
        fragment.startActivityForResult(intent, 105);
    }

    @Override
    public Object fromBinder(IBinder iBinder) {
        int marker = HpoaServiceStub.initMarker;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof HpoaServiceApi)) ? new PlayServiceProxy(iBinder, "com.google.android.play.core.hsdp.protocol.IHpoaService") : (HpoaServiceApi) queryLocalInterface;
    }

    public void logLongMessage(String str) {
        if (str == null || str.length() == 0) {
            return;
        }
        if (str.length() > 3072) {
            // Log in chunks so that long messages are not cut off
            while (str.length() > 3072) {
                String substring = str.substring(0, 3072);
                str = str.replace(substring, "");
                Log.e("OkHttp", substring);
            }
            Log.e("OkHttp", str);
            return;
        }
        Log.e("OkHttp", str);
    }

    @Override
    public Object parseColor(JsonReader2 reader, float scale) {
        boolean isArray = reader.peekToken() == 1;
        if (isArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha = reader.peekToken() == 7 ? reader.nextDouble() : 1.0d;
        if (isArray) {
            reader.endArray();
        }
        // Components given in the 0..1 range are scaled up to 0..255
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    @Override
    public Object convert(Object obj) throws IOException {
        return Byte.valueOf(((okhttp3.ResponseBody) obj).string());
    }

    @Override
    public long getTimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public BitGrid encodeDataMatrix(String str, int format, EnumMap enumMap) {
        if (str.isEmpty()) {
            Logger2.illegalArgument("Found empty contents");
            return null;
        }
        if (format != 6) {
            Logger2.illegalArgument("Can only encode DATA_MATRIX, but got ".concat(BitmapSupport.formatName(format)));
            return null;
        }
        ForceMode forceMode = (ForceMode) enumMap.get(kw0.DATA_MATRIX_SHAPE);
        ForceMode forceNone = ForceMode.FORCE_NONE;
        if (forceMode == null) {
            forceMode = forceNone;
        }
        if (enumMap.get(kw0.MIN_SIZE) != null || enumMap.get(kw0.MAX_SIZE) != null) {
            Logger2.unsupported();
            return null;
        }
        StateCallback[] stateCallbackArr = {new BitmapTarget(1), new AppInitTask(1), new EncodingStrategy(0), new EncodingStrategy(1), new AnalyticsTracker(2), new TemplateTag(1)};
        EncoderState encoderState = new EncoderState(0);
        byte[] bytes = str.getBytes(StandardCharsets.ISO_8859_1);
        int length = bytes.length;
        StringBuilder sb = new StringBuilder(length);
        for (int index = 0; index < bytes.length; index++) {
            char c = (char) (bytes[index] & 255);
            if (c == '?' && str.charAt(index) != '?') {
                Logger2.illegalArgument("Message contains characters outside ISO-8859-1 encoding.");
                throw null;
            }
            sb.append(c);
        }
        encoderState.message = sb.toString();
        encoderState.shape = forceNone;
        int messageLength = str.length();
        encoderState.codewords = new StringBuilder(messageLength);
        encoderState.nextEncoding = -1;
        StringBuilder codewords = (StringBuilder) encoderState.codewords;
        encoderState.shape = forceMode;
        if (str.startsWith("") && str.endsWith("")) {
            encoderState.writeCodeword('\u00ec');
            encoderState.skipAtEnd = 2;
            encoderState.position += 7;
        } else if (str.startsWith("") && str.endsWith("")) {
            encoderState.writeCodeword('\u00ed');
            encoderState.skipAtEnd = 2;
            encoderState.position += 7;
        }
        int encoding = 0;
        while (encoderState.hasMoreCharacters()) {
            stateCallbackArr[encoding].encode(encoderState);
            int nextEncoding = encoderState.nextEncoding;
            if (nextEncoding >= 0) {
                encoding = nextEncoding;
                encoderState.nextEncoding = -1;
            }
        }
        int codewordCount = codewords.length();
        encoderState.updateSymbolInfo(codewords.length());
        int capacity = ((AudioFormatBase) encoderState.symbolInfo).dataCapacity;
        if (codewordCount < capacity && encoding != 0 && encoding != 5 && encoding != 4) {
            encoderState.writeCodeword((char) 254);
        }
        if (codewords.length() < capacity) {
            codewords.append('\u0081');
        }
        // Fill the remaining capacity with pseudo-random padding codewords
        while (codewords.length() < capacity) {
            int padding = (((codewords.length() + 1) * 149) % 253) + 1 + 129;
            if (padding > 254) {
                padding -= 254;
            }
            codewords.append((char) padding);
        }
        String encoded = codewords.toString();
        AudioFormatBase symbolInfo = AudioFormatBase.lookup(encoded.length(), forceMode);
        int regionHeight = symbolInfo.matrixHeight;
        int regionWidth = symbolInfo.matrixWidth;
        int[] eccFactors = ErrorCodewords.factors;
        int dataCapacity = symbolInfo.dataCapacity;
        int errorCodewords = symbolInfo.errorCodewords;
        if (encoded.length() != dataCapacity) {
            Logger2.illegalArgument("The number of codewords does not match the selected symbol");
            return null;
        }
        StringBuilder withEcc = new StringBuilder(dataCapacity + errorCodewords);
        withEcc.append(encoded);
        int blockCount = symbolInfo.interleavedBlockCount();
        if (blockCount == 1) {
            withEcc.append(ErrorCodewords.generate(errorCodewords, encoded));
        } else {
            withEcc.setLength(withEcc.capacity());
            int[] dataSizes = new int[blockCount];
            int[] errorSizes = new int[blockCount];
            int[] startPositions = new int[blockCount];
            for (int block = 0; block < blockCount; block++) {
                dataSizes[block] = symbolInfo.dataLengthForBlock(block + 1);
                errorSizes[block] = symbolInfo.errorLengthPerBlock;
                startPositions[block] = 0;
                if (block > 0) {
                    startPositions[block] = startPositions[block - 1] + dataSizes[block];
                }
            }
            // Interleaved blocks: each block gets its own error correction codewords
            for (int block = 0; block < blockCount; block++) {
                StringBuilder blockData = new StringBuilder(dataSizes[block]);
                for (int dataIndex = block; dataIndex < dataCapacity; dataIndex += blockCount) {
                    blockData.append(encoded.charAt(dataIndex));
                }
                String ecc = ErrorCodewords.generate(errorSizes[block], blockData.toString());
                int eccIndex = 0;
                for (int eccPosition = block; eccPosition < errorSizes[block] * blockCount; eccPosition += blockCount) {
                    withEcc.setCharAt(dataCapacity + eccPosition, ecc.charAt(eccIndex));
                    eccIndex++;
                }
            }
        }
        String codewordString = withEcc.toString();
        int numCols = symbolInfo.horizontalRegions() * regionWidth;
        int numRows = symbolInfo.verticalRegions() * regionHeight;
        RingBuffer ringBuffer = new RingBuffer();
        ringBuffer.values = codewordString;
        ringBuffer.size = numCols;
        ringBuffer.head = numRows;
        byte[] bArr = new byte[numCols * numRows];
        ringBuffer.times = bArr;
        Arrays.fill(bArr, (byte) -1);
        int stride = ringBuffer.size;
        byte[] placed = (byte[]) ringBuffer.times;
        int col = 0;
        int pos = 0;
        int row = 4;
        // Codewords are placed along diagonals, with special handling of the corners
        do {
            if (row == numRows && col == 0) {
                ringBuffer.setCell(numRows - 1, 0, pos, 1);
                ringBuffer.setCell(numRows - 1, 1, pos, 2);
                ringBuffer.setCell(numRows - 1, 2, pos, 3);
                ringBuffer.setCell(0, numCols - 2, pos, 4);
                ringBuffer.setCell(0, numCols - 1, pos, 5);
                ringBuffer.setCell(1, numCols - 1, pos, 6);
                ringBuffer.setCell(2, numCols - 1, pos, 7);
                ringBuffer.setCell(3, numCols - 1, pos, 8);
                pos++;
            }
            if (row == numRows - 2 && col == 0 && numCols % 4 != 0) {
                ringBuffer.setCell(numRows - 3, 0, pos, 1);
                ringBuffer.setCell(numRows - 2, 0, pos, 2);
                ringBuffer.setCell(numRows - 1, 0, pos, 3);
                ringBuffer.setCell(0, numCols - 4, pos, 4);
                ringBuffer.setCell(0, numCols - 3, pos, 5);
                ringBuffer.setCell(0, numCols - 2, pos, 6);
                ringBuffer.setCell(0, numCols - 1, pos, 7);
                ringBuffer.setCell(1, numCols - 1, pos, 8);
                pos++;
            }
            if (row == numRows - 2 && col == 0 && numCols % 8 == 4) {
                ringBuffer.setCell(numRows - 3, 0, pos, 1);
                ringBuffer.setCell(numRows - 2, 0, pos, 2);
                ringBuffer.setCell(numRows - 1, 0, pos, 3);
                ringBuffer.setCell(0, numCols - 2, pos, 4);
                ringBuffer.setCell(0, numCols - 1, pos, 5);
                ringBuffer.setCell(1, numCols - 1, pos, 6);
                ringBuffer.setCell(2, numCols - 1, pos, 7);
                ringBuffer.setCell(3, numCols - 1, pos, 8);
                pos++;
            }
            if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                ringBuffer.setCell(numRows - 1, 0, pos, 1);
                ringBuffer.setCell(numRows - 1, numCols - 1, pos, 2);
                ringBuffer.setCell(0, numCols - 3, pos, 3);
                ringBuffer.setCell(0, numCols - 2, pos, 4);
                ringBuffer.setCell(0, numCols - 1, pos, 5);
                ringBuffer.setCell(1, numCols - 3, pos, 6);
                ringBuffer.setCell(1, numCols - 2, pos, 7);
                ringBuffer.setCell(1, numCols - 1, pos, 8);
                pos++;
            }
            while (true) {
                if (row < numRows && col >= 0 && (placed[(row * stride) + col] < 0)) {
                    ringBuffer.writeNeighbors(row, col, pos);
                    pos++;
                }
                int nextRow = row - 2;
                int nextCol = col + 2;
                if (nextRow < 0 || nextCol >= numCols) {
                    break;
                }
                row = nextRow;
                col = nextCol;
            }
            row--;
            col += 5;
            while (true) {
                if (row >= 0 && col < numCols && (placed[(row * stride) + col] < 0)) {
                    ringBuffer.writeNeighbors(row, col, pos);
                    pos++;
                }
                int nextRow = row + 2;
                int nextCol = col - 2;
                if (nextRow >= numRows || nextCol < 0) {
                    break;
                }
                row = nextRow;
                col = nextCol;
            }
            row += 5;
            col--;
        } while (row < numRows || col < numCols);
        int lastCol = numCols - 1;
        int lastRow = numRows - 1;
        if (placed[(lastRow * stride) + lastCol] < 0) {
            placed[(lastRow * stride) + lastCol] = 1;
            placed[((numRows - 2) * stride) + (numCols - 2)] = 1;
        }
        int symbolWidth = symbolInfo.horizontalRegions() * regionWidth;
        int symbolHeight = symbolInfo.verticalRegions() * regionHeight;
        int fullWidth = symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() << 1);
        int fullHeight = symbolInfo.verticalRegions() * regionHeight + (symbolInfo.verticalRegions() << 1);
        AudioConfigResult audioConfigResult = new AudioConfigResult(fullWidth, fullHeight, 3, (byte) 0);
        // Each data region is surrounded by the finder and timing patterns
        int matrixY = 0;
        for (int y = 0; y < symbolHeight; y++) {
            int rowInRegion = y % regionHeight;
            if (rowInRegion == 0) {
                int matrixX = 0;
                for (int x = 0; x < symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() << 1); x++) {
                    audioConfigResult.put(matrixX, matrixY, x % 2 == 0);
                    matrixX++;
                }
                matrixY++;
            }
            int matrixX = 0;
            for (int x = 0; x < symbolWidth; x++) {
                int colInRegion = x % regionWidth;
                if (colInRegion == 0) {
                    audioConfigResult.put(matrixX, matrixY, true);
                    matrixX++;
                }
                audioConfigResult.put(matrixX, matrixY, placed[(y * stride) + x] == 1);
                int nextX = matrixX + 1;
                if (colInRegion == regionWidth - 1) {
                    audioConfigResult.put(nextX, matrixY, y % 2 == 0);
                    matrixX += 2;
                } else {
                    matrixX = nextX;
                }
            }
            int nextY = matrixY + 1;
            if (rowInRegion == regionHeight - 1) {
                int borderX = 0;
                for (int x = 0; x < symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() << 1); x++) {
                    audioConfigResult.put(borderX, nextY, true);
                    borderX++;
                }
                matrixY += 2;
            } else {
                matrixY = nextY;
            }
        }
        int width = audioConfigResult.width;
        int height = audioConfigResult.height;
        int max = Math.max(200, width);
        int max2 = Math.max(200, height);
        int min = Math.min(max / width, max2 / height);
        int leftPadding = (max - (width * min)) / 2;
        int topPadding = (max2 - (height * min)) / 2;
        BitGrid grid;
        if (200 >= height && 200 >= width) {
            grid = new BitGrid(200, 200);
        } else {
            grid = new BitGrid(width, height);
            leftPadding = 0;
            topPadding = 0;
        }
        int[] pixels = grid.bits;
        int pixelCount = pixels.length;
        for (int index = 0; index < pixelCount; index++) {
            pixels[index] = 0;
        }
        for (int y = 0; y < height; y++) {
            int outX = leftPadding;
            for (int x = 0; x < width; x++) {
                if (audioConfigResult.valueAt(x, y) == 1) {
                    grid.fillRegion(outX, topPadding, min, min);
                }
                outX += min;
            }
            topPadding += min;
        }
        return grid;
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        Adjust.getAdid(new AdidCallback(adjustAttribution));
    }

    @Override
    public void onHomeKeyPressed() {
        BaseStoryDetailFragment.sharedHelper.getClass();
        if (BaseStoryDetailFragment.debug) {
            Log.d("StoryDetailFragment", "onHomeKeyPressed");
        }
        GuideController guideController = GuideConfig.cardGuide;
        if (guideController != null && guideController.isShowing()) {
            CommonStatistickKt.logNewGuide("detail_guide", "home");
        }
    }

    @Override
    public Object transform(ServiceLocator2 networkComponent) {
        Object resolveService = networkComponent.resolveService(new ComponentKey(MemberAnnotation.class, Executor.class));
        resolveService.getClass();
        return Encryptor.fromExecutor((Executor) resolveService);
    }

    @Override
    public Object get2() {
        switch (this.VARIANT_1) {
            case 5:
                return zznb.zzb();
            case 6:
                return zzna.zzs();
            case 7:
                return Integer.valueOf((int) zzox.zzb());
            case 8:
                return zzna.zzao();
            case 9:
                return zzow.zzc();
            case 10:
                return zzpd.zze();
            default:
                return zzns.zzb();
        }
    }
}
