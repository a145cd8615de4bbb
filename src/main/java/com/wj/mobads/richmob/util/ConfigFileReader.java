/*
 * Reads a text config file from a fixed folder under the external storage root and returns its
 * whole content as a string. The static block computes both paths once, when the class loads.
 * readConfig returns an empty string when storage is not mounted or the file cannot be opened,
 * because IO errors are swallowed.
 */
package com.wj.mobads.richmob.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 配置文件读取
 */
public final class ConfigFileReader
{
    public static String storageRoot;
    public static String configDir;

    static
    {
        // Ends with a separator so the folder names can be appended directly.
        storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        configDir = storageRoot + "arlocation" + File.separator + "configure";
    }

    public static String readConfig()
    {
        StringBuilder builder = new StringBuilder("");
        String state = Environment.getExternalStorageState();

        // "mounted" is the value of Environment.MEDIA_MOUNTED, so read-only or removed storage
        // skips the read.
        if (state.equals("mounted"))
        {
            try
            {
                String fileName = configDir + File.separator + "config.txt";
                FileInputStream stream = new FileInputStream(fileName);
                byte[] buffer = new byte[1024];

                int length;
                // read returns -1 at end of file, which ends the loop; each pass appends at most
                // 1024 bytes.
                while ((length = stream.read(buffer)) > 0)
                {
                    builder.append(new String(buffer, 0, length));
                }

                stream.close();
            }
            catch (IOException e)
            {
            }
        }

        // If a read throws partway, the text appended before the error is still returned.
        return builder.toString();
    }
}
