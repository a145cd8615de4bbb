/*
 * Describes a payment channel by name and type with lists of MoneyItemValue amounts; isAlipay
 * compares type to ALIPAY and isBind is true only when status equals 2.
 */
package com.mitabex.basic.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MoneyItem implements Serializable {
	public static final int ALIPAY = 1;
	public static final int WECHAT = 2;
	public static final int FEE = 3;// 手续费
	public String name;
	public int status;
	public int type;
	public String notice;
	public int firstWithdrawStatus;
	public String prompt;

	public MoneyItem(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public MoneyItem() {
	}

	public ArrayList<MoneyItemValue> moneyList;
	public ArrayList<MoneyItemValue> activeMoneyList;



	public boolean isBind() {
		return 2 == status;
	}

	public boolean isAlipay() {
		return ALIPAY == type;
	}

}
