/*
 * Maps a context, authority string and file to a content Uri.
 */
package com.wj.mobads.richmob.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public interface FileUriResolver {
    Uri getUriFile(Context context, String authority, File file);
}
