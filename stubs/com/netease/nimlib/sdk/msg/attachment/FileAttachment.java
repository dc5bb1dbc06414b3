/* Stand-in for the NetEase IM SDK's FileAttachment: a file sent with a message; only the members this app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.NIMClient;

import org.json.JSONException;
import org.json.JSONObject;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** Where a received copy of the file is kept: <sdk storage root>/file/<md5 or name>. */
    public String getPathForSave() {
        String root = NIMClient.getOptions().sdkStorageRootPath;
        if (root == null && NIMClient.getContext() != null) {
            root = NIMClient.getContext().getCacheDir().getAbsolutePath() + "/nim";
        }
        String name = md5 != null ? md5 : displayName;
        return root + "/file/" + name;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("path", path).put("size", size).put("md5", md5).put("url", url)
                    .put("name", displayName).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
