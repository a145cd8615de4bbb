/*
 * A download callback that sends tracking pings at each stage and drives the shared check dialog.
 * onComplete pings the download URLs. onProgress, for version-1 ads, pushes the value into the
 * showing dialog's progress button. onError receives the saved file path, stores it for the
 * dialog's install action, pings the completion URLs, switches the dialog to state 3 and pings the
 * install URLs two seconds later.
 */
package com.wj.mobads.richmob.util;

import android.app.Dialog;
import android.os.Handler;

import com.wj.mobads.richmob.entity.AdResponse.AdItem;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.helper.listener.LoadCallback;

import java.util.List;

public final class DownloadListener
        implements LoadCallback
{
    public final List completeUrls;
    public final AdItem ad;
    public final List installUrls;
    public final List downloadUrls;

    @Override
    public final void onStart()
    {
        RichLog.debugWithTag("clickEvent", "downLoadUtils--下载失败");
    }

    @Override
    public final void onProgress(int value)
    {
        // Only version-1 ads use the check dialog, so other ads skip the progress update.
        if (this.ad.version == 1)
        {
            Dialog dialog = AdActionHelper.activeDialog;

            if ((dialog != null) && (dialog.isShowing()))
            {
                DownloadCheckDialog checkDialog = AdActionHelper.activeDialog;

                try
                {
                    checkDialog.progressButton.setProgress(value);
                }
                catch (Exception localException)
                {
                }
            }
        }

    }

    @Override
    public final void onError(String paramString)
    {
        RichLog.debugWithTag("clickEvent", "downLoadUtils--下载完成 " + paramString);
        // The dialog's state-3 click reads this path to launch the installer.
        AdActionHelper.pendingApkPath = paramString;
        AdActionHelper.pingUrls(this.completeUrls);
        List installList = this.installUrls;

        try
        {
            Dialog dialog;

            if (this.ad.version == 1)
            {
                dialog = AdActionHelper.activeDialog;

                if ((dialog != null) && (dialog.isShowing()))
                {
                    AdActionHelper.activeDialog.setState(3);
                }
            }

            // new Handler() binds to the calling thread's Looper; on a thread without one it
            // throws, the catch absorbs the error, and the install ping is skipped.
            Handler handler = new Handler();
            Runnable reportInstall = new Runnable()
            {
                @Override
                public final void run()
                {
                    RichLog.debugWithTag("clickEvent", "downLoadUtils--开始安装");
                    AdActionHelper.pingUrls(installList);
                }
            };
            // The install URLs are pinged 2000 ms after the completion URLs.
            handler.postDelayed(reportInstall, 2000L);
        }
        catch (Throwable localThrowable)
        {
        }
    }

    public DownloadListener(List downloadUrls, AdItem ad, List completeUrls, List installUrls)
    {
        this.downloadUrls = downloadUrls;
        this.ad = ad;
        this.completeUrls = completeUrls;
        this.installUrls = installUrls;
    }

    @Override
    public final void onComplete()
    {
        RichLog.debugWithTag("clickEvent", "downLoadUtils--开始下载");
        AdActionHelper.pingUrls(this.downloadUrls);
    }


}
