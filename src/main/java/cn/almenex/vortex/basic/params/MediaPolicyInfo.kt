package cn.almenex.vortex.basic.params

/**
 * Dynamic flow policy of a position: the policy and tactics index last chosen for it, kept in
 * memory and stored in the database.
 */
data class MediaPolicyInfo(
    val positionId: String,
    val policyId: String,
    val tacticsIndex: Int
)
