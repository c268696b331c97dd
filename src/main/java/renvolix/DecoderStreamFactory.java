/*
 * Wraps an input stream in a BufferedTransformInputStream whose branch converter depends on the
 * variant fixed at construction. Variants 0 to 4 each build a BranchConverter with a fixed mode
 * and start position. Every other value builds an X86BcjDecoder.
 */
package renvolix;

import java.io.InputStream;

public final class DecoderStreamFactory extends StreamFilterOptions {
    public final int variant;

    public DecoderStreamFactory(int i) {
        this.variant = i;
    }

    @Override // renvolix.StreamFilterOptions
    public final InputStream wrapInputStream(InputStream inputStream, BufferCache cache) {
        // Example: variant 1 gives BranchConverter(4) starting at position 4, while variant 7 or
        // -1 falls through to the x86 decoder.
        switch (this.variant) {
            case 0:
                BranchConverter converter = new BranchConverter(3);
                converter.position = 8;
                return new BufferedTransformInputStream(inputStream, converter);
            case 1:
                BranchConverter converter2 = new BranchConverter(4);
                converter2.position = 4;
                return new BufferedTransformInputStream(inputStream, converter2);
            case 2:
                BranchConverter converter3 = new BranchConverter(2);
                converter3.position = 0;
                return new BufferedTransformInputStream(inputStream, converter3);
            case 3:
                BranchConverter converter4 = new BranchConverter(7);
                converter4.position = 0;
                return new BufferedTransformInputStream(inputStream, converter4);
            case 4:
                BranchConverter converter5 = new BranchConverter(8);
                converter5.position = 0;
                return new BufferedTransformInputStream(inputStream, converter5);
            default:
                // prevMask 0 and position 5 are set before any bytes pass through the wrapper.
                X86BcjDecoder x86Decoder = new X86BcjDecoder();
                x86Decoder.prevMask = 0;
                x86Decoder.position = 5;
                return new BufferedTransformInputStream(inputStream, x86Decoder);
        }
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new RuntimeException();
        }
    }
}
