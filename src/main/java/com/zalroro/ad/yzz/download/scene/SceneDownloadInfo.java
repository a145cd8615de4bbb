/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.zalroro.ad.yzz.download.scene;

public class SceneDownloadInfo {
}
