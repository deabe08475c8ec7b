/*
 * Exposes the user profile as LiveData; the use case runs when the property first gains an active
 * observer.
 */
package com.alvivel.core.menu.parameteres.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import lib.mpos.core.user.usecases.GetProfileUseCase
import com.alvivel.core.user.domain.Profile

class ParametersMenuViewModel(private val getProfile: GetProfileUseCase): ViewModel() {

    val profile: LiveData<Profile> = liveData {
        emit(getProfile.execute())
    }

}
