/*
 * Shows a two-button dialog built from the rich_mob_video_dialog layout and reports which button
 * was pressed to a Listener. Back presses and outside touches are disabled. Each button dismisses
 * the dialog first, then calls onConfirm or onCancel if a listener is set.
 */
package com.wj.mobads.richmob.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wj.mobads.R;

/**
 * 视频播放提示对话框
 *
 */
public final class VideoTipDialog extends Dialog {

    public VideoTipDialog.Listener listener;
    public TextView confirmButton;
    public TextView cancelButton;

    public VideoTipDialog(Context context, VideoTipDialog.Listener listener) {
        super(context, R.style.rich_mob_video_tip_dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rich_mob_video_dialog);
        // With both switches off, the dialog closes only through its buttons or a dismiss call
        // from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Both ids must exist in the layout; otherwise findViewById returns null and setting the
        // click listener throws.
        this.confirmButton = findViewById(R.id.txt_sure);
        this.cancelButton = findViewById(R.id.txt_cancel);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoTipDialog.this.dismiss();
                // A null listener is allowed; the dialog still closes and nothing is reported.
                if (VideoTipDialog.this.listener != null) {
                    VideoTipDialog.this.listener.onConfirm();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoTipDialog.this.dismiss();
                if (VideoTipDialog.this.listener != null) {
                    VideoTipDialog.this.listener.onCancel();
                }
            }
        });


    }

    public interface Listener {
        void onConfirm();
        void onCancel();
    }
}
