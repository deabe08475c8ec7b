/*
 * Mutable user record whose fields all default to null, so callers can overwrite single fields in
 * place.
 */
package com.alvivel.core.user.domain

import com.alvivel.core.domain.Device

data class User(
    var rif: String? = null,
    var username: String? = null,
    var password: String? = null,
    var token: String? = null,
    var devices: List<Device>? = null,
    var currentDevice: Device? = null
)
