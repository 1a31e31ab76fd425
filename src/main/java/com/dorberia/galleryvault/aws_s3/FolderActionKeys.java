/*
 * Maps three local folder actions to fixed string IDs, which are read back through getID.
 */
package com.dorberia.galleryvault.aws_s3;

public enum FolderActionKeys {
    LOCAL_DOWNLOAD_ACTION("addFile"),
    LOCAL_UPDATE_ACTION("updateFile"),
    LOCAL_DELETE_ACTION("deleteFile");
    private final String id;

    FolderActionKeys(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }
}
