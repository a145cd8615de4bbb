/*
 * A bottom-anchored dialog that the user cannot dismiss with back or an outside tap. It shows an
 * app's download details and one action button whose behaviour follows a state value: 0 ready, 1
 * downloading, 2 paused, 3 ready to install. The button handler reads the current state, moves the
 * shared dialog in AdActionHelper to the next state, and starts, pauses, resumes or installs
 * through the task held by the listener. onCreate binds the views before it applies the state. A
 * setState call made before onCreate only records the value, because the caption update throws and
 * is caught. Details rows appear only when the ad has the matching data.
 */
package com.wj.mobads.richmob.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wj.mobads.R;
import com.wj.mobads.richmob.entity.AdResponse.AdItem;

import java.util.List;

public final class DownloadCheckDialog extends Dialog
{
    public TextView tipView;
    /**
     * Must be a DownloadCheckAction, because the click handler casts it before its try block;
     * while it is null, button clicks are ignored.
     */
    public DownloadCheckListener listener;
    public RichDownProgressButton progressButton;
    public RelativeLayout buttonLayout;
    public Context context;
    public AdItem ad;
    /**
     * 0 ready, 1 downloading, 2 paused, 3 installable; set by the constructor and reapplied in
     * onCreate.
     */
    public int state;
    public ImageView closeView;
    public TextView nameView;
    public TextView companyView;
    public TextView versionView;
    public TextView privacyView;
    public TextView permissionView;
    public TextView functionView;

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.rich_mob_down_check);
        // With both set to false, only the close icon and the code can dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Full width and content height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors the sheet to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        this.closeView = ((ImageView) findViewById(R.id.rich_down_check_close));
        this.nameView = ((TextView) findViewById(R.id.rich_down_check_name));
        this.companyView = ((TextView) findViewById(R.id.rich_down_check_company));
        this.versionView = ((TextView) findViewById(R.id.rich_down_check_version));
        this.privacyView = ((TextView) findViewById(R.id.rich_down_check_privacy));
        this.permissionView = ((TextView) findViewById(R.id.rich_down_check_permission));
        this.functionView = ((TextView) findViewById(R.id.rich_down_check_function));
        this.progressButton = ((RichDownProgressButton) findViewById(R.id.rich_down_check_progress));
        this.tipView = ((TextView) findViewById(R.id.rich_down_check_tip));
        this.buttonLayout = ((RelativeLayout) findViewById(R.id.rich_down_check_btn));
        this.closeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View paramView)
            {
                DownloadCheckDialog.this.dismiss();
            }
        });
        this.buttonLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View paramView)
            {
                DownloadCheckListener localDownloadCheckListener = DownloadCheckDialog.this.listener;

                if (localDownloadCheckListener != null)
                {
                    int i = DownloadCheckDialog.this.state;
                    DownloadCheckAction localDownloadCheckAction = (DownloadCheckAction) localDownloadCheckListener;

                    try
                    {
                        // Acts on AdActionHelper.activeDialog rather than on this dialog, so
                        // clicks do nothing unless that shared dialog is showing; if it is null,
                        // the resulting exception is caught.
                        if (AdActionHelper.activeDialog.isShowing())
                        {
                            switch (i)
                            {
                                // Ready: switch to downloading and start the task.
                                case 0:
                                    AdActionHelper.activeDialog.setState(1);

                                    if (localDownloadCheckAction.task != null)
                                    {
                                        localDownloadCheckAction.task.startDownload();
                                    }

                                    break;

                                // Downloading: pausing here only sets the task's paused flag.
                                case 1:
                                    AdActionHelper.activeDialog.setState(2);

                                    if (localDownloadCheckAction.task != null)
                                    {
                                        localDownloadCheckAction.task.paused = true;
                                    }

                                    break;

                                // Paused: clear the flag and call startDownload again to resume.
                                case 2:
                                    AdActionHelper.activeDialog.setState(1);

                                    if (localDownloadCheckAction.task != null)
                                    {
                                        localDownloadCheckAction.task.paused = false;
                                        localDownloadCheckAction.task.startDownload();
                                    }

                                    break;

                                // Installable: opens the installer for the APK path that
                                // DownloadListener stores; does nothing when no path has been
                                // stored.
                                case 3:
                                    String str = AdActionHelper.pendingApkPath;

                                    if (str != null)
                                    {
                                        AdActionHelper.openApkInstaller(DownloadCheckDialog.this.context, str);
                                    }

                                    break;
                            }
                        }
                    }
                    catch (Exception localException)
                    {
                    }
                }
            }
        });
        // Applies the constructor's state now that tipView exists.
        setState(this.state);

        try
        {
            if (this.ad != null)
            {
                // Each of the name, company and version rows is shown only when its source field
                // (brand, creativeId, label) is non-empty, and is otherwise removed from the
                // layout.
                if (!TextUtils.isEmpty(this.ad.brand))
                {
                    this.nameView.setVisibility(View.VISIBLE);
                    this.nameView.setText(this.ad.brand);
                }
                else
                {
                    this.nameView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(this.ad.creativeId))
                {
                    this.companyView.setVisibility(View.VISIBLE);
                    this.companyView.setText(this.ad.creativeId);
                }
                else
                {
                    this.companyView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(this.ad.label))
                {
                    this.versionView.setText(this.ad.label);
                    this.versionView.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.versionView.setVisibility(View.GONE);
                }

                List clickTracks = this.ad.clickTracks;

                // The privacy row needs at least one clickTracks entry, because its listener opens
                // the first one.
                if (clickTracks != null && clickTracks.size() > 0)
                {
                    this.privacyView.setVisibility(View.VISIBLE);
                    this.privacyView.setOnClickListener(new PrivacyClickListener(this));
                }
                else
                {
                    this.privacyView.setVisibility(View.GONE);
                }

                List showTracks = this.ad.showTracks;

                // The permission row's listener receives the showTracks list and builds its text
                // from it.
                if (showTracks != null && showTracks.size() > 0)
                {
                    this.permissionView.setVisibility(View.VISIBLE);
                    this.permissionView.setOnClickListener(new PermissionClickListener(this, showTracks));
                }
                else
                {
                    this.permissionView.setVisibility(View.GONE);
                }

                // The function row's listener passes appName on to the detail screen.
                if (!TextUtils.isEmpty(this.ad.appName))
                {
                    this.functionView.setVisibility(View.VISIBLE);
                    this.functionView.setOnClickListener(new FunctionClickListener(this));
                }
                else
                {
                    this.functionView.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception localException)
        {
        }
    }

    /**
     * Stores the data only; views are looked up later, in onCreate.
     */
    public DownloadCheckDialog(@NonNull Context paramContext, AdItem adItem, int state)
    {
        super(paramContext, R.style.rich_mob_video_tip_dialog);
        this.context = paramContext;
        this.ad = adItem;
        this.state = state;
    }

    /**
     * Records the state and sets the button caption; values outside 0–3 only update the field.
     * State 3 also fills the progress button to 100.
     */
    public final void setState(int paramInt)
    {
        try
        {
            this.state = paramInt;
            switch (paramInt)
            {
                case 0:
                    this.tipView.setText("立即下载");
                    break;

                case 1:
                    this.tipView.setText("正在下载");
                    break;

                case 2:
                    this.tipView.setText("暂停下载");
                    break;

                case 3:
                    this.tipView.setText("立即安装");
                    this.progressButton.setProgress(100);
                    break;
            }
        }
        catch (Exception localException)
        {
        }
    }

    /**
     * Marker interface with no methods; the button handler works only with the DownloadCheckAction
     * implementation.
     */
    public interface DownloadCheckListener
    {


    }

    /**
     * The download task and ad the button acts on.
     */
    public static final class DownloadCheckAction implements DownloadCheckListener
    {
        public final DownloadTask2 task;
        public final AdItem ad;

        public DownloadCheckAction(DownloadTask2 task, AdItem ad)
        {
            this.task = task;
            this.ad = ad;
        }
    }

}
