/*
 * Returns the fully qualified RegistrationViewModel class name as a fixed string for
 * ViewModelKeyProvider.
 */
package com.alvivel.core.registration.presentation;

public final class ViewModelClassName{

    public static String getViewModelClassName(){
        return "com.alvivel.core.registration.presentation.RegistrationViewModel";
    }
}
