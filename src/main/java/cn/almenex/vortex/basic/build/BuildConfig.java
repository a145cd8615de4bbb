package cn.almenex.vortex.basic.build;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    
    public static final String APPLICATION_ID = "com.media.vortex.basic";
    
    public static final String BUILD_TYPE = "release";
    
    public static final String BUILD_TYPE_LABEL = "Release";
    
    public static final String VERSION_NAME = "2.1.6.9";
    
    public static final String BUILD_TIME = "2026-09-08 09:46";
}
