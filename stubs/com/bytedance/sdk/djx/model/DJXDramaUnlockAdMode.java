// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// no dramas (empty lists) and plays nothing (its widgets are a plain empty view).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode { MODE_COMMON, MODE_SPECIFIC }
