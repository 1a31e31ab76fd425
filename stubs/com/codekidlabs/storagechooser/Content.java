// Stand-in for storage-chooser's Content (codekidX, JitPack only, not served): the picker's labels.
package com.codekidlabs.storagechooser;

public class Content {
    public String cancelLabel = "Cancel";
    public String selectLabel = "Select";
    public String overviewHeading = "Choose Folder";
}
