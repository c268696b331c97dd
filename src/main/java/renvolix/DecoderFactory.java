/*
 * Decodes one coder's stream from an archive by choosing a decoder for its compression method. A
 * static registry maps each supported CompressionMethod to a coder object, and decode finds the
 * method whose id bytes equal the coder info's id, then hands the stream, expected length,
 * password and memory limit to that coder. An unknown id produces an error report naming the id
 * and file.
 */
package renvolix;

import java.io.InputStream;
import java.util.Arrays;

public abstract class DecoderFactory {
	public static final CoderMap coders;

	static {
		CoderMap map = new CoderMap();
		// COPY is registered with an empty class array, LZMA and LZMA2 with the same two classes
		// and different ints, and the deflate, bzip2 and delta methods with Number alone.
		CoderFactory coderFactory = new CoderFactory(new Class[0], 3);
		map.put(CompressionMethod.COPY, coderFactory);
		CoderFactory coderFactory2 = new CoderFactory(new Class[]{BufferSizedStreamWrapper.class, Number.class}, 7);
		map.put(CompressionMethod.LZMA, coderFactory2);
		CoderFactory coderFactory3 = new CoderFactory(new Class[]{BufferSizedStreamWrapper.class, Number.class}, 6);
		map.put(CompressionMethod.LZMA2, coderFactory3);
		CoderFactory coderFactory4 = new CoderFactory(new Class[]{Number.class}, 0);
		map.put(CompressionMethod.DEFLATE, coderFactory4);
		CoderFactory coderFactory5 = new CoderFactory(new Class[]{Number.class}, 4);
		map.put(CompressionMethod.DEFLATE64, coderFactory5);
		CoderFactory coderFactory6 = new CoderFactory(new Class[]{Number.class}, 2);
		map.put(CompressionMethod.BZIP2, coderFactory6);
		CoderFactory coderFactory7 = new CoderFactory(new Class[]{FileUtils.class}, 1);
		map.put(CompressionMethod.AES256SHA256, coderFactory7);
		// Each branch-conversion filter wraps its own DecoderStreamFactory with a distinct int
		// from 0 to 5.
		BcjStreamFactory streamFactory = new BcjStreamFactory(new DecoderStreamFactory(5));
		map.put(CompressionMethod.BCJ_X86_FILTER, streamFactory);
		BcjStreamFactory streamFactory2 = new BcjStreamFactory(new DecoderStreamFactory(3));
		map.put(CompressionMethod.BCJ_PPC_FILTER, streamFactory2);
		BcjStreamFactory streamFactory3 = new BcjStreamFactory(new DecoderStreamFactory(2));
		map.put(CompressionMethod.BCJ_IA64_FILTER, streamFactory3);
		BcjStreamFactory streamFactory4 = new BcjStreamFactory(new DecoderStreamFactory(0));
		map.put(CompressionMethod.BCJ_ARM_FILTER, streamFactory4);
		BcjStreamFactory streamFactory5 = new BcjStreamFactory(new DecoderStreamFactory(1));
		map.put(CompressionMethod.BCJ_ARM_THUMB_FILTER, streamFactory5);
		BcjStreamFactory streamFactory6 = new BcjStreamFactory(new DecoderStreamFactory(4));
		map.put(CompressionMethod.BCJ_SPARC_FILTER, streamFactory6);
		CoderFactory coderFactory8 = new CoderFactory(new Class[]{Number.class}, 5);
		map.put(CompressionMethod.DELTA_FILTER, coderFactory8);
		coders = map;
	}

	public static InputStream decode(String fileName, InputStream in, long uncompressedLength, CoderInfo coderInfo, byte[] password, int maxMemoryLimitInKb) {
		byte[] methodId = coderInfo.id;
		CompressionMethod result = null;
		CompressionMethod[] values = CompressionMethod.class.getEnumConstants();
		// Arrays.equals compares contents rather than references, and the first matching method
		// wins; with no match, result stays null.
		for (CompressionMethod method : values) {
			if (Arrays.equals(method.methodId, methodId)) {
				result = method;
				break;
			}
		}
		StreamCoder coder = coders.get(result);
		if (coder != null) {
			return coder.decode(fileName, in, uncompressedLength, coderInfo, password, maxMemoryLimitInKb);
		}
		// The message lists the id bytes as Arrays.toString renders them, for example "Unsupported
		// compression method [1, 2] used in a.bin".
		ErrorReporter.throwIOExceptionMessage("Unsupported compression method ", Arrays.toString(methodId), " used in ", fileName);
		return null;
	}
}
