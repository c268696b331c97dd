/*
 * Contract that turns one Glide resource into another, given load options.
 */
package renvolix;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<Z, R> {
  Resource transform(Resource resource, com.bumptech.glide.load.Options options);
}
