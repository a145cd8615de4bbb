/*
 * Runs on the main thread for each poll of RewardVideoView.ProgressTimer. It turns the view's last
 * sampled playPosition into a percentage of duration, which drives the progress bar, fires each
 * progress tracker once, updates the skip or close label and grants the reward once playback
 * passes the countdown. All state lives on the shared view, and its sent flags and rewardVerified
 * make each report one-shot across the many tasks posted every 100 ms.
 */
package com.wj.mobads.richmob.reward;

import com.wj.mobads.R;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.process.RewardVideoCallback;

public final class ProgressTask implements Runnable {
	public final RewardVideoView view;
	public final int duration;

	public ProgressTask(RewardVideoView view, int duration) {
		this.view = view;
		this.duration = duration;
	}

	@Override
	public final void run() {
		try {
			// Integer percentage, e.g. position 7500 of 30000 ms gives 25; duration is above zero
			// because the timer only posts a task when getDuration() is positive.
			int playProgress = this.view.playPosition * 100 / this.duration;
			this.view.watermarkBar.setProgress(playProgress);
			// A zero videoSeconds suppresses all progress reports; the codes 31 to 35 are the
			// tracker types whose URL lists initViews fills.
			if (this.view.videoSeconds != 0) {
				// At most one band can fire per task, and each flag stops a band from firing twice
				// while playback sits inside it.
				if (playProgress > 0 && playProgress < 10 && !this.view.progress10Sent) {
					this.view.progress10Sent = true;
					this.view.reportTrack(this.view.progress10Urls, 31);
					RichLog.debugWithTag("Richmob-Reward", "视频开始上报");
				} else if (playProgress > 24 && playProgress < 35 && !this.view.progress25Sent) {
					this.view.progress25Sent = true;
					this.view.reportTrack(this.view.progress25Urls, 32);
					RichLog.debugWithTag("Richmob-Reward", "25%视频上报");
				} else if (playProgress > 49 && playProgress < 55 && !this.view.progress50Sent) {
					this.view.progress50Sent = true;
					this.view.reportTrack(this.view.progress50Urls, 33);
					RichLog.debugWithTag("Richmob-Reward", "50%视频上报");
				} else if (playProgress > 74 && playProgress < 81 && !this.view.progress75Sent) {
					this.view.progress75Sent = true;
					this.view.reportTrack(this.view.progress75Urls, 34);
					RichLog.debugWithTag("Richmob-Reward", "75%视频上报");
				} else if (playProgress > 95 && !this.view.progressFullSent) {
					this.view.progressFullSent = true;
					this.view.reportTrack(this.view.progressFullUrls, 35);
					RichLog.debugWithTag("Richmob-Reward", "完成视频上报");
				}
			}

			if (!this.view.closeStyled) {
				this.view.closeStyled = true;
				this.view.countView.setBackgroundResource(R.drawable.rich_mob_btncorner);
			}

			// Whole seconds left, by truncating both values: duration 30500 and position 29900
			// give 30 - 29 = 1, so the skip label stays until both second counts match.
			if (this.duration / 1000 - this.view.playPosition / 1000 == 0) {
				this.view.countView.setText("关闭");
			} else {
				this.view.countView.setText("跳过 " + (this.duration / 1000 - this.view.playPosition / 1000));
			}

			// countdown is in seconds, so with countdown 15 the reward fires on the first poll at
			// or past 15000 ms.
			if (this.view.playPosition >= this.view.countdown * 1000 && !this.view.rewardVerified) {
				this.view.rewardVerified = true;
				((RewardVideoCallback)this.view.listener).onRewardVerify();
			}
		} catch (Exception e) {
		}

	}
}
