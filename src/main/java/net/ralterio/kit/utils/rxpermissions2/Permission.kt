package net.ralterio.kit.utils.rxpermissions2

/**
 * The answer for one runtime permission: granted, or denied and whether the system would still
 * ask again (shouldShowRequestPermissionRationale).
 */
class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean
) {
    override fun toString(): String =
        "Permission{name='$name', granted=$granted, shouldShowRequestPermissionRationale=$shouldShowRequestPermissionRationale}"
}
