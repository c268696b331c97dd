package com.garrilia.story.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a folder into one archive file (the template export's package): each file under the
 * folder, by its path inside it.
 */
public final class TextFileWriter {
    public static final TextFileWriter INSTANCE = new TextFileWriter();

    private TextFileWriter() {
    }

    /** Writes the files under dirPath into the archive targetPath; false when it cannot be written. */
    public final boolean write(String dirPath, String targetPath) {
        File dir = new File(dirPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(targetPath))) {
            add(out, dir, "");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void add(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                add(out, file, prefix + file.getName() + "/");
                continue;
            }
            out.putNextEntry(new ZipEntry(prefix + file.getName()));
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            out.closeEntry();
        }
    }
}
