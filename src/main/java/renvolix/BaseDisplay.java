package renvolix;

/**
 * Parent of the image view interface ImageDisplay; it declares no members of its own.
 */
public interface BaseDisplay {
}
