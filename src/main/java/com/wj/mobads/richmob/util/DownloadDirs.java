/*
 * Holds a lazily created singleton that lists download subfolders under the app's internal files
 * directory. init must run before getFileDir, because init builds each folder path from the
 * package name and creates any that are missing; before init, fileDir is null. The files directory
 * is cached in a static field on the first lookup.
 */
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
   * Synchronizes on lock so that concurrent first calls create only one instance.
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
   * Creates the folder again if it was deleted after init.
   */
  public final File getFileDir()
  {
    if (!this.fileDir.exists())
      this.fileDir.mkdirs();
    return this.fileDir;
  }
  
  /**
   * Caches the first context's files directory; contexts passed in later are ignored.
   */
  public static File getFilesDir(Context paramContext)
  {
    if (filesDir == null)
      filesDir = paramContext.getFilesDir();
    return filesDir;
  }
  
  public final void init(Context paramContext)
  {
    // Example: package a.b gives /ArDown/data/a.b/; used as the child argument of File(parent,
    // child), the path is resolved under the files directory.
    basePath = "/ArDown/data/" + paramContext.getPackageName() + "/";
    this.voiceDir = new File(getFilesDir(paramContext), basePath + "downloaded/voice/");
    if (!this.voiceDir.exists())
      this.voiceDir.mkdirs();
    this.imageDir = new File(getFilesDir(paramContext), basePath + "downloaded/image/");
    if (!this.imageDir.exists())
      this.imageDir.mkdirs();
    this.headImageDir = new File(getFilesDir(paramContext), basePath + "downloaded/image/head/");
    if (!this.headImageDir.exists())
      this.headImageDir.mkdirs();
    this.chatDir = new File(getFilesDir(paramContext), basePath + "downloaded/chat/");
    if (!this.chatDir.exists())
      this.chatDir.mkdirs();
    this.thumbDir = new File(getFilesDir(paramContext), basePath + "downloaded/image/thumb/");
    if (!this.thumbDir.exists())
      this.thumbDir.mkdirs();
    this.videoDir = new File(getFilesDir(paramContext), basePath + "downloaded/video/");
    if (!this.videoDir.exists())
      this.videoDir.mkdirs();
    // Differs from videoDir only by the trailing slash, which File drops, so both refer to the
    // same folder.
    this.videoRootDir = new File(getFilesDir(paramContext), basePath + "downloaded/video");
    if (!this.videoRootDir.exists())
      this.videoRootDir.mkdirs();
    this.fileDir = new File(getFilesDir(paramContext), basePath + "downloaded/file/");
    if (!this.fileDir.exists())
      this.fileDir.mkdirs();
  }
}
