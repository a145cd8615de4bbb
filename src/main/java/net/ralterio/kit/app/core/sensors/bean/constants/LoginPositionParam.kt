/*
 * Nineteen compile-time login-position labels, numbered one to nineteen rather than named for
 * their place; being const, each value is inlined where it is used, so changing a label needs its
 * callers recompiled.
 */
package net.ralterio.kit.app.core.sensors.bean.constants

//登录位置
object LoginPositionParam {
    const val loginPositionOne: String = "新用户红包弹窗"
    const val loginPositionTwo: String = "首页领红包悬浮窗"
    const val loginPositionThree: String = "首页右上角icon"
    /**
     * Four through six cover the article screen, and seven through ten the video screen.
     */
    const val loginPositionFour: String = "文章下方button"
    const val loginPositionFive: String = "文章详情页其余位置"
    const val loginPositionSix: String = "文章详情页悬浮窗"
    const val loginPositionSeven: String = "视频详情页悬浮窗"
    const val loginPositionEight: String = "视频页领红包悬浮窗"
    const val loginPositionNine: String = "视频下方button"
    const val loginPositionTen: String = "视频详情页其余位置"
    /**
     * Eleven onward cover withdraw, sign-in, the task page, login and the 我的 page.
     */
    const val loginPositionEleven: String = "去提现button"
    const val loginPositionTwelve: String = "签到button"
    const val loginPositionThirteen: String = "任务金刚区"
    const val loginPositionFourteen: String = "每日任务位"
    const val loginPositionFifteen: String = "进阶任务位"
    const val loginPositionSixteen: String = "任务其余位置"
    const val loginPositionSeventeen: String = "登录领红包"
    const val loginPositionEighteen: String = "我的金刚区"
    const val loginPositionNineteen: String = "我的其余位置"
}
