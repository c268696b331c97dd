// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Installed asset packages by type and id. A package file is named "<id>.<version>.<type>" or
 * "<id>.<type>" (version 1); it is installed when the file exists. This stand-in verifies no
 * licence, so a package that names a licence file is refused, as an unlicensed engine would. No
 * package reports an aspect ratio here (0).
 */
public class NvsAssetPackageManager {
    public static final int ASSET_PACKAGE_MANAGER_ERROR_NO_ERROR = 0;
    public static final int ASSET_PACKAGE_MANAGER_ERROR_NAME = 1;
    public static final int ASSET_PACKAGE_MANAGER_ERROR_ALREADY_INSTALLED = 2;
    public static final int ASSET_PACKAGE_MANAGER_ERROR_IO = 3;
    public static final int ASSET_PACKAGE_MANAGER_ERROR_VERSION = 4;
    public static final int ASSET_PACKAGE_MANAGER_ERROR_LICENSE = 5;

    private final Map<String, Integer> versions = new HashMap<>();

    public int installAssetPackage(String assetPackageFilePath, String licenseFilePath, int type, boolean synchronous, StringBuilder assetPackageId) {
        String id = idOf(assetPackageFilePath);
        if (id.isEmpty()) {
            return ASSET_PACKAGE_MANAGER_ERROR_NAME;
        }
        if (assetPackageId != null) {
            assetPackageId.setLength(0);
            assetPackageId.append(id);
        }
        if (versions.containsKey(type + "/" + id)) {
            return ASSET_PACKAGE_MANAGER_ERROR_ALREADY_INSTALLED;
        }
        if (!new File(assetPackageFilePath).exists()) {
            return ASSET_PACKAGE_MANAGER_ERROR_IO;
        }
        if (licenseFilePath != null && !licenseFilePath.isEmpty()) {
            return ASSET_PACKAGE_MANAGER_ERROR_LICENSE;
        }
        versions.put(type + "/" + id, getAssetPackageVersionFromAssetPackageFilePath(assetPackageFilePath));
        return ASSET_PACKAGE_MANAGER_ERROR_NO_ERROR;
    }

    public int upgradeAssetPackage(String assetPackageFilePath, String licenseFilePath, int type, boolean synchronous, StringBuilder assetPackageId) {
        String id = idOf(assetPackageFilePath);
        if (!versions.containsKey(type + "/" + id)) {
            return installAssetPackage(assetPackageFilePath, licenseFilePath, type, synchronous, assetPackageId);
        }
        if (licenseFilePath != null && !licenseFilePath.isEmpty()) {
            return ASSET_PACKAGE_MANAGER_ERROR_LICENSE;
        }
        int version = getAssetPackageVersionFromAssetPackageFilePath(assetPackageFilePath);
        if (version <= versions.get(type + "/" + id)) {
            return ASSET_PACKAGE_MANAGER_ERROR_VERSION;
        }
        versions.put(type + "/" + id, version);
        return ASSET_PACKAGE_MANAGER_ERROR_NO_ERROR;
    }

    public int getAssetPackageVersion(String assetPackageId, int type) {
        Integer version = versions.get(type + "/" + assetPackageId);
        return version == null ? 0 : version;
    }

    public int getAssetPackageSupportedAspectRatio(String assetPackageId, int type) {
        return 0;
    }

    public int getAssetPackageVersionFromAssetPackageFilePath(String assetPackageFilePath) {
        String[] parts = new File(assetPackageFilePath).getName().split("\\.");
        if (parts.length >= 3) {
            try {
                return Integer.parseInt(parts[1]);
            } catch (NumberFormatException ignored) {
            }
        }
        return 1;
    }

    private static String idOf(String assetPackageFilePath) {
        if (assetPackageFilePath == null) {
            return "";
        }
        String name = new File(assetPackageFilePath).getName();
        int dot = name.indexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
