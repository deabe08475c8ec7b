/*
 * Produces the single argument-free navigation request action_confirm_next, with a new
 * ActionOnlyNavDirections on each call. It is reached either through the shared actions instance
 * or through the static actionPlaceSelected helper.
 */
package com.alvivel.core.registration.presentation.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alvivel.core.registration.presentation.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegistrationConfirmDirections {

   /**
    * The marker constructor ignores its null argument and only calls the private one. The static
    * helper depends on this instance.
    */
   public static final RegistrationConfirmDirections.RegistrationConfirmActions actions = new RegistrationConfirmDirections.RegistrationConfirmActions((DefaultConstructorMarker)null);

   public static final class RegistrationConfirmActions {
      /**
       * From the list of places to the chosen place.
       */
      public static NavDirections actionPlaceSelected() {
         return actions.actionNext();
      }

      private RegistrationConfirmActions() {
      }

      public RegistrationConfirmActions(DefaultConstructorMarker marker) {
         this();
      }

      public final NavDirections actionNext() {
         return new ActionOnlyNavDirections(ViewIds.action_confirm_next);
      }
   }
}
