// ServiceDispatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ServiceDispatcher.java, with the lines that enclose them; the fields and constructors that
// they read are ServiceDispatcher's, which keeps its other roles. Left out of the build.
package renvolix;

import android.os.IBinder;
import android.os.IInterface;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.android.gms.internal.measurement.zzna;
import com.google.android.gms.internal.measurement.zznb;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzox;
import com.google.android.gms.internal.measurement.zzpd;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumMap;

public final class ServiceDispatcherLeftOut implements ProviderC, Transformer2, ProviderA, MatrixWriter, ValueSupplier, ReaderValueParser, Constants8, MediaSourceSetter, PairTypeMarker, TimeSource2, OnAttributionChangedListener, BinderConverter {
    @Override
    public Object fromBinder(IBinder iBinder) {
        int marker = HpoaServiceStub.initMarker;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof HpoaServiceApi)) ? new PlayServiceProxy(iBinder, "com.google.android.play.core.hsdp.protocol.IHpoaService") : (HpoaServiceApi) queryLocalInterface;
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
        StateCallback[] stateCallbackArr = {new BitmapTarget(1), new AppInitTask(1), new EncodingStrategy(0), new EncodingStrategy(1), new ReflectionHelperCompat(2), new TemplateTag(1)};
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
