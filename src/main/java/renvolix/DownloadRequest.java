/*
 * Describes one HTTP or HTTPS download and turns it into a ContentValues row for a downloads
 * table. The constructor rejects any other scheme. Callers then fill the public fields, directly
 * or through setDestinationInDirectory, which sets destinationPath and destinationUri.
 * toContentValues reads those fields, and for an HLS playlist it first creates a folder and moves
 * destinationPath into it. Set the fields before calling it: each call rewrites destinationPath
 * for HLS requests, so a second call nests one more folder.
 */
package renvolix;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;

public final class DownloadRequest {
    public Uri destinationUri;
    public String destinationPath;

    /**
     * Kept in insertion order. toContentValues writes entry N as column http_header_N with the
     * text "name: value", so two pairs give http_header_0 and http_header_1.
     */
    public final ArrayList<Pair<String, String>> requestHeaders = new ArrayList<>();

    public String title;
    public String mimeType;
    public boolean visibleInDownloadsUi = true;

    public final Uri uri;            // required, no fallback
    public final String videoCover = ""; // default empty
    public final String videoDuration = ""; // default empty
    public int visibility = 1;
    public int allowedNetworkTypes = 2;
    public final boolean allowRoaming = true; // default allowed
    public final boolean scannable = true;
    public final String userAgent = "";
    public final long totalBytes = -1;

    public DownloadRequest(Uri uri) {
        if (uri == null) {
            throw new NullPointerException();
        }
        String scheme = uri.getScheme();
        // The comparison is case-sensitive, so a scheme written as "HTTP" is rejected too. If
        // Logger2.fail returns, throw null raises a NullPointerException.
        if (scheme == null || (! scheme.equals("http") && ! scheme.equals("https"))) {
            Logger2.fail(TextHelper.uriConcat("Can only download HTTP/HTTPS URIs: ", uri));
            throw null;
        }
        this.uri = uri;
    }

    public final ContentValues toContentValues(String packageName) {
        ContentValues values = new ContentValues();

        values.put("uri", uri.toString());
        values.put("is_public_api", true);
        values.put("notificationpackage", packageName);
        values.put("destination", 4);

        if (destinationUri != null) {
            values.put("hint", this.destinationUri.toString());
        }
        String fileName = "";
        // HLS (.m3u8) downloads are stored in a folder named after the destination file
        checkM3u8:
        {
            // When mimeType already marks HLS, the file-name test is skipped and the folder step
            // runs at once. Otherwise a name is taken from the URI, and it must end in ".m3u8",
            // compared without regard to case.
            if (! MediaUtils.isM3u8Type(mimeType, "")) {
                String uriString = uri.toString();
                if (! TextUtils.isEmpty(uriString)) {
                    fileName = null;
                    // fileName stays null when the URI string can't be parsed, and that sends the
                    // code to the manual fallback below.
                    try {
                        fileName = new URI(uriString).getPath();
                    } catch (Exception ignored) {
                    }
                    if (TextUtils.isEmpty(fileName)) {
                        int lastIndex = uriString.indexOf("://");
                        if (lastIndex > 0) {
                            String afterScheme = uriString.substring(3 + lastIndex);
                            lastIndex = afterScheme.indexOf("/");
                            if (lastIndex > 0 && lastIndex < afterScheme.length() - 1) {
                                fileName = afterScheme.substring(lastIndex + 1);
                            }
                        }
                    }
                    if (! TextUtils.isEmpty(fileName) && fileName.endsWith("/")) {
                        fileName = CacheKeys2.dropLast(1, 0, fileName);
                    }
                }
                if (TextUtils.isEmpty(fileName) || ! fileName.toLowerCase().endsWith(".m3u8")) {
                    break checkM3u8;
                }
            }
            // Folder step. A destinationPath with no "/" after index 0, or one that ends in "/",
            // is left unchanged.
            if (! TextUtils.isEmpty(destinationPath)) {
                int lastIndex = destinationPath.lastIndexOf("/");
                if (lastIndex > 0 && lastIndex < destinationPath.length() - 1) {
                    String parentPath = destinationPath.substring(0, lastIndex);
                    // name keeps its leading slash. For example, "/sdcard/Movies/clip.m3u8" gives
                    // parentPath "/sdcard/Movies" and name "/clip.m3u8", and splitting name on "."
                    // yields "/clip" for the folder.
                    String name = destinationPath.substring(lastIndex);
                    int dotIndex = name.lastIndexOf(".");
                    if (dotIndex > 0 && dotIndex < name.length()) {
                        String tempM3u8Path = CommonUtils.concat(parentPath, name.split("\\.")[0]);
                        File file = new File(tempM3u8Path);
                        // An existing folder is not reused. The current time in milliseconds is
                        // appended to get a new folder name.
                        if (file.exists()) {
                            tempM3u8Path = CommonUtils.newBuilderFrom(tempM3u8Path).append(System.currentTimeMillis()).toString();
                            file = new File(tempM3u8Path);
                        }
                        // The result of mkdir is ignored, and mkdir creates only the last level.
                        // destinationPath then becomes the folder path followed by name, so the
                        // file lands inside the new folder.
                        file.mkdir();
                        destinationPath = tempM3u8Path.concat(name);
                    }
                }
            }
        }
        if (destinationPath != null) {
            values.put("_data", destinationPath.toString());
        }
        values.put("referer", (String) null);
        values.put("scanned", 2);

        if (! requestHeaders.isEmpty()) {
            int headerCount = 0;
            for (Pair<String, String> entry : requestHeaders) {
                values.put("http_header_" + headerCount,
                        entry.first + ": " + entry.second
                );
                headerCount++;
            }
        }

        if (title != null) {
            values.put("title", title.toString());
        }
        if (mimeType != null) {
            values.put("mimetype", mimeType.toString());
        }

        if (videoCover != null) {
            values.put("video_cover", videoCover.toString());
        }
        if (videoDuration != null) {
            values.put("video_duration", videoDuration.toString());
        }

        // visibility and allowed_network_types carry whatever the caller set. The status,
        // download_type and scanned codes below are fixed and are the same for every request.
        values.put("visibility", visibility);
        values.put("allowed_network_types", allowedNetworkTypes);
        values.put("allow_roaming", allowRoaming);
        values.put("is_visible_in_downloads_ui", visibleInDownloadsUi);
        values.put("total_bytes", totalBytes);
        values.put("status", 190);
        values.put("download_type", 0);
        values.put("is_move_file", false);

        if (! TextUtils.isEmpty(userAgent)) {
            values.put("useragent", userAgent);
        }
        return values;
    }

    /**
     * Creates the directory and its parents when missing, and throws IllegalStateException when
     * the path exists as a file. Example: ("/sdcard/Download", "a.mp4") sets destinationPath to
     * "/sdcard/Download/a.mp4" and destinationUri to a file Uri for the same file.
     */
    public final void setDestinationInDirectory(String directoryPath, String fileName) {
        File dir = new File(directoryPath);
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                throw new IllegalStateException(dir.getAbsolutePath() + " already exists and is not a directory");
            }
        } else if (!dir.mkdirs()) {
            // Runs when mkdirs fails. If the helper returns, the return leaves both destination
            // fields unchanged.
            ThrowHelper3.throwIllegalStateValue(dir.getAbsolutePath(), "Unable to create directory: ");
            return;
        }
        // A null fileName clears destinationUri but leaves destinationPath as it was.
        if (fileName == null) {
            destinationUri = null;
        } else {
            destinationUri = Uri.withAppendedPath(Uri.fromFile(dir), fileName);
            destinationPath = dir.getAbsolutePath() + "/" + fileName;
        }
    }
}
