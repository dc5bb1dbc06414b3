/*
 * Maps a file name's lower-cased extension to one of six drawable ids, using file_ic_other for any
 * extension not listed.
 */
package com.seltetix.nim.util;

import com.seltetix.nim.R;

import java.util.Locale;

/**
 * Picks the icon of a file message from the file name's extension.
 */
public class FileIconResolver {

    public static int getIconResId(String fileName) {
        // A null name becomes empty and falls through to the default icon. Locale.US keeps the
        // lower-casing the same whatever the device language is.
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.US);
        // Only the text after the last dot counts. "Photo.Final.JPG" gives "jpg" and the image
        // icon, "a.tar.gz" gives "gz" and the default, and "notes." gives an empty extension.
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        switch (extension) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return R.drawable.file_ic_image;
            case "mp4":
            case "3gp":
            case "mov":
            case "avi":
                return R.drawable.file_ic_video;
            case "mp3":
            case "aac":
            case "amr":
            case "wav":
                return R.drawable.file_ic_audio;
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "pdf":
            case "txt":
                return R.drawable.file_ic_document;
            case "zip":
            case "rar":
            case "7z":
                return R.drawable.file_ic_archive;
            default:
                return R.drawable.file_ic_other;
        }
    }
}
