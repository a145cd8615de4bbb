/*
 * Serializable holder for a private key, a public key and an integer expire value.
 */
package com.mitabex.basic.bean

import java.io.Serializable

class Access : Serializable {
    var privateKey: String? = null
    var publicKey: String? = null
    var expire: Int = 0
}
