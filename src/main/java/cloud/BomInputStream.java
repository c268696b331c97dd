package cloud;

import com.garrilia.story.android.StringCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Wraps an InputStream and detects a leading byte-order mark on construction.
 * <p/>
 * The detected mark stays in the stream until {@link #skipBom()} is called.
 * {@link #close()} closes the underlying InputStream.
 */
public class BomInputStream extends InputStream {

    /**
     * Flags whether the BOM has already been skipped.
     */
    private boolean bomSkipped = false;

    /**
     * Look-ahead stream used for the detection.
     */
    private final PushbackInputStream pushback;

    /**
     * Contains the detected {@link BomType}, or {@link BomType#NONE}.
     */
    private final BomType bomType;

    /**
     * Reads up to four bytes to detect the BOM and pushes them back.
     *
     * @param backing the {@link InputStream} instance to create the instance for
     * @throws NullPointerException when the instance of {@link InputStream} is null
     * @throws IOException          when reading or unreading the backing stream fails
     */
    public BomInputStream(InputStream backing) throws NullPointerException, IOException {

        if (backing == null) {
            throw new NullPointerException(StringCodec.decode(""));
        }

        this.pushback = new PushbackInputStream(backing, 4);

        // try to read one or more of the BOM bytes
        final byte[] bomReadBuffer = new byte[4];

        int readBytes = this.pushback.read(bomReadBuffer);
        switch (readBytes) {
            case 4:
                if ((bomReadBuffer[0] == (byte) 0xFF) && (bomReadBuffer[1] == (byte) 0xFE)
                        && (bomReadBuffer[2] == (byte) 0x00) && (bomReadBuffer[3] == (byte) 0x00)) {
                    bomType = BomType.UTF32BE;
                    break;
                } else if ((bomReadBuffer[0] == (byte) 0x00) && (bomReadBuffer[1] == (byte) 0x00)
                        && (bomReadBuffer[2] == (byte) 0xFE) && (bomReadBuffer[3] == (byte) 0xFF)) {
                    bomType = BomType.UTF32LE;
                    break;
                }
            case 3:
                if ((bomReadBuffer[0] == (byte) 0xef) && (bomReadBuffer[1] == (byte) 0xbb)
                        && (bomReadBuffer[2] == (byte) 0xbf)) {
                    bomType = BomType.UTF8;
                    break;
                }
            case 2:
                if ((bomReadBuffer[0] == (byte) 0xFF) && (bomReadBuffer[1] == (byte) 0xFE)) {
                    bomType = BomType.UTF16BE;
                    break;
                } else if ((bomReadBuffer[0] == (byte) 0xFE) && (bomReadBuffer[1] == (byte) 0xFF)) {
                    bomType = BomType.UTF16LE;
                    break;
                }
            default:
                // no BOM detected
                bomType = BomType.NONE;
                break;
        }

        // unread the bytes - this will prevent non-BOM content to be lost
        if (readBytes > 0) {
            this.pushback.unread(bomReadBuffer, 0, readBytes);
        }
    }

    /**
     * Skips the bytes of the detected {@link BomType} once.
     *
     * @return the instance of the {@link BomInputStream}
     * @throws IOException when an IOException occurs during reading.
     */
    public final synchronized BomInputStream skipBom() throws IOException {
        if (!this.bomSkipped) {
            this.pushback.skip(this.bomType.bom.length);
            this.bomSkipped = true;
        }
        return this;
    }

    @Override
    public int available() throws IOException {
        return this.pushback.available();
    }

    @Override
    public void close() throws IOException {
        this.pushback.close();
    }

    @Override
    public synchronized void mark(int readlimit) {
        this.pushback.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.pushback.markSupported();
    }

    @Override
    public int read() throws IOException {
        return this.pushback.read();
    }

    @Override
    public int read(byte[] b) throws IOException, NullPointerException {
        return this.pushback.read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException, NullPointerException {
        return this.pushback.read(b, off, len);
    }

    @Override
    public synchronized void reset() throws IOException {
        this.pushback.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return this.pushback.skip(n);
    }

    /**
     * The detectable marks with the bytes skipped for each and a label.
     */
    public static final class BomType {

        /**
         * No BOM detected.
         */
        public static final BomType NONE = new BomType(new byte[0],
                StringCodec.decode(""));

        /**
         * Selected for leading bytes EF BB BF.
         */
        public static final BomType UTF8 = new BomType(new byte[]{

        },
                StringCodec.decode(""));

        /**
         * Selected for leading bytes FF FE.
         */
        public static final BomType UTF16BE = new BomType(new byte[]{

        },
                StringCodec.decode(""));

        /**
         * Selected for leading bytes FE FF.
         */
        public static final BomType UTF16LE = new BomType(new byte[]{
                // -2
                (byte) 0xFE,
                // -1
                (byte) 0xFF
        },
                StringCodec.decode(""));

        /**
         * Selected for leading bytes FF FE 00 00.
         */
        public static final BomType UTF32BE = new BomType(new byte[]{

        },
                StringCodec.decode(""));

        /**
         * Selected for leading bytes 00 00 FE FF.
         */
        public static final BomType UTF32LE = new BomType(new byte[]{

        },
                StringCodec.decode(""));

        /**
         * The bytes skipped by {@link BomInputStream#skipBom()}.
         */
        final byte[] bom;

        /**
         * The label returned by {@link #toString()}.
         */
        private final String label;

        /**
         * Constructor with arguments
         *
         * @param bom         The bytes for the BOM - if any
         * @param charsetName The label, must not be empty
         */
        private BomType(byte[] bom, String charsetName) {
            assert (charsetName.length() != 0) : StringCodec.decode("");
            this.bom = bom;
            this.label = charsetName;
        }

        @Override
        public final String toString() {
            return this.label;
        }
    }

}
