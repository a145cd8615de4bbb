/*
 * Holds one withdrawal amount option with score, link and display text; way selects activity (1)
 * or normal (2) withdrawal, and getExtra returns an empty string when extra is null or empty.
 */
package com.mitabex.basic.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MoneyItemValue implements Serializable {

	public static final int ACTICE_WITHDRAWAL = 1;  // 活动提现
	public static final int NORMAL_WITHDRAWAL = 2;  // 普通提现
	
	public String money;
	public String score;
	public String redirectUrl;
	public String desc;
	public String imgUrl;
	public int isPop;
	public String prompt;
	public boolean isSelected;
	public String subText;
	public int way; //  1 为活动提现    2普通提现
	public String tip;

	public String extra;  // 提现额外字段

	public String getExtra() {
		return TextUtils.isEmpty(extra) ? "" : extra;
	}

	public boolean isActice() {
		return ACTICE_WITHDRAWAL == way;
	}
}
