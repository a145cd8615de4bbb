/*
 * A full-screen dialog that hosts a supplied view for a reward-video adapter. The constructor
 * creates an orientation listener that onCreate enables and dismiss disables. Each sensor reading
 * goes to handleOrientation, which maps degrees to portrait or landscape and, on a change while
 * auto-rotate is on, reapplies the full-width layout. The back key is swallowed until closable is
 * set; after that it notifies the adapter and dismisses. Regaining focus also reapplies the
 * layout.
 */
package com.wj.mobads.richmob.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wj.mobads.manager.plat.huyu.HuYuRewardVideoAdapter;

public final class FullScreenDialog extends Dialog
{
    public Context context;
    public View contentView;
    /**
     * Starts false in the constructor and decides whether the back key may close the dialog.
     */
    public boolean closable;
    public HuYuRewardVideoAdapter adapter;
    public OrientationListener orientationListener;
    /**
     * Starts at 0, which matches neither 1 nor 2, so the first reading always counts as a change.
     */
    public int lastOrientation;
    public int currentOrientation;

    public final void setFullScreen()
    {
        try
        {
            Window window = getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // -1 is MATCH_PARENT, so the window spans the full width.
            lp.width = -1;
            window.setAttributes(lp);
            // The colour -1 is opaque white (0xFFFFFFFF).
            window.getDecorView().setBackgroundColor(-1);

            if (this.contentView != null)
            {
                ViewGroup.LayoutParams params = this.contentView.getLayoutParams();
                // Copies the window's width and height values onto the content view, so it takes
                // the same MATCH_PARENT width.
                params.width = lp.width;
                params.height = lp.height;
                this.contentView.setLayoutParams(params);
            }
        }
        catch (Exception localException)
        {
        }
    }


    public final void handleOrientation(int paramInt)
    {
        try
        {
            // Starts from the configuration value; readings other than 0, 90, 180 or 270, such as
            // -1 when the device lies flat or 45, keep this value.
            this.currentOrientation = this.context.getResources().getConfiguration().orientation;

            // 0 度视为竖屏，90/180/270 度视为横屏
            if (paramInt == 0)
            {
                this.currentOrientation = 1;
            }
            else if (paramInt == 90 || paramInt == 270 || paramInt == 180)
            {
                this.currentOrientation = 2;
            }

            if (this.currentOrientation != this.lastOrientation)
            {
                try
                {
                    // The layout is reapplied only when system auto-rotate reads 1; if the setting
                    // cannot be read, the catch reapplies it anyway.
                    if (Settings.System.getInt(this.context.getContentResolver(), "accelerometer_rotation", 0) == 1)
                    {
                        setFullScreen();
                    }
                }
                catch (Exception localException)
                {
                    setFullScreen();
                }
            }

            // Recorded on every reading, so the next change is measured against this one.
            this.lastOrientation = this.currentOrientation;
        }
        catch (Exception localException)
        {
        }
    }

    public FullScreenDialog(android.content.Context paramContext, View paramView, HuYuRewardVideoAdapter adapter)
    {
        super(paramContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The context must be an Activity, or this cast throws.
        setOwnerActivity((Activity) paramContext);
        this.context = paramContext;
        this.contentView = paramView;
        this.adapter = adapter;
        this.closable = false;
        this.orientationListener = new OrientationListener(this, this.context);
    }

    @Override
    public final void dismiss()
    {
        super.dismiss();

        try
        {
            if (this.orientationListener != null)
            {
                this.orientationListener.disable();
            }

            // A view can have only one parent, so detaching it here lets it be attached elsewhere
            // later.
            if (this.contentView != null && this.contentView.getParent() instanceof android.view.ViewGroup)
            {
                ((android.view.ViewGroup) this.contentView.getParent()).removeView(this.contentView);
            }
        }
        catch (Exception localException)
        {
        }
    }

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        // The listener starts before the content is set, so readings can arrive as soon as the
        // dialog is created.
        this.orientationListener.enable();
        setContentView(this.contentView);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Back closes the dialog only once closable is set. Before that the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (this.closable)
            {
                try
                {
                    if (this.adapter != null)
                    {
                        this.adapter.onAdClose();
                    }
                }
                catch (Exception localException)
                {
                }

                dismiss();
            }
            else
            {
                // Returning true consumes the back press, so the dialog stays open.
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus)
        {
            setFullScreen();
        }
    }
}
