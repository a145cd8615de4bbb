/*
 * Holds one entry of a task list as Gson reads it from JSON, along with flags the client sets
 * itself for layout. Several text getters turn an empty string into null, so callers need only a
 * null check to fall back to other text. Properties with private setters can be written only by
 * Gson's reflection or inside the class, so other code can only read them. An entry can hold
 * further entries through dialog and subTask, so entries form a tree.
 */
package com.mitabex.basic.model

import com.mitabex.basic.router.NavInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class TaskCenterItem : NavInfo(), Serializable {

    /**
     * Gson fills this from either "but" or "bottom_title", and writes it back under "but".
     */
    @SerializedName(value = "but", alternate = ["bottom_title"])
    var but: String? = null
        get() {
            // An empty server value reads as null: "" gives null, while "Go" stays "Go".
            return if (field.isNullOrEmpty()) null else field
        }

    /**
     * The private setter means only deserialisation fills the id.
     */
    var id: String? = null
        private set

    var icon: String? = null
        private set


    var status: Int? = null

    var title: String? = null
        get() {
            return if (field.isNullOrEmpty()) null else field
        }

    /**
     * The JSON key top_title is mapped here, and the getter turns "" into null in the same way as
     * title.
     */
    @SerializedName("top_title")
    var topTitle: String? = null
        private set
        get() {
            return if (field.isNullOrEmpty()) null else field
        }

    @SerializedName("bottom_desc")
    var bottomDesc: String? = null
        private set

    var desc: String? = null
        get() {
            return if (field.isNullOrEmpty()) null else field
        }


    /**
     * The getter hides empty text, and the private setter leaves Gson as the only writer.
     */
    var content: String? = null
        get() {
            return if (field.isNullOrEmpty()) null else field
        }
        private set

    var but1: String? = null
        private set
        get() {
            return if (field.isNullOrEmpty()) null else field
        }

    var but2: String? = null
        private set
        get() {
            return if (field.isNullOrEmpty()) null else field
        }

    /**
     * Declared val with an empty default, so a JSON value reaches it only through Gson's
     * reflective field write.
     */
    val money: String = ""

    //金币奖励
    var score: String = ""

    @SerializedName("score_tip")
    val scoreTip: String = ""

    @SerializedName("score_type")
    var scoreType: Int = 0
        private set

    /**
     * The default of 1 holds when the key is missing, because the class has a no-argument
     * constructor that Gson can call.
     */
    @SerializedName("but_type")
    var butType: Int? = 1

    @SerializedName(value = "value")
    var value: String? = null
        private set

    /**
     * A nested item of the same type; toString prints it in full as part of this item.
     */
    var dialog: TaskCenterItem? = null

    //任务分组链表
    @SerializedName(alternate = ["task_plan"], value = ("plan"))
    var subTask: List<TaskCenterItem>? = null

    //广告激励任务后续任务动作
    @SerializedName(value = "ad_reward_action")
    var adRewardAction: String? = null
        /**
         * Read-only outside the class once it has been parsed.
         */
        private set

    @SerializedName("plan_value")
    var planValue: String? = null

    //距离下次可领取的时长
    @SerializedName(alternate = ["next_claim_countdown"], value = ("next_time"))
    var nextTime: Int? = null
        /**
         * Filled from "next_time" or "next_claim_countdown", and stays null when neither key is
         * sent.
         */
        private set

        get() = field

    //服务端返回的列表项类型
    @SerializedName(value = "item_type")
    var serverViewType: Int = 1

    @SerializedName("tip")
    var tip: String = ""

    /**
     * Maps progress_bar_show_score to claimedRewardScore, and is 0 when the key is absent.
     */
    @SerializedName("progress_bar_show_score")
    var claimedRewardScore: Int = 0


    @SerializedName("no_ad_score")
    var withoutMediaScore: String = ""

    @SerializedName("red_packet")
    var miniMoney: String = "" //红包任务用的

    //任务检查间隔
    @SerializedName("task_check_interval")
    var taskCheckInterval: Int = 15

    //试用时长
    @SerializedName("trial_time")
    var trialTime: Int = 15

    @SerializedName("score_label")
    val scoreLabel: String = ""

    /**
     * 列表标题-头
     */
    var listItemHeader: Boolean = false

    //列表标题-尾
    var listItemFooter: Boolean = false


    //客户端自己判断的类型
    var type: Int = 0

    //列表子项类型
    var listItemType: Int = 1

 /**
  * Has no annotation, so Gson still fills it from a JSON key of the same name; otherwise it stays
  * false.
  */
 var isLastCardHeader: Boolean = false

    @SerializedName("labels")
    var labels: ArrayList<String>? = null
        get() {
            // An empty list reads as null, so a single null check covers both "missing" and "no
            // labels".
            return if (field.isNullOrEmpty()) null else field
        }

    @SerializedName("split_to_footer")
    var splitToFooter: Int = 0
        private set

    @SerializedName("attach_list_flow")
    var attachListFlow: Int = 0
        private set

    /**
     * The localTask fields are not annotated, so they keep these defaults unless a same-named JSON
     * key or other code sets them.
     */
    var localTaskPackage: String = ""
    var localTaskAppName: String = ""
    var localTaskDownloadUrl: String = ""

    var localTaskFrom: String = ""
    var localTaskDeepLink: String = ""

    var localTaskOwnerStatus: Boolean = false
    var localTaskJumpType: Int = 2

    var surpriseTaskExpand: Int = 1


    /**
     * Prints dialog and subTask recursively but leaves out money, labels, the score tip and label,
     * trial time and all localTask fields.
     */
    override fun toString(): String {
        return "TaskCenterItem(id=$id, action=$action, icon=$icon, status=$status, title=$title, topTitle=$topTitle, bottomDesc=$bottomDesc, desc=$desc, content=$content, but=$but, but1=$but1, but2=$but2, score='$score', dialog=$dialog, scoreType=$scoreType, butType=$butType, subTask=$subTask, value=$value, adRewardAction=$adRewardAction, planValue=$planValue, nextTime=$nextTime, serverViewType=$serverViewType, tip='$tip', claimedRewardScore=$claimedRewardScore, withoutMediaScore='$withoutMediaScore', miniMoney='$miniMoney', taskCheckInterval=$taskCheckInterval, type=$type, listItemType=$listItemType, listItemHeader=$listItemHeader, listItemFooter=$listItemFooter)"
    }

}
