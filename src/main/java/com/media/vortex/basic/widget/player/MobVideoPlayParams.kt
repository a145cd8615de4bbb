package com.media.vortex.basic.widget.player

class MobVideoPlayParams {
    var autoPlay = true // 是否自动播放
    var mute = false // 是否静音
    var cover: String? = null // 视频封面图
    var video: String? = null //视频链接
    var icon: String? = null //icon地址
    var title: String? = "精选推荐" // 标题
    var action: String? = "立即查看" // 按钮文案
}
