package renvolix;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of data the resource is loaded from.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder2<T, Z> {

  /**
   * Returns {@code true} if this decoder can decode the given data into a resource.
   *
   * @param source The data from which the resource would be decoded.
   * @throws IOException Exception can be thrown attempting to read the data.
   */
  boolean canHandle(Object source, Options options) throws IOException;

  /**
   * Returns a new decoded resource from the given data.
   *
   * @param source The data from which the resource should be decoded.
   * @param width The ideal width of the decoded resource.
   * @param height The ideal height of the decoded resource.
   * @param options The options to apply when decoding.
   * @throws IOException Exception can be thrown attempting to read the data.
   */
  Resource decode(Object source, int width, int height, Options options)
      throws IOException;
}
