package renvolix;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * T ties the selector to the Resource type it encodes.
 */
public interface SampleSelector<T> extends FileEncoder<Resource<T>> {

  int selectSample(Options data);

}
