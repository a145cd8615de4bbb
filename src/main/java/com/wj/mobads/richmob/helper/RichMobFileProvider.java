/*
 * Bridges the FileUriResolver interface to the androidx FileProvider. getUriFile delegates to the
 * static getUriForFile, which returns a content Uri for the given authority and file.
 */
package com.wj.mobads.richmob.helper;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.wj.mobads.richmob.common.FileUriResolver;

import java.io.File;

public class RichMobFileProvider extends FileProvider implements FileUriResolver {
    @Override
    public Uri getUriFile(Context context, String authority, File file) {
        return getUriForFile(context, authority, file);
    }
}
