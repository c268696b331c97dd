package renvolix;

import java.util.regex.Pattern;

/**
 * Download helpers under the decompiler's merged name. Only the member that DownloadThread uses is
 * written: the Content-Disposition pattern whose second group is the suggested file name.
 */
public final class NetworkChecker {
    public static final Pattern CONTENT_DISPOSITION_PATTERN =
            Pattern.compile("attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*$", Pattern.CASE_INSENSITIVE);

    private NetworkChecker() {
    }
}
