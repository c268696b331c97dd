/*
 * Wraps java.nio.file and Commons IO path helpers. It deletes a path with checked failures
 * rethrown unchecked, and opens an output stream after first creating missing parent directories.
 * It clears a DOS read-only flag or widens a parent directory's POSIX owner bits. It also holds
 * small UTF-8 text, stream and deflate helpers. The methods are independent static calls that
 * share only the option arrays declared here; openOutputStream relies on exists and on those
 * arrays.
 */
package renvolix;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.AccessDeniedException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.Deflater;
import org.apache.commons.io.file.Counters.PathCounters;
import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;

/**
 * Helpers for deleting paths, making them writable and opening output streams.
 */
public abstract class FileUtils {

    /**
     * Any failure from PathUtils.delete, checked or not, leaves this method as the original
     * throwable through sneakyThrow, so callers need no throws clause.
     */
    public static PathCounters delete(Path pathToDelete, LinkOption[] linkOptions, DeleteOption... pathKind) {
        try {
            return PathUtils.delete(pathToDelete, linkOptions, pathKind);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null path counts as missing; null options fall back to the one-argument Files.exists,
     * which follows symbolic links.
     */
    public static boolean exists(final Path path, final LinkOption... options) {
        return path != null && (options != null ? Files.exists(path, options) : Files.exists(path));
    }

    public static final LinkOption[] EMPTY_LINK_OPTIONS = {};
    public static final LinkOption[] NOFOLLOW_OPTIONS = { LinkOption.NOFOLLOW_LINKS };
    public static final OpenOption[] EMPTY_OPEN_OPTIONS = {};
    /**
     * Used by openOutputStream: CREATE makes a missing file and TRUNCATE_EXISTING empties an
     * existing one before writing.
     */
    public static final OpenOption[] WRITE_OPTIONS = { StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING };

    public static OutputStream openOutputStream(final Path path) throws IOException {
        final LinkOption[] linkOptions = EMPTY_LINK_OPTIONS;
        final OpenOption[] openOptions = WRITE_OPTIONS;
        if (!exists(path, linkOptions)) {
            // Create the missing parent directories first.
            Path parent = null;
            // With the empty link options used here, flag is always null, so the branch below
            // resolves a symbolic-link parent and Files.exists follows links.
            final LinkOption flag = linkOptions != null && linkOptions.length > 0 ? linkOptions[0] : null;
            final FileAttribute<?>[] attributes = new FileAttribute[0];
            if (path != null) {
                parent = path.getParent();
            }
            if (flag != LinkOption.NOFOLLOW_LINKS) {
                parent = parent == null ? null : (Files.isSymbolicLink(parent) ? Files.readSymbolicLink(parent) : parent);
            }
            // createDirectories makes every missing ancestor and does nothing for one that already
            // exists as a directory.
            if (parent != null && (flag == null ? !Files.exists(parent) : !Files.exists(parent, flag))) {
                Files.createDirectories(parent, attributes);
            }
        }
        // Copied into an ArrayList so the link options can be appended; the combined array is what
        // Files.newOutputStream receives.
        final List<OpenOption> list = new ArrayList<>(Arrays.asList(openOptions != null ? openOptions : EMPTY_OPEN_OPTIONS));
        list.addAll(Arrays.asList(linkOptions));
        return Files.newOutputStream(path, list.toArray(EMPTY_OPEN_OPTIONS));
    }

    public static void makeWritable(final Path file, final LinkOption... linkOptions) throws IOException {
        try {
            // getFileAttributeView returns null when the file system has no DOS view, which sends
            // control on to the POSIX branch.
            final DosFileAttributeView fileAttributeView = Files.getFileAttributeView(file, DosFileAttributeView.class, linkOptions);
            if (fileAttributeView != null) {
                fileAttributeView.setReadOnly(false);
                return;
            }
        } catch (final IOException ignored) {
            // ignore
        }
        PosixFileAttributes readAttributes = null;
        final Path parent = file == null ? null : file.getParent();
        if (exists(parent, linkOptions)) {
            if (parent != null) {
                try {
                    // Read failures and unsupported POSIX views are swallowed, leaving
                    // readAttributes null and ending in the IOException below.
                    readAttributes = Files.readAttributes(parent, PosixFileAttributes.class, linkOptions);
                } catch (final UnsupportedOperationException | IOException ignored) {
                    // POSIX attributes not available
                }
            }
            if (readAttributes != null) {
                // Permissions that are needed for file deletion.
                final List<PosixFilePermission> requiredPermissions = Arrays.asList(PosixFilePermission.OWNER_WRITE, PosixFilePermission.OWNER_EXECUTE);
                if (parent != null) {
                    // The permissions changed are the parent directory's, not the file's: owner
                    // write and execute on a directory are what let its entries be removed or
                    // renamed.
                    final Set<PosixFilePermission> currentParentPermissions = Files.getPosixFilePermissions(parent, linkOptions);
                    final Set<PosixFilePermission> newParentPermissions = new HashSet<PosixFilePermission>(currentParentPermissions);
                    newParentPermissions.addAll(requiredPermissions);
                    // Permissions are written only when a bit was actually added; e.g. a parent at
                    // rwxr-xr-x already has both and is left alone.
                    if (!newParentPermissions.equals(currentParentPermissions)) {
                        Files.setPosixFilePermissions(parent, newParentPermissions);
                    }
                }
                return;
            }
        }
        // Reached when there is no DOS view and either the parent is missing or its POSIX
        // attributes can't be read.
        throw new IOException(
                String.format("DOS or POSIX file operations not available for '%s', linkOptions %s", file, Arrays.toString(linkOptions)));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased at run time,
        // so the original throwable is thrown unchanged; the RuntimeException return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /** The file's text in UTF-8, or null when it can't be read. */
    public static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Replaces the file's content with the text in UTF-8; false when it can't be written. */
    public static boolean writeText(File file, String text) {
        try {
            // Files.write with no options creates the file or truncates an existing one.
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    public static String readStream(InputStream in) throws IOException {
        return new String(IoUtils.readStreamBytes(in), StandardCharsets.UTF_8);
    }

    public static void closeQuietly(Closeable closeable) {
        IoUtils.closeQuietly(closeable);
    }

    /** The bytes compressed with zlib's deflate. */
    public static byte[] deflate(byte[] data) {
        // Uses the default compression level; end() below frees the deflater's native memory once
        // all output is drained.
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Drains output in 4096-byte chunks; e.g. 10000 compressed bytes arrive as writes of 4096,
        // 4096 and 1808.
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }
}
