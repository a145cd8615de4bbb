/*
 * Empty class, separate from both DownloadInfo interfaces of the same name.
 */
package com.zalroro.ad.yzz.ms.supporter.utils;

public class DownloadInfo {
}
