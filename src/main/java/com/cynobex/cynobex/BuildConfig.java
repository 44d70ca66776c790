package com.cynobex.cynobex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.cynobex.app";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 2100;
  public static final String VERSION_NAME = "1.9.0.3-prod";
  public static final String SERVER_PATH = "https://app2.quest-server.example";
  public static final String SERVER_URL = "https://app2.quest-server.example/quest/api/v4/";
  public static final String secretcode = "SECRET_CODE_PLACEHOLDER";
  public static final String MODE = "prod";
  public static final String onesignal_app_id = "ONESIGNAL_APP_ID_PLACEHOLDER";
}
