package com.calrora.xixiangyu.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

public class FileUtils {

    /**
     * Path of the file in dir whose name without extension is name, e.g. "skills" finds
     * "skills.json". Returns "" when no such file is there.
     *
     * @throws IOException when dir is not a readable directory
     */
    public static String getFilePath(String dir, String name) throws IOException {
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            throw new FileNotFoundException("no directory " + dir);
        }
        for (File file : files) {
            String fileName = file.getName();
            int dot = fileName.lastIndexOf('.');
            String baseName = dot < 0 ? fileName : fileName.substring(0, dot);
            if (file.isFile() && baseName.equals(name)) {
                return file.getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * The whole file as UTF-8 text.
     */
    public static String readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
