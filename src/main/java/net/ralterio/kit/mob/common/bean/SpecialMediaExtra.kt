/*
 * Mutable holder of a slot's media type, price and identifiers.
 */
package net.ralterio.kit.mob.common.bean

class SpecialMediaExtra(val mediaType: String = "") {

    var slotPrice = 0
    var sceneId = ""
    var positionId = ""
    var policyId = ""
    var resourceId = ""
    var browsePlanIds = ""
}
