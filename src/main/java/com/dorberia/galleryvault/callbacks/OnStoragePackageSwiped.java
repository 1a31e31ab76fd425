/*
 * Single hook that receives a package name string as the current storage package.
 */
package com.dorberia.galleryvault.callbacks;

public interface OnStoragePackageSwiped {
    void currentStoragePackage(String packageName);
}
