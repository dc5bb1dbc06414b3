/*
 * Checks with Robolectric and a temporary folder that ZipUtils round-trips files. One test zips a
 * real folder tree and unzips it again. The other unzips a hand-built archive with unzipFolder.
 * Inputs are made with write and outputs checked with read, both in UTF-8, so the strings compared
 * by assertEquals match the bytes on disk.
 */
package com.calrora.xixiangyu.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    /**
     * TemporaryFolder gives each test a fresh root and removes it afterwards, so fixed names such
     * as pack.zip or two.zip never clash between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** A folder with a subfolder and two files of one name zips and unzips to the same tree. */
    @Test
    public void aZippedFolderKeepsItsSubfolders() throws Exception {
        File root = new File(tmp.getRoot(), "pack");
        write(new File(root, "a.txt"), "top");
        write(new File(root, "sub/a.txt"), "inner");
        // The archive is written beside pack rather than inside it, so it is not one of the files
        // being zipped.
        File zip = new File(tmp.getRoot(), "pack.zip");
        ZipUtils.zip(root.getPath(), zip.getPath());

        File out = tmp.newFolder("out");
        ZipUtils.unzip(zip.getPath(), out.getPath());
        // The unzipped paths begin with pack/, so zip is expected to keep the folder's own name as
        // the top entry. The two a.txt files hold different text, which shows the subfolder path
        // is kept rather than flattened into one name.
        assertEquals("top", read(new File(out, "pack/a.txt")));
        assertEquals("inner", read(new File(out, "pack/sub/a.txt")));
    }

    /** unzipFolder puts each entry, folders included, under saveDir/name by its own name. */
    @Test
    public void unzipFolderWritesEachEntryByItsName() throws Exception {
        File zip = new File(tmp.getRoot(), "two.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // A name ending in "/" marks a directory entry with no data, and here it comes before
            // the file inside it.
            out.putNextEntry(new ZipEntry("dir/"));
            out.closeEntry();
            for (String name : new String[]{"dir/one.txt", "two.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                // Each entry's content is its own name, so the assertions can tell which entry
                // landed at which path.
                out.write(name.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        // The third argument is joined onto saveDir, so the entries are expected under tmp/skin.
        ZipUtils.unzipFolder(zip.getPath(), tmp.getRoot().getPath(), "skin");
        assertEquals("dir/one.txt", read(new File(tmp.getRoot(), "skin/dir/one.txt")));
        assertEquals("two.txt", read(new File(tmp.getRoot(), "skin/two.txt")));
    }
}
