/*
 * Holds the data for a reward dialog parsed from JSON by Gson, covering amounts, labels, buttons,
 * close settings and timing; getAction and getDialogType turn a null field into an empty string so
 * callers can compare it without a null check.
 */
package com.mitabex.basic.bean;

import com.mitabex.basic.model.YouthMediaConfig;
import com.google.gson.annotations.SerializedName;

public class HttpDialogRewardInfo {
    /**
     * Gson fills red_packet from the key red_packet, or from red if that key appears instead.
     */
    @SerializedName(alternate = "red", value = "red_packet")
    public String red_packet;//红包数额
    public String red_packet_label;
    public String draw_money;//领取多少钱
    public String title;//领取金币
    public String desc;//领取描述
    public String score;//分数
    public String score_label;//分数标签
    public String score_show;//是否显示动态数字
    public String user_score_title;//用户分数标签
    public String user_score_str;//用户分数
    public String user_score_unit;//用户分数单位
    public String red_packet_str;//用户红包数额
    public String circle;//是否连续签到
    public String tips;//重复提示
    public String extra;// extra值
    public String type;//样式标识符
    public String withdraw_score;//提示文案
    /**
     * Integer fields stay null when their key is absent, unlike the int fields, so callers must
     * check before unboxing.
     */
    public Integer hide_golden_egg;//是否隐藏金蛋:1:是,0:否
    public String status;

    /**
     * closeConfig and youthMediaConfig need SerializedName because their Java names differ from
     * the JSON keys close and youth_media_config.
     */
    @SerializedName("close")
    public DialogCloseConfig closeConfig;

    public boolean isShowCoutTime; // 是否展示时间
    /**
     * second is 5 when the JSON has no second key, since the implicit no-arg constructor sets it.
     */
    public long second = 5;//展示时间
    public String dialog_type;
    public String action;
    public String index;
    public HttpDialogRewardButtonInfo button;
    public HttpDialogRewardButtonInfo button2;
    public HttpDialogRewardButtonInfo half_button;
    public HttpDialogRewardButtonInfo replace_button;
    public HttpDialogRewardButtonInfo insert_button;
    @SerializedName("youth_media_config")
    public YouthMediaConfig youthMediaConfig;
    public Integer total_score; // 获得总的步数
    public Integer total_red; // 获得总的金额
    public Integer next_reward_duration; // 下个时间
    public Integer next_reward_max_progress; // 最大进度

    /**
     * isNeedDoublePlay reads is_double as an int, so a missing key leaves 0.
     */
    @SerializedName("is_double")
    public int isNeedDoublePlay;

    public String getAction() {
        return null != action ? action : "";
    }

    public String getDialogType() {
        return null != dialog_type ? dialog_type : "";
    }

    /**
     * Only some fields are listed; red_packet_label, score_label, the extra buttons and the
     * configs are left out, so logs won't show them.
     */
    @Override
    public String toString() {
        return "HttpDialogRewardInfo{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", score='" + score + '\'' +
                ", score_show='" + score_show + '\'' +
                ", user_score_title='" + user_score_title + '\'' +
                ", user_score_str='" + user_score_str + '\'' +
                ", user_score_unit='" + user_score_unit + '\'' +
                ", red_packet='" + red_packet + '\'' +
                ", circle='" + circle + '\'' +
                ", tips='" + tips + '\'' +
                ", isShowCoutTime=" + isShowCoutTime +
                ", second=" + second +
                ", dialog_type='" + dialog_type + '\'' +
                ", action='" + action + '\'' +
                ", index='" + index + '\'' +
                ", extra='" + extra + '\'' +
                ", button=" + button +
                ", button2=" + button2 +
                '}';
    }
}
