package renvolix;

/**
 * T ties the selector to the DecodedResource type it encodes.
 */
public interface SampleSelector<T> extends FileEncoder<DecodedResource<T>> {

  int selectSample(DecodeOptions data);

}
