/*
 * Pairs snake_case element ids with Chinese display labels for buttons and icons, grouped by the
 * dialog or view they belong to. Every id string is the lowercase, underscore-split form of its
 * constant name, and the ids are unique, while labels repeat across dialogs (弹窗关闭 three times, 同意
 * twice), so a label alone does not identify an element. Not every id has a label: the egg task
 * button, the new-user sign-in ids and the red-packet open button stand alone.
 */
package net.ralterio.kit.app.core.sensors.bean.constants

/**
 * 元素名称
 */
object SensorElementNameParam {
    /**
     * 弹窗名称：转圈小金蛋
     */
    const val circleEggCloseButton: String = "circle_egg_close_button" //弹窗中关闭button
    const val circleEggCloseLabel: String = "弹窗关闭" //弹窗中关闭button标识
    /**
     * No label constant follows; only the id exists for this button.
     */
    const val circleEggTaskButton: String = "circle_egg_task_button" //弹窗中继续任务button
    const val circleEggGiveUpButton: String = "circle_egg_give_up_button" //弹窗中放弃领取button
    const val circleEggGiveUpLabel: String = "放弃领取" //弹窗中放弃领取标识

    /**
     * 弹窗名称：新用户签到弹窗
     */
    const val newUserSignContinuePlayButton: String =
        "new_user_sign_continue_play_button" //弹窗中继续玩button
    /**
     * The whole new-user sign-in block defines ids only, with no labels.
     */
    const val newUserSignVideoReceiveButton: String =
        "new_user_sign_video_receive_button" //弹窗中视频领取button
    const val newUserSignSuccessCloseIcon: String =
        "new_user_sign_success_close_icon" //签到成功弹窗中关闭icon

    /**
     * 弹窗名称：电话权限
     */
    const val telephoneProhibitButton: String = "telephone_prohibit_button" //弹窗中禁止button
    const val telephoneProhibitLabel: String = "禁止" //弹窗中禁止button标识
    const val telephoneAlwaysAllowButton: String =
        "telephone_always_allow_button" //弹窗中始终允许button
    const val telephoneAlwaysAllowLabel: String =
        "始终允许" //弹窗中始终允许button标识

    /**
     * 隐私协议弹窗
     */
    const val privacyAgreeButton: String = "privacy_agree_button" //弹窗中同意button
    const val privacyAgreeLabel: String = "同意" //弹窗中同意button标识

    /**
     * 弹窗名称：新用户红包
     */
    const val newUserRedLoginButton: String = "new_user_red_login_button" //弹窗中登录button
    const val newUserRedLoginLabel: String = "登录" //弹窗中登录button标识
    const val newUserRedCloseButton: String = "new_user_red_close_button" //弹窗中关闭button
    /**
     * Same text as circleEggCloseLabel and newUserWithdrawalCloseLabel; only the id tells which
     * dialog's close button was used.
     */
    const val newUserRedCloseLabel: String = "弹窗关闭" //弹窗中关闭button标识
    /**
     * Has no label, unlike the other two buttons in this dialog.
     */
    const val newUserRedOpenButton: String = "new_user_red_open_button" //弹窗中开button

    /**
     * 弹窗名称：新用户提现
     */
    const val newUserWithdrawalCloseButton: String =
        "new_user_withdrawal_close_button" //弹窗中关闭button
    const val newUserWithdrawalCloseLabel: String =
        "弹窗关闭" //弹窗中关闭button标识
    const val newUserWithdrawalPromptlyButton: String =
        "new_user_withdrawal_promptly_button" //弹窗中立即提现button
    const val newUserWithdrawalPromptlyLabel: String =
        "立即提现" //弹窗中立即提现button标识

    /**
     * 弹窗名称：一键登录
     */
    const val oneClickLoginButton: String = "one_click_login_button" //弹窗中一键登录button
    const val oneClickLoginLabel: String =
        "一键登录" //弹窗中一键登录button标识

    /**
     * 弹窗名称：任务签到红包
     */
    const val taskSignInRedEnvelopeIcon: String =
        "task_sign_in_red_envelope_icon" //弹窗中特定签到红包icon
    const val taskSignInRedEnvelopeLabel: String =
        "特定签到红包" //弹窗中特定签到红包icon标识

    /**
     * 弹窗名称：授权登录
     */
    const val loginAuthorizationAgreeButton: String =
        "login_authorization_agree_button" //弹窗中同意button
    /**
     * Same text as privacyAgreeLabel, so keep the matching id with it.
     */
    const val loginAuthorizationAgreeLabel: String =
        "同意" //弹窗中同意button标识
    const val loginAuthorizationDisagreeButton: String =
        "login_authorization_disagree_button" //弹窗中不同意button
    const val loginAuthorizationDisagreeLabel: String =
        "不同意" //弹窗中不同意button标识

    /**
     * 转圈金蛋
     */
    const val circleEggIcon: String = "circle_egg_icon"
    /**
     * Label for circleEggIcon, which sits outside the circle-egg dialog block above.
     */
    const val circleEggIconLabel: String = "转圈金蛋"
}
