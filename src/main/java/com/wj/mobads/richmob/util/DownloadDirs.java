package com.wj.mobads.richmob.util;

import android.content.Context;

import java.io.File;

public final class DownloadDirs
{
  public static String basePath;
  public static File filesDir;
  public static DownloadDirs instance = null;
  public static final Object lock = new Object();
  public File chatDir = null;
  public File fileDir;
  public File headImageDir = null;
  public File imageDir = null;
  public File thumbDir = null;
  public File videoDir = null;
  public File voiceDir = null;
  public File videoRootDir = null;
  
  /**
   * Lazily creates the one shared instance under lock, so concurrent callers all get the same
   * object.
   */
  public static DownloadDirs getInstance()
  {
    DownloadDirs localDownloadDirs;
    synchronized (lock)
    {
      if (instance == null)
        instance = new DownloadDirs();
      localDownloadDirs = instance;
    }
    return localDownloadDirs;
  }
  
  /**
   * Recreates the folder if it was deleted after init. fileDir stays null until init has run.
   */
  public final File getFileDir()
  {
    if (!this.fileDir.exists())
      this.fileDir.mkdirs();
    return this.fileDir;
  }
  
  /**
   * Caches the files directory of the first context passed in; later contexts are ignored.
   */
  public static File getFilesDir(Context paramContext)
  {
    if (filesDir == null)
      filesDir = paramContext.getFilesDir();
    return filesDir;
  }
  
  /**
   * Builds every download folder under filesDir/ArDown/data/<package>/downloaded/ and creates any
   * that are missing. basePath starts with "/", but File(parent, child) still places it under
   * filesDir.
   */
  public final void init(Context paramContext)
  {
    basePath = "/ArDown/data/" + paramContext.getPackageName() + "/";
    String str1 = basePath + "downloaded/voice/";
    this.voiceDir = new File(getFilesDir(paramContext), str1);
    if (!this.voiceDir.exists())
      this.voiceDir.mkdirs();
    String str2 = basePath + "downloaded/image/";
    this.imageDir = new File(getFilesDir(paramContext), str2);
    if (!this.imageDir.exists())
      this.imageDir.mkdirs();
    String str3 = basePath + "downloaded/image/head/";
    this.headImageDir = new File(getFilesDir(paramContext), str3);
    if (!this.headImageDir.exists())
      this.headImageDir.mkdirs();
    String str4 = basePath + "downloaded/chat/";
    this.chatDir = new File(getFilesDir(paramContext), str4);
    if (!this.chatDir.exists())
      this.chatDir.mkdirs();
    String str5 = basePath + "downloaded/image/thumb/";
    this.thumbDir = new File(getFilesDir(paramContext), str5);
    if (!this.thumbDir.exists())
      this.thumbDir.mkdirs();
    String str6 = basePath + "downloaded/video/";
    this.videoDir = new File(getFilesDir(paramContext), str6);
    if (!this.videoDir.exists())
      this.videoDir.mkdirs();
    // Same folder as videoDir; this path only lacks the trailing slash.
    String str7 = basePath + "downloaded/video";
    this.videoRootDir = new File(getFilesDir(paramContext), str7);
    if (!this.videoRootDir.exists())
      this.videoRootDir.mkdirs();
    String str8 = basePath + "downloaded/file/";
    this.fileDir = new File(getFilesDir(paramContext), str8);
    if (!this.fileDir.exists())
      this.fileDir.mkdirs();
  }
}
