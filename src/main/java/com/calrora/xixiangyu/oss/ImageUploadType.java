/*
 * Upload categories, each pairing a top-level folder and a second-level folder that
 * OssUploader.buildObjectKey places at the start of the object key.
 */
package com.calrora.xixiangyu.oss;

public enum ImageUploadType {

    header("images", "head"),
    photo("images", "photo"),
    real("images", "real"),
    live("images", "live"),
    banner("images", "banner"),
    video("images", "video"),
    inform("images", "inform"),
    check("facetime", "check"),
    car("images", "car_check");


    private String primaryFolder;
    private String secondaryFolder;

    private ImageUploadType(String primaryFolder, String secondaryFolder) {
        this.primaryFolder = primaryFolder;
        this.secondaryFolder = secondaryFolder;
    }

    public String getPrimaryFolder() {
        return primaryFolder;
    }

    public String getSecondaryFolder() {
        return secondaryFolder;
    }

    /**
     * Each enum constant is a single shared instance, so a setter changes the folder for every
     * later upload of that type in the process.
     */
    public void setPrimaryFolder(String primaryFolder) {
        this.primaryFolder = primaryFolder;
    }

    public void setSecondaryFolder(String secondaryFolder) {
        this.secondaryFolder = secondaryFolder;
    }
}
