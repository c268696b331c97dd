package renvolix;

/**
 * The screen that a story download presenter downloads a template for.
 */
public interface DownloadView {
}
