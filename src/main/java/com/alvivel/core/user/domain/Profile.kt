/*
 * Pairs a user with its configuration; Gson reads user from the JSON key userData.
 */
package com.alvivel.core.user.domain

import com.alvivel.core.domain.Configuration
import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("userData") val user: User,
    val configuration: Configuration
)
