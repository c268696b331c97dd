package renvolix;

/**
 * Turns one resource into another using the given options.
 */
public interface ResourceTransformation<Z, R> {
  Resource2 transform(Resource2 resource, Options2 options);
}
