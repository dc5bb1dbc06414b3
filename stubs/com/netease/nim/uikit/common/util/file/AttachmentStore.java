/* Stand-in for the NetEase IM UI kit's AttachmentStore: local attachment files; only the members this app calls. */
package com.netease.nim.uikit.common.util.file;

import java.io.File;

public class AttachmentStore {
    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
