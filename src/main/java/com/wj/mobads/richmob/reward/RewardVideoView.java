/*
 * Shows a reward ad inside one inflated layout, either a video in a VideoView or a static image
 * with a per-second countdown; initViews picks the mode by whether the first ad item carries a
 * spec. The constructor runs initViews, which parses the item's trackers into URL lists and starts
 * playback or the image fetch. From there the media callbacks, the ProgressTimer thread with
 * ProgressTask, and countdownHandler report progress and grant the reward through
 * RewardVideoCallback. Touch handlers record down and up coordinates and times, and onAdClicked,
 * reportClick and reportTrack pass them on to AdActionHelper. The host must call onPause and
 * onResume to stop and restart playback or the countdown.
 */
package com.wj.mobads.richmob.reward;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.wj.mobads.R;
import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.ActivityHolder;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.helper.animations.AnimatedViewHolder;
import com.wj.mobads.richmob.helper.animations.FadeCycleListener;
import com.wj.mobads.richmob.helper.listener.ViewEventListener;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.richmob.process.RewardAdController;
import com.wj.mobads.richmob.process.RewardVideoCallback;
import com.wj.mobads.richmob.util.AdActionHelper;
import com.wj.mobads.richmob.util.AdDownContentView;
import com.wj.mobads.richmob.util.ConfigHolder;
import com.wj.mobads.richmob.util.RichUtils;
import com.wj.mobads.richmob.util.VideoTipDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class RewardVideoView extends ViewGroup implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
	public static final int DEFAULT_STATE = 0;
	public Context context;
	/**
	 * Set in onMeasure from the first child and reused by onLayout and by every click and track
	 * report.
	 */
	public int childCount;
	public int childHeight;
	public int childWidth;
	public AdResponse adResponse;
	public String iconUrl;
	public String descText;
	public String extraUrl;
	public View contentView;
	public ViewEventListener listener;
	/**
	 * Millisecond timestamps of the last press and release, sent with reports; reportTrack
	 * replaces them with the current time for type 1.
	 */
	public long downTime = 0L;
	public long upTime = 0L;
	/**
	 * Seconds to reward: spec.revision for video (compared with playPosition in ProgressTask) or
	 * ad.priority for images (decremented by countdownHandler).
	 */
	public int countdown;
	/**
	 * Taken from spec.format; when it is 0, onPrepared fills it from the player, and ProgressTask
	 * skips progress reports while it stays 0.
	 */
	public int videoSeconds;
	public VideoView videoView;
	public ImageView rewardImage;
	public TextView shakeTopView;
	public TextView shakeBottomView;
	public ImageView shakeIcon;
	public TextView countView;
	public TextView titleView;
	public TextView msgView;
	public ImageView iconView;
	public ProgressBar loadingBar;
	public RelativeLayout videoDetailLayout;
	public RelativeLayout msgLayout;
	public LinearLayoutCompat detailLayout;
	public ProgressBar watermarkBar;
	public AdDownContentView adContent;
	/**
	 * Lets ProgressTask apply the close button background only once.
	 */
	public boolean closeStyled = false;
	/**
	 * Milliseconds; written by the ProgressTimer thread and by a down touch, read by ProgressTask
	 * and by onPrepared for seeking back.
	 */
	public int playPosition;
	public ProgressTimer progressTimer;
	/**
	 * Cleared by the first onAdClicked; it gates the media touch listeners and the count view's
	 * outside-hot-zone click.
	 */
	public boolean clickEnabled = true;
	public float downX = 0.0F;
	public float downY = 0.0F;
	public float upX = 0.0F;
	public float upY = 0.0F;
	public float downRawX = 0.0F;
	public float downRawY = 0.0F;
	public float upRawX = 0.0F;
	public float upRawY = 0.0F;
	/**
	 * Absolute accelerometer values times 100 at the moment of a shake, sent with the loss notice
	 * report.
	 */
	public int shakeX;
	public int shakeY;
	public int shakeZ = 0;
	/**
	 * False after a shake triggers the click, true after a touch does, so reports can tell the two
	 * apart.
	 */
	public boolean validTouch = true;
	public Vibrator vibrator;
	/**
	 * X of the press inside the count view, used for the close hot-zone test.
	 */
	public float downLocalX = 0.0F;
	/**
	 * Global visible rectangles of the content and detail layouts, captured once after the first
	 * layout pass and sent with click reports.
	 */
	public int contentLeft;
	public int contentTop;
	public int contentRight;
	public int contentBottom = 0;
	public int detailLeft;
	public int detailTop;
	public int detailRight;
	public int detailBottom = 0;
	public String slotId;
	/**
	 * One-shot flags for the progress trackers 31 to 35 and for load success 39.
	 */
	public boolean progress10Sent = false;
	public boolean progress25Sent = false;
	public boolean progress50Sent = false;
	public boolean progress75Sent = false;
	public boolean progressFullSent = false;
	public boolean loadSuccessSent = false;
	public String clickUrl;
	public String targetUrl;
	public String ctaText;
	public String videoUrl;
	public String firstFeature;
	public String layout;
	public int interval;
	public int weight;
	/**
	 * The win and loss lists start empty rather than null; the other lists stay null unless a
	 * matching tracker type appears.
	 */
	public List<String> winNoticeUrls = new ArrayList<>();
	public List<String> lossNoticeUrlsList = new ArrayList<>();
	public List<String> startUrls;
	public List<String> midUrls;
	public List<String> playTrackUrls;
	public List<String> pauseTrackUrls;
	public List<String> muteTrackUrlsList;
	public List<String> closeTrackUrls;
	public List<String> skipTrackUrls;
	public List<String> endTrackUrls;
	public List<String> shakeUrls;
	public List<String> showCloseUrls;
	public List<String> progress10Urls;
	public List<String> progress25Urls;
	public List<String> progress50Urls;
	public List<String> progress75Urls;
	public List<String> progressFullUrls;
	public List<String> closeAdUrls;
	public List<String> adPauseUrls;
	public List<String> adResumeUrls;
	public List<String> loadSuccessUrls;
	public List<String> installTracks;
	public List<String> downloadTracks;
	public AdResponse.AdItem adItem;
	/**
	 * Set after the first completion; onResume then stops restarting the video, and onPrepared
	 * seeks to the end.
	 */
	public boolean completed = false;
	public boolean winNoticeSent = false;
	public boolean rewardVerified = false;
	/**
	 * True while the image countdown is stopped by onPause or the close dialog; resumeCountdown
	 * only restarts ticks when it is set.
	 */
	public boolean countdownPaused = false;
	/**
	 * Chosen in initViews by whether the ad has a spec; it selects video or image handling in
	 * onPause, onResume and handleCloseClick.
	 */
	public boolean isVideo = false;
	public VideoTipDialog tipDialog;
	public boolean clickReported;
	public SensorManager sensorManager;

	// Counts the image ad down once per second and grants the reward when it reaches zero
	public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message message) {
			super.handleMessage(message);
			// Each message 1 shows the count and posts the next tick: with countdown 3 the label
			// shows 3, 2, 1, and the fourth tick (countdown 0) grants the reward and hands the
			// tracking lists to onVideoReady.
			if (message.what == 1) {
				if (!RewardVideoView.this.countdownPaused) {
					if (RewardVideoView.this.countdown > 0) {
						RewardVideoView.this.countView.setText(LogMessageBuilder.newBuilder("跳过 ").append(RewardVideoView.this.countdown).toString());
						if (RewardVideoView.this.countdownHandler != null) {
							RewardVideoView.this.countdownHandler.sendEmptyMessageDelayed(1, 1000L);
						}
					} else if (RewardVideoView.this.listener != null && !RewardVideoView.this.rewardVerified) {
						RewardVideoView.this.rewardVerified = true;
						((RewardVideoCallback)RewardVideoView.this.listener).onRewardVerify();
						RewardVideoView.this.countView.setText("关闭");
						((RewardVideoCallback)RewardVideoView.this.listener).onVideoReady(RewardVideoView.this.ctaText, RewardVideoView.this.firstFeature, RewardVideoView.this.layout, RewardVideoView.this.videoUrl, RewardVideoView.this.clickUrl, RewardVideoView.this.interval, RewardVideoView.this.weight, RewardVideoView.this.targetUrl, RewardVideoView.this.startUrls, RewardVideoView.this.midUrls, RewardVideoView.this.winNoticeUrls, RewardVideoView.this.lossNoticeUrlsList, RewardVideoView.this.playTrackUrls, RewardVideoView.this.pauseTrackUrls, RewardVideoView.this.showCloseUrls, RewardVideoView.this.closeTrackUrls, RewardVideoView.this.skipTrackUrls, RewardVideoView.this.endTrackUrls, RewardVideoView.this.shakeUrls, RewardVideoView.this.muteTrackUrlsList);
					}
					// Also runs after the reward, leaving countdown at -1, so no tick is re-posted
					// and resumeCountdown's >= 0 check no longer restarts ticks.
					RewardVideoView.this.countdown--;
				}
			}
		}
	};

	/**
	 * Treats a change larger than adItem.ratio on any axis between consecutive readings as a
	 * shake; the first reading, with all last values 0, only seeds them.
	 */
	public SensorEventListener shakeListener = new SensorEventListener() {
		public float lastX = 0.0F;
		public float lastY = 0.0F;
		public float lastZ = 0.0F;

		@Override
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			float prevX = this.lastX;
			float prevY = this.lastY;
			float prevZ = this.lastZ;
			double threshold = RewardVideoView.this.adItem.ratio;
			if ((prevX != 0.0F || prevY != 0.0F && prevZ != 0.0F)
					&& ((double)Math.abs(x - prevX) > threshold || (double)Math.abs(y - prevY) > threshold || (double)Math.abs(z - prevZ) > threshold)) {
				// Unregisters itself at once so that one shake produces a single click.
				if (RewardVideoView.this.sensorManager != null) {
					RewardVideoView.this.sensorManager.unregisterListener(this);
				}

				// Marks the click as non-touch and keeps each axis times 100 (9.81 becomes 981)
				// for the report.
				RewardVideoView.setValidTouch(RewardVideoView.this, false);
				RewardVideoView.this.shakeX = (int)(Math.abs(x) * 100.0F);
				RewardVideoView.this.shakeY = (int)(Math.abs(y) * 100.0F);
				RewardVideoView.this.shakeZ = (int)(Math.abs(z) * 100.0F);
				RewardVideoView.this.onAdClicked();
				try {
					RewardVideoView.this.vibrator.vibrate(200L);
				} catch (Exception e) {
				}
			}
			this.lastX = x;
			this.lastY = y;
			this.lastZ = z;
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	/**
	 * Only registers when the config allows sensors; type 1 is the accelerometer and delay 3 is
	 * SENSOR_DELAY_NORMAL.
	 */
	public final void registerShakeSensor() {
		try {
			if (ConfigHolder.getInstance().getConfig().isCanUseSensor()) {
				this.sensorManager = (SensorManager)this.context.getSystemService("sensor");
				this.vibrator = (Vibrator)this.context.getSystemService("vibrator");
				if (this.sensorManager == null) {
					return;
				}

				this.sensorManager.registerListener(this.shakeListener, this.sensorManager.getDefaultSensor(1), 3);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Stores the item before adjustCountView reads it, and shows the download panel only when the
	 * item names an app.
	 */
	public void setAdDownContent(AdResponse.AdItem item) {
		this.adItem = item;

		try {
			this.adjustCountView();
			if (item != null && !TextUtils.isEmpty(item.appName)) {
				this.adContent.setVisibility(View.VISIBLE);
				this.adContent.setData(item);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Disables further media and hot-zone clicks and tells the adapter. The first click sends the
	 * loss-notice list (tracker type 2) with all touch, shake and rect data, then opens targetUrl
	 * through reportClick with the previous clickReported value.
	 */
	public final void onAdClicked() {
		this.clickEnabled = false;
		if (this.listener != null) {
			RewardVideoCallback callback = (RewardVideoCallback)this.listener;
			RichLog.debug("广告点击");
			callback.context.adapter.onClick();
		}

		try {
			if (!this.clickReported && this.lossNoticeUrlsList != null && !this.lossNoticeUrlsList.isEmpty()) {
				// Without an ad item the expire time sent is 0.
				int expireTime = this.adItem != null ? this.adItem.expireTime : 0;
				AdActionHelper.sendImpressionTracks(this.lossNoticeUrlsList, this.downX, this.downY, this.upX, this.upY, this.downRawX, this.downRawY, this.upRawX, this.upRawY, this.childWidth, this.childHeight, this.downTime, this.upTime, this.validTouch, this.weight, this.shakeX, this.shakeY, this.shakeZ, this.contentLeft, this.contentTop, this.contentRight, this.contentBottom, this.detailLeft, this.detailTop, this.detailRight, this.detailBottom, expireTime, this.slotId, this.adItem);
			}

			if (!TextUtils.isEmpty(this.targetUrl)) {
				this.reportClick(TextUtils.isEmpty(this.clickUrl) ? "" : this.clickUrl, this.targetUrl, this.clickReported);
			}

			// Set after both reports so that the first call still sees false in both checks.
			this.clickReported = true;
		} catch (Throwable e) {
		}

	}

	/**
	 * Passes the click target with every stored touch value, size and tracking list to
	 * AdActionHelper.handleClick; an empty string stands in for a missing clickUrl.
	 */
	public final void reportClick(String clickUrl, String targetUrl, boolean clickReported) {
		try {
			RichLog.debugWithTag("Richmob-Reward", "downX==" + this.downX + "---" + this.downY + "---" + this.upX + "---" + this.upY + "----" + this.childWidth + this.childHeight);
			AdActionHelper.handleClick(this.ctaText, clickUrl, targetUrl, this.context.getApplicationContext(), this.interval, this.downX, this.downY, this.upX, this.upY, this.downRawX, this.downRawY, this.upRawX, this.upRawY, this.childWidth, this.childHeight, this.downTime, this.upTime, this.startUrls, this.midUrls, this.playTrackUrls, this.pauseTrackUrls, this.showCloseUrls, this.closeTrackUrls, this.skipTrackUrls, this.endTrackUrls, this.shakeUrls, this.muteTrackUrlsList, this.validTouch, this.weight, clickReported, this.slotId, this.adItem);
		} catch (Exception e) {
		}

	}

	/**
	 * For type 1 (the win notice sent from onPrepared) both times become now, because no touch has
	 * to have happened; other types send the stored touch times.
	 */
	public final void reportTrack(List<String> urls, int type) {
		try {
			long currentTime = System.currentTimeMillis();
			long downTime = type == 1 ? currentTime : this.downTime;
			long upTime = type == 1 ? currentTime : this.upTime;
			AdActionHelper.sendClickMonitors(type, urls, this.downX, this.downY, this.upX, this.upY, this.downRawX, this.downRawY, this.upRawX, this.upRawY, this.childWidth, this.childHeight, downTime, upTime, this.validTouch, this.weight, this.slotId);
		} catch (Exception e) {
		}

	}

	/**
	 * Static setter that returns the value it wrote.
	 */
	public static boolean setValidTouch(RewardVideoView view, boolean valid) {
		view.validTouch = valid;
		return valid;
	}

	/**
	 * Action 0 (down) stores press data, and action 1 (up) stores release data and fires
	 * onAdClicked; other actions do nothing. Touches from the media views are dropped unless the
	 * item's autoPlay and mute are both 0.
	 */
	public static void handleTouch(RewardVideoView view, MotionEvent event, boolean fromMedia) {
		int action = event.getAction();
		if (action != 0) {
			if (action == 1) {
				try {
					if (fromMedia) {
						AdResponse.AdItem item = view.adItem;
						if (item.autoPlay != 0 || item.mute != 0) {
							return;
						}
					}
					view.upX = event.getX();
					view.upY = event.getY();
					view.upRawX = event.getRawX();
					view.upRawY = event.getRawY();
					view.upTime = System.currentTimeMillis();
					view.validTouch = true;
					view.onAdClicked();
				} catch (Exception e) {
				}
			}
		} else {
			if (fromMedia) {
				AdResponse.AdItem item = view.adItem;
				if (item.autoPlay != 0 || item.mute != 0) {
					return;
				}
			}
			// Samples the playback position before pausing, for the interval values tested here.
			if (view.videoView != null && view.videoView.isPlaying()) {
				view.playPosition = view.videoView.getCurrentPosition();
				if (!TextUtils.isEmpty(view.videoUrl) && view.interval == 1 || view.interval == 2) {
					view.videoView.pause();
				}
			}
			view.downX = event.getX();
			view.downY = event.getY();
			view.downRawX = event.getRawX();
			view.downRawY = event.getRawY();
			view.downTime = System.currentTimeMillis();
		}
	}

	/**
	 * Video: after the reward, reports close (36) and closes; before it, reports pause (43),
	 * pauses and asks through VideoTipDialog. Image: while the countdown is above zero, stops the
	 * ticks and shows the dialog. Every other path, including a missing or finishing activity,
	 * closes directly.
	 */
	public static void handleCloseClick(RewardVideoView view) {
		boolean isVideo = view.isVideo;
		if (isVideo) {
			if (view.rewardVerified) {
				view.reportTrack(view.closeAdUrls, 36);
				view.videoView.pause();
				view.closeAd();
				return;
			}
			view.reportTrack(view.adPauseUrls, 43);
			view.videoView.pause();
			Activity activity = ActivityHolder.activity;
			if (activity != null && !activity.isFinishing()) {
				view.tipDialog = new VideoTipDialog(ActivityHolder.activity, new VideoCloseDialogCallback(view));
				view.tipDialog.show();
				return;
			}
		} else if (view.countdown > 0) {
			if (view.countdownHandler != null && !isVideo) {
				view.countdownPaused = true;
				view.countdownHandler.removeMessages(1);
			}
			Activity activity = ActivityHolder.activity;
			if (activity != null && !activity.isFinishing()) {
				view.tipDialog = new VideoTipDialog(ActivityHolder.activity, new ImageCloseDialogCallback(view));
				view.tipDialog.show();
				return;
			}
		}
		view.closeAd();
	}

	/**
	 * context, adResponse, listener and slotId must be set before initViews, which reads them.
	 */
	public RewardVideoView(Context context, AdResponse adResponse, String slotId, ViewEventListener listener) {
		super(context);
		this.context = context;
		this.adResponse = adResponse;
		this.listener = listener;
		this.slotId = slotId;
		this.initViews();
	}

	/**
	 * Video restarts only if it has not finished and the tip dialog is not open, then reports
	 * resume (44); image ads defer to resumeCountdown.
	 */
	public final void onResume() {
		if (this.isVideo) {
			if (this.completed) {
				return;
			}

			if (this.videoView != null && !this.videoView.isPlaying() && (this.tipDialog == null || !this.tipDialog.isShowing())) {
				this.videoView.start();
				this.reportTrack(this.adResumeUrls, 44);
			}
		} else {
			this.resumeCountdown();
		}

	}

	/**
	 * The first tick after resuming arrives one second later, so the label keeps its last value
	 * until then.
	 */
	public final void resumeCountdown() {
		if (this.countdownHandler != null && !this.isVideo && this.countdownPaused && this.countdown >= 0 && (this.tipDialog == null || !this.tipDialog.isShowing())) {
			this.countdownPaused = false;
			this.countdownHandler.sendEmptyMessageDelayed(1, 1000L);
		}

	}

	/**
	 * The shake listener is unregistered and set to null, so shake detection ends at the first
	 * pause.
	 */
	public final void onPause() {
		if (this.sensorManager != null && this.shakeListener != null) {
			this.sensorManager.unregisterListener(this.shakeListener);
			this.sensorManager = null;
			this.shakeListener = null;
		}

		if (this.isVideo) {
			if (this.videoView != null && this.videoView.isPlaying()) {
				this.videoView.pause();
				this.reportTrack(this.adPauseUrls, 43);
			}
		} else if (this.countdownHandler != null && !this.isVideo) {
			// Dropping the pending tick freezes countdown at its current value, and
			// countdownPaused lets resumeCountdown restart it.
			this.countdownPaused = true;
			this.countdownHandler.removeMessages(1);
		}

	}

	/**
	 * Inflates the layout without attaching it; it becomes the only child only on the playing or
	 * image paths, so until then onMeasure gives this view zero size.
	 */
	public final void initViews() {
		this.contentView = LayoutInflater.from(this.context).inflate(R.layout.rich_mob_reward_layout, this, false);
		this.videoView = (VideoView)this.contentView.findViewById(R.id.ar_videoView);
		this.rewardImage = (ImageView)this.contentView.findViewById(R.id.rich_reward_image);
		this.countView = (TextView)this.contentView.findViewById(R.id.ar_count_view);
		this.loadingBar = (ProgressBar)this.contentView.findViewById(R.id.ar_progress_loading);
		this.videoDetailLayout = (RelativeLayout)this.contentView.findViewById(R.id.ar_layout_video_detail);
		this.msgLayout = (RelativeLayout)this.contentView.findViewById(R.id.ar_layout_msg);
		this.iconView = (ImageView)this.contentView.findViewById(R.id.ar_image_icon);
		this.titleView = (TextView)this.contentView.findViewById(R.id.ar_tv_title);
		this.msgView = (TextView)this.contentView.findViewById(R.id.ar_tv_msg);
		this.watermarkBar = (ProgressBar)this.contentView.findViewById(R.id.ar_wm_progress_bar);
		this.adContent = (AdDownContentView)this.contentView.findViewById(R.id.rich_ad_content);
		this.detailLayout = (LinearLayoutCompat)this.contentView.findViewById(R.id.ll_detail);
		this.shakeIcon = (ImageView)this.contentView.findViewById(R.id.rich_reward_iv_shake);
		this.shakeTopView = (TextView)this.contentView.findViewById(R.id.rich_reward_tv_shake_top);
		this.shakeBottomView = (TextView)this.contentView.findViewById(R.id.rich_reward_tv_shake_bottom);
		// Posted so the rectangles are read after layout, when global positions are known.
		this.contentView.post(new Runnable() {
			@Override
			public void run() {
				try {
					Rect area = new Rect();
					RewardVideoView.this.contentView.getGlobalVisibleRect(area);
					RewardVideoView.this.contentLeft = area.left;
					RewardVideoView.this.contentTop = area.top;
					RewardVideoView.this.contentRight = area.right;
					RewardVideoView.this.contentBottom = area.bottom;
					Rect detailArea = new Rect();
					RewardVideoView.this.detailLayout.getGlobalVisibleRect(detailArea);
					RewardVideoView.this.detailLeft = detailArea.left;
					RewardVideoView.this.detailTop = detailArea.top;
					RewardVideoView.this.detailRight = detailArea.right;
					RewardVideoView.this.detailBottom = detailArea.bottom;
				} catch (Throwable e) {
				}

			}
		});
		// Media touches are always consumed, but ignored once clickEnabled is cleared.
		this.videoView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (RewardVideoView.this.clickEnabled) {
					RewardVideoView.handleTouch(RewardVideoView.this, event, true);
				}

				return true;
			}
		});
		this.rewardImage.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (RewardVideoView.this.clickEnabled) {
					RewardVideoView.handleTouch(RewardVideoView.this, event, true);
				}

				return true;
			}
		});
		// The detail layout is not gated by clickEnabled and skips the autoPlay and mute check, so
		// it can report repeat clicks.
		this.detailLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				RewardVideoView.handleTouch(RewardVideoView.this, event, false);
				return true;
			}
		});
		// Records raw screen coordinates in both the plain and raw fields, unlike handleTouch.
		this.countView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int countWidth = v.getWidth();
				switch(event.getAction()) {
				case 0:
					RewardVideoView.this.downX = event.getRawX();
					RewardVideoView.this.downY = event.getRawY();
					RewardVideoView.this.downRawX = event.getRawX();
					RewardVideoView.this.downRawY = event.getRawY();
					RewardVideoView.this.downLocalX = event.getX();
					RewardVideoView.this.downTime = System.currentTimeMillis();
					break;
				case 1:
					try {
						RewardVideoView.this.upX = event.getRawX();
						RewardVideoView.this.upY = event.getRawY();
						RewardVideoView.this.upRawX = event.getRawX();
						RewardVideoView.this.upRawY = event.getRawY();
						RewardVideoView.this.upTime = System.currentTimeMillis();
						AdResponse.AdItem item = RewardVideoView.this.adItem;
						if (item != null && item.autoPlay == 0 && item.loop == 0) {
							int closeDelay = item.closeDelay;
							int progressMax = item.progressMax;
							// One hundredth of the button width: width 200 px gives 2.0, so
							// closeDelay 30 and progressMax 70 make the open interval 60 to 140 px
							// the close zone.
							double percent = countWidth / 100.0D;
							double localX = RewardVideoView.this.downLocalX;
							// A press outside the close button's hot zone counts as an ad click
							if ((!(closeDelay * percent < localX) || !(localX < progressMax * percent)) && RewardVideoView.this.clickEnabled) {
								RewardVideoView.setValidTouch(RewardVideoView.this, true);
								RewardVideoView.this.onAdClicked();
								return true;
							}
						}

						// Reached for items outside the hot-zone rule, for presses inside the
						// zone, and after a click has disabled clicking.
						RewardVideoView.handleCloseClick(RewardVideoView.this);
					} catch (Exception e) {
						// Any failure while handling the release still closes, so the button
						// cannot get stuck.
						RewardVideoView.handleCloseClick(RewardVideoView.this);
					}
				}

				return true;
			}
		});
		// A missing response tears the view down through removeAdView at once.
		if (this.adResponse == null) {
			this.removeAdView();
		} else {
			AdResponse.AdItem ad = this.adResponse.first;
			this.setAdDownContent(ad);
			// Only code 200 with an ad item is displayed; anything else ends at removeAdView
			// below.
			if (this.adResponse.code == 200 && ad != null) {
				AdResponse.AdSpec spec = ad.spec;
				this.iconUrl = ad.icon;
				this.descText = ad.desc;
				this.extraUrl = ad.source;
				if (TextUtils.isEmpty(this.videoUrl)) {
					this.videoUrl = ad.videoUrl;
				}

				// The fading detail panel and its texts are shown only when a video URL exists.
				if (!TextUtils.isEmpty(this.videoUrl)) {
					this.videoDetailLayout.setVisibility(View.VISIBLE);
					try {
						AnimatedViewHolder holder = new AnimatedViewHolder(this.videoDetailLayout);
						Animation fadeIn = new AlphaAnimation(0.0F, 0.8F);
						fadeIn.setDuration(800L);
						fadeIn.setFillAfter(true);
						fadeIn.setInterpolator(new AccelerateInterpolator());
						fadeIn.setAnimationListener(new FadeCycleListener(holder));
						holder.view.startAnimation(fadeIn);
					} catch (Exception e) {
					}
					try {
						if (!TextUtils.isEmpty(this.iconUrl)) {
							this.titleView.setText("" + this.iconUrl);
						}

						if (!TextUtils.isEmpty(this.descText)) {
							this.msgView.setText("" + this.descText);
						}

						if (!TextUtils.isEmpty(this.extraUrl)) {
							// Fetches extraUrl asynchronously, with IconImageCallback handling the
							// result.
							HttpUtils.get(this.extraUrl, new IconImageCallback(this));
						}

						this.msgLayout.setOnTouchListener(new MessageTouchListener(this));
					} catch (Exception e) {
					}
				} else {
					this.videoDetailLayout.setVisibility(View.GONE);
				}

				// Maps tracker type codes to lists; unknown types are ignored, and a repeated type
				// keeps the last list.
				for (AdResponse.TrackInfo tracker : ad.trackers) {
					if (tracker.type == 1) {
						this.winNoticeUrls = tracker.urls;
					} else if (tracker.type == 2) {
						this.lossNoticeUrlsList = tracker.urls;
					} else if (tracker.type == 3) {
						this.startUrls = tracker.urls;
					} else if (tracker.type == 4) {
						this.midUrls = tracker.urls;
					} else if (tracker.type == 5) {
						this.playTrackUrls = tracker.urls;
					} else if (tracker.type == 6) {
						this.pauseTrackUrls = tracker.urls;
					} else if (tracker.type == 7) {
						this.muteTrackUrlsList = tracker.urls;
					} else if (tracker.type == 16) {
						this.closeTrackUrls = tracker.urls;
					} else if (tracker.type == 17) {
						this.skipTrackUrls = tracker.urls;
					} else if (tracker.type == 18) {
						this.endTrackUrls = tracker.urls;
					} else if (tracker.type == 19) {
						this.shakeUrls = tracker.urls;
					} else if (tracker.type == 20) {
						this.showCloseUrls = tracker.urls;
					} else if (tracker.type == 31) {
						this.progress10Urls = tracker.urls;
					} else if (tracker.type == 32) {
						this.progress25Urls = tracker.urls;
					} else if (tracker.type == 33) {
						this.progress50Urls = tracker.urls;
					} else if (tracker.type == 34) {
						this.progress75Urls = tracker.urls;
					} else if (tracker.type == 35) {
						this.progressFullUrls = tracker.urls;
					} else if (tracker.type == 36) {
						this.closeAdUrls = tracker.urls;
					} else if (tracker.type == 43) {
						this.adPauseUrls = tracker.urls;
					} else if (tracker.type == 44) {
						this.adResumeUrls = tracker.urls;
					} else if (tracker.type == 39) {
						this.loadSuccessUrls = tracker.urls;
					}
				}

				this.interval = ad.interval;
				// Interval 3 with a deeplink opens the deeplink; every other case uses the ad's
				// videoUrl.
				if (this.interval == 3 && !TextUtils.isEmpty(ad.deeplink)) {
					this.targetUrl = ad.deeplink;
				} else {
					this.targetUrl = ad.videoUrl;
				}

				this.clickUrl = ad.clickUrl;
				this.ctaText = ad.ctaText;
				this.weight = ad.weight;
				this.installTracks = ad.features;
				this.downloadTracks = ad.sizes;
				try {
					// Any nonzero autoPlay or showClose hides the shake icon and shows only the
					// plain click hint.
					if (ad.autoPlay != 0 || ad.showClose != 0) {
						this.shakeIcon.setVisibility(View.INVISIBLE);
						this.shakeTopView.setVisibility(View.VISIBLE);
						this.shakeTopView.setText("点击跳转详情页或第三方应用");
						this.shakeBottomView.setVisibility(View.GONE);
					} else {
						this.shakeIcon.setVisibility(View.VISIBLE);
						this.shakeTopView.setVisibility(View.VISIBLE);
						this.shakeBottomView.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
				}

				String url;
				// A spec means a video ad; its template is the stream URL.
				if (spec != null) {
					this.isVideo = true;
					this.rewardImage.setVisibility(View.GONE);
					this.videoView.setVisibility(View.VISIBLE);
					url = spec.template;
					this.countdown = spec.revision;
					List<String> features = spec.features;
					if (features != null && features.size() > 0) {
						this.firstFeature = spec.features.get(0);
						this.layout = spec.layout;
					}

					this.videoSeconds = spec.format;
					Uri uri;
					if (!TextUtils.isEmpty(url)) {
						try {
							uri = Uri.parse(url);
							this.videoView.setOnCompletionListener(this);
							this.videoView.setOnErrorListener(this);
							this.videoView.setOnPreparedListener(this);
							this.videoView.setVideoURI(uri);
							// The content is attached before start so the VideoView has a surface;
							// the return skips removeAdView on success or format error.
							this.addView(this.contentView);
							this.invalidate();
							this.videoView.start();
						} catch (Exception e) {
							if (this.listener != null) {
								((RewardVideoCallback)this.listener).onError("视频格式错误");
							}
						}
						return;
					}
					// An empty template reports an error and falls through to removeAdView.
					if (this.listener != null) {
						((RewardVideoCallback)this.listener).onError("视频链接为空，暂无广告");
					}
				} else {
					this.isVideo = false;
					this.rewardImage.setVisibility(View.VISIBLE);
					this.videoView.setVisibility(View.GONE);
					this.loadingBar.setVisibility(View.GONE);
					this.watermarkBar.setVisibility(View.INVISIBLE);
					// Image ads take their seconds from priority and stay on screen while
					// RewardImageCallback loads the first image.
					this.countdown = ad.priority;
					this.addView(this.contentView);
					this.invalidate();
					List<String> imageUrls = ad.imageUrls;
					if (imageUrls != null && imageUrls.size() > 0) {
						url = ad.imageUrls.get(0);

						try {
							HttpUtils.get(url, new RewardImageCallback(this));
							return;
						} catch (Throwable e) {
						}
					}
				}
			}
			// Reached for a non-200 code, a null item, an empty video URL, or an image ad with no
			// URL or a failed fetch start.
			this.removeAdView();
		}

	}

	/**
	 * Dismisses the loading dialog, finishes the reward activity, stops the timer and clears
	 * children; it does nothing without a listener.
	 */
	public final void removeAdView() {
		if (this.listener != null) {
			RewardVideoCallback callback = (RewardVideoCallback)this.listener;
			if (callback.context.owner.loadingDialog != null) {
				callback.context.owner.loadingDialog.dismiss();
			}

			RewardAdController controller = callback.context.owner;
			if (controller.currentActivity != null) {
				RewardAdController.finishRewardActivity(controller);
			}

			if (this.progressTimer != null) {
				this.progressTimer.running = false;
			}

			this.removeAllViewsInLayout();
			this.invalidate();
		}

	}

	/**
	 * Same dismissal and activity finish as removeAdView, then tells the adapter the ad closed;
	 * the views are left in place.
	 */
	public final void closeAd() {
		if (this.listener != null) {
			RewardVideoCallback callback = (RewardVideoCallback)this.listener;
			if (callback.context.owner.loadingDialog != null) {
				callback.context.owner.loadingDialog.dismiss();
			}

			RewardAdController controller = callback.context.owner;
			if (controller.currentActivity != null) {
				RewardAdController.finishRewardActivity(controller);
			}

			RichLog.debug("广告关闭");
			callback.context.adapter.onAdClose();
		}

	}

	/**
	 * Stops polling, grants the reward if ProgressTask has not, and hands the tracking lists to
	 * onVideoReady.
	 */
	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (!this.completed) {
			RichLog.debugWithTag("Richmob-Reward", "onCompletion---");
			if (this.progressTimer != null) {
				this.progressTimer.running = false;
			}

			try {
				if (this.listener != null && !this.rewardVerified) {
					this.rewardVerified = true;
					((RewardVideoCallback)this.listener).onRewardVerify();
					this.countView.setText("关闭");
				}

				this.countView.setText("关闭");
				((RewardVideoCallback)this.listener).onVideoReady(this.ctaText, this.firstFeature, this.layout, this.videoUrl, this.clickUrl, this.interval, this.weight, this.targetUrl, this.startUrls, this.midUrls, this.winNoticeUrls, this.lossNoticeUrlsList, this.playTrackUrls, this.pauseTrackUrls, this.showCloseUrls, this.closeTrackUrls, this.skipTrackUrls, this.endTrackUrls, this.shakeUrls, this.muteTrackUrlsList);
			} catch (Exception e) {
			}

			// Set only after the callbacks, so a repeat completion does nothing, and onResume and
			// onPrepared read it.
			this.completed = true;
		}

	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		RichLog.debugWithTag("Richmob-Reward", "onError---");
		String errorMsg = "";
		// Maps the standard MediaPlayer extra codes (unsupported, malformed, IO, timed out) to
		// text; any other code becomes UNKNOW.
		switch(extra) {
		case -1010:
			errorMsg = "the media framework does not support the file";
			break;
		case -1007:
			errorMsg = "Bitstream is not conforming to the related coding standard or file spec";
			break;
		case -1004:
			errorMsg = "File or network related operation errors";
			break;
		case -110:
			errorMsg = "Some operation takes too long to complete, usually more than 3-5 seconds";
			break;
		default:
			errorMsg = "UNKNOW";
		}

		this.loadingBar.setVisibility(View.GONE);
		if (this.listener != null) {
			((RewardVideoCallback)this.listener).onError(errorMsg);
		}

		if (this.progressTimer != null) {
			this.progressTimer.running = false;
		}

		// Returning true marks the error handled, so VideoView shows no error dialog of its own.
		return true;
	}

	/**
	 * Requires API 26 for seekTo with mode 3 (SEEK_CLOSEST), which returns to the position saved
	 * by a touch or a poll.
	 */
	@Override
	@RequiresApi(api = 26)
	public final void onPrepared(MediaPlayer player) {
		try {
			// A finished video that gets prepared again jumps to its end instead of replaying.
			if (this.completed) {
				player.seekTo(player.getDuration());
				return;
			}

			if (this.videoSeconds == 0) {
				// Rounds up, e.g. 30200 ms gives 31 seconds.
				double totalSeconds = (double)player.getDuration() / 1000.0D;
				this.videoSeconds = (int)Math.ceil(totalSeconds);
			}

			// Stops any earlier timer so only one polling thread feeds ProgressTask.
			if (this.progressTimer != null) {
				this.progressTimer.running = false;
			}

			if (this.playPosition > 0) {
				player.seekTo(this.playPosition, 3);
			}

			this.progressTimer = new ProgressTimer(this);
			this.progressTimer.start();
			player.start();
			this.loadingBar.setVisibility(View.GONE);
			// Load success (39) and win notice (1) are sent once, however many times preparation
			// repeats.
			if (!this.loadSuccessSent) {
				RichLog.debugWithTag("Richmob-Reward", "isLoadSu---" + this.loadSuccessSent);
				this.loadSuccessSent = true;
				this.reportTrack(this.loadSuccessUrls, 39);
			}

			if (!this.winNoticeSent) {
				RichLog.debugWithTag("Richmob-Reward", "isWinNotice---" + this.winNoticeSent);
				this.winNoticeSent = true;
				this.reportTrack(this.winNoticeUrls, 1);
			}
		} catch (Exception e) {
			if (this.listener != null) {
				((RewardVideoCallback)this.listener).onError("播放异常");
			}
		}

	}

	/**
	 * Places children left to right, each childWidth wide from the top; with the single content
	 * child it fills the view.
	 */
	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		if (changed) {
			int left = 0;

			for(int index = 0; index < this.childCount; ++index) {
				View child = this.getChildAt(index);
				child.layout(left, 0, left + this.childWidth, this.childHeight);
				left += this.childWidth;
			}
		}

	}

	/**
	 * Every child is assumed to be as large as the first: width is childWidth times the count, and
	 * no children gives 0 by 0.
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.childCount = this.getChildCount();
		if (this.childCount == 0) {
			this.setMeasuredDimension(0, 0);
		} else {
			this.measureChildren(widthMeasureSpec, heightMeasureSpec);
			View one = this.getChildAt(0);
			this.childHeight = one.getMeasuredHeight();
			this.childWidth = one.getMeasuredWidth();
			this.setMeasuredDimension(this.childWidth * this.childCount, this.childHeight);
		}

	}

	/**
	 * Ends the polling loop at its next check and drops the reference.
	 */
	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (this.progressTimer != null) {
			this.progressTimer.running = false;
			this.progressTimer = null;
		}

	}

	/**
	 * Shrinks the count view to 40 by 14 dp with 10sp text only when autoPlay and showSkip are 0
	 * and loop is nonzero.
	 */
	public final void adjustCountView() {
		try {
			if (this.adItem != null && this.adItem.autoPlay == 0 && this.adItem.showSkip == 0 && this.adItem.loop != 0) {
				ViewGroup.LayoutParams params = this.countView.getLayoutParams();
				params.width = RichUtils.dip2px(this.context, 40.0F);
				params.height = RichUtils.dip2px(this.context, 14.0F);
				this.countView.setLayoutParams(params);
				this.countView.setTextSize(10.0F);
			}
		} catch (Exception e) {
		}

	}

	// Polls the video position every 100 ms and posts progress updates to the main thread
	public static final class ProgressTimer extends Thread {
		/**
		 * Written by the main thread and read by the polling thread; clearing it ends the loop
		 * after the current sleep.
		 */
		public boolean running = false;
		/**
		 * Bound to the looper of the thread that builds the timer; onPrepared builds it, so
		 * ProgressTask runs on that looper.
		 */
		public final Handler handler = new Handler();
		/**
		 * Weak, so the thread does not keep the view alive; the loop ends once the view or its
		 * VideoView is gone.
		 */
		public WeakReference<RewardVideoView> viewRef;

		public ProgressTimer(RewardVideoView view) {
			this.viewRef = new WeakReference<>(view);
		}

		@Override
		public final synchronized void start() {
			this.running = true;
			super.start();
		}

		@Override
		public final void run() {
			// Samples every 100 ms, but only posts while the video plays with a known positive
			// duration, which keeps ProgressTask's division valid.
			while(this.running) {
				RewardVideoView view = this.viewRef.get();
				if (view != null && view.videoView != null) {
					try {
						int duration = view.videoView.getDuration();
						if (view.videoView.isPlaying() && duration > 0) {
							view.playPosition = view.videoView.getCurrentPosition();
							this.handler.post(new ProgressTask(view, duration));
						}
					} catch (Exception e) {
					}

					try {
						sleep(100L);
					} catch (InterruptedException e) {
					}

				} else {
					this.running = false;
					return;
				}
			}

		}
	}

}
