/*
 * Mutable holder for a reward result: banner and manual flags plus display strings for score, red
 * packet and user score.
 */
package com.mitabex.basic.model

data class AcceptRewardInfo(
        var showBanner: Boolean,
        var isManual: Boolean,
        var score: String,
        var redPacket: String,
        var redPacketStr: String,
        var userScoreTitle: String,
        var userScoreStr: String,
        var userScoreUnit: String
)
