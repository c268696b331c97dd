package renvolix;

/**
 * The root folder of the app's own files on shared storage, under which the file log keeps its
 * copy (LogDefaults.logDirName). Its name is not in the first commit, so it is empty, as the
 * hidden names beside it are, and the log folder sits at the storage directory's top.
 */
public final class AppPaths {
    public static final String rootName = "";
}
