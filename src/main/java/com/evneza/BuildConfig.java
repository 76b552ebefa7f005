package com.evneza;

final public class BuildConfig {
    public static final String APPLICATION_ID = "com.commandgps.android";
	public static final boolean DEBUG = false;
    public static final String FLAVOR = "commandgps";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 2227;
    public static final String VERSION_NAME = "4.3.25";
}
