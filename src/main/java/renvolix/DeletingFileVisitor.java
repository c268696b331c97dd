/*
 * Walks a file tree and deletes what it visits, except files and whole subtrees whose file name
 * appears in a given list of names. Files are deleted as they are visited, and are made writable
 * first when a delete flag asks for it. Each directory is removed after its walk only if it turned
 * out empty, so a directory holding a skipped entry survives. Every visited file, deleted or not,
 * adds one to the file count and its size to the byte count in the shared FileStats.
 */
package renvolix;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.Objects;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public final class DeletingFileVisitor extends FileWalkVisitor {
    public final boolean checkFilters;
    public final String[] names;
    public final LinkOption[] linkOptions;

    /**
     * The names are copied before sorting so the caller's array keeps its order; the sort is what
     * lets matches use binary search. checkFilters is true only when at least one flag passes
     * KindPredicate(2). A null options array falls back to a copy of FileUtils.NOFOLLOW_OPTIONS.
     */
    public DeletingFileVisitor(FileStats fileStats, LinkOption[] options, DeleteFlag[] deleteFlags, String... skippedNames) {
        super(createSettings(fileStats));
        this.names = skippedNames.clone();
        Arrays.sort(this.names);
        this.checkFilters = deleteFlags.length == 0 ? false : Stream.of(deleteFlags).anyMatch(new KindPredicate(2));
        this.linkOptions = options == null ? (LinkOption[]) FileUtils.NOFOLLOW_OPTIONS.clone() : (LinkOption[]) options.clone();
    }

    private static VisitorSettings createSettings(FileStats fileStats) {
        VisitorSettings settings = new VisitorSettings();
        settings.counters = new FileStats();
        settings.fileFilter = new VisitResultFilter(FileVisitResult.TERMINATE, FileVisitResult.CONTINUE);
        settings.directoryFilter = PathFilters.DEFAULT;
        settings.directoryTransformer = UnaryOperator.identity();
        settings.counters = fileStats;
        return settings;
    }

    @Override
    public FileVisitResult postVisitDirectory2(Path path, IOException iOException) throws IOException {
        boolean bl;
        // Try-with-resources closes the listing before the delete below; a directory that still
        // holds an entry is left in place.
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(path)) {
            bl = stream.iterator().hasNext();
        }
        // Remove the directory once it is empty
        if (!bl) {
            PathHelpers.delete(path);
        }
        return super.postVisitDirectory2(path, iOException);
    }

    @Override
    public FileVisitResult preVisitDirectory2(Path path, BasicFileAttributes basicFileAttributes) {
        super.preVisitDirectory2(path, basicFileAttributes);
        // A skipped directory name prunes its whole subtree, so nothing beneath it is deleted or
        // counted.
        return this.matches(path) ? FileVisitResult.CONTINUE : FileVisitResult.SKIP_SUBTREE;
    }

    public final boolean matches(Path path) {
        PathToString toName = new PathToString();
        Path fileName = path != null ? path.getFileName() : null;
        // Returns true when the name is absent. With names {"a", "b"}, a path ending in b gives
        // index 1 and is skipped, while c gives a negative insertion point and matches.
        return Arrays.binarySearch(this.names, fileName != null ? toName.apply(fileName) : null) < 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!super.equals(object)) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        DeletingFileVisitor deletingFileVisitor = (DeletingFileVisitor)object;
        return this.checkFilters == deletingFileVisitor.checkFilters && Arrays.equals(this.names, deletingFileVisitor.names);
    }

    @Override
    public int hashCode() {
        int n = super.hashCode();
        n = n * 31 + Arrays.hashCode(this.names);
        n *= 31;
        return n + Objects.hash(this.checkFilters);
    }

    @Override
    public FileVisitResult postVisitDirectory(Object object, IOException iOException) throws IOException {
        return this.postVisitDirectory2((Path) object, iOException);
    }

    @Override
    public FileVisitResult preVisitDirectory(Object object, BasicFileAttributes basicFileAttributes) {
        return this.preVisitDirectory2((Path) object, basicFileAttributes);
    }

    @Override
    public FileVisitResult visitFile(Object object, BasicFileAttributes basicFileAttributes) throws IOException {
        Path path = (Path) object;
        if (this.matches(path)) {
            if (Files.exists(path, this.linkOptions)) {
                if (this.checkFilters) {
                    FileUtils.makeWritable(path, this.linkOptions);
                }
                Files.deleteIfExists(path);
            }
            // Also removes a symbolic link still present after the step above; a link that is
            // already gone is ignored.
            if (Files.isSymbolicLink(path)) {
                try {
                    Files.delete(path);
                }
                catch (NoSuchFileException noSuchFileException) {}
            }
        }
        // Counting happens for skipped files too: a 1,024-byte file adds 1 to fileCount and 1,024
        // to byteCount.
        FileStats stats = (FileStats) this.config;
        stats.fileCount.value += 1L;
        Counter byteCount = stats.byteCount;
        byteCount.value += basicFileAttributes.size();
        return FileVisitResult.CONTINUE;
    }
}
