package org.brilaria.saturn.stark.mediation.admob;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "org.brilaria.saturn.stark.mediation.admob";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "1.2.0";
    // Fields from build type: release
    public static final String VERSION_NAME_FULL = "1.2.0-release";
    public static final boolean QA_BUILD = false;// when it is qa env build
    public static final boolean LIBRARY_DEBUG = false;
}
