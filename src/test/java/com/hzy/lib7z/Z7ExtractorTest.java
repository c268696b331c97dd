package com.hzy.lib7z;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Z7ExtractorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void add(SevenZOutputFile out, File source, String name, String text) throws Exception {
        Files.write(source.toPath(), text.getBytes(StandardCharsets.UTF_8));
        SevenZArchiveEntry entry = out.createArchiveEntry(source, name);
        out.putArchiveEntry(entry);
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.closeArchiveEntry();
    }

    @Test
    public void anArchiveUnpacksItsFilesAndReportsEachStep() throws Exception {
        File archive = tmp.newFile("res.7z");
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
            add(out, tmp.newFile("a"), "config.json", "{\"v\":1}");
            add(out, tmp.newFile("b"), "images/bg.txt", "background");
        }
        File target = new File(tmp.getRoot(), "out");
        List<String> steps = new ArrayList<>();

        // As ResourceDownloadKt unpacks a downloaded archive next to it.
        int code = Z7Extractor.extractFile(archive.getAbsolutePath(), target.getAbsolutePath(), new IExtractCallback() {
            @Override public void onStart() { steps.add("start"); }
            @Override public void onGetFileNum(int fileNum) { steps.add("files " + fileNum); }
            @Override public void onProgress(String name, long size) { steps.add(name + " " + size); }
            @Override public void onError(int errorCode, String message) { steps.add("error " + errorCode); }
            @Override public void onSucceed() { steps.add("done"); }
        });

        assertEquals(0, code);
        assertEquals(List.of("start", "files 2", "config.json 7", "images/bg.txt 10", "done"), steps);
        assertEquals("{\"v\":1}", new String(Files.readAllBytes(new File(target, "config.json").toPath()), StandardCharsets.UTF_8));
        assertEquals("background", new String(Files.readAllBytes(new File(target, "images/bg.txt").toPath()), StandardCharsets.UTF_8));
    }
}
