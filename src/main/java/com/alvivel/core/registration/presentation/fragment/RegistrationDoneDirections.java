/*
 * Produces the argument-free navigation request action_done through the shared actions instance,
 * with a new ActionOnlyNavDirections on each call.
 */
package com.alvivel.core.registration.presentation.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alvivel.core.registration.presentation.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegistrationDoneDirections {

   public static final RegistrationDoneDirections.RegistrationDoneActions actions = new RegistrationDoneDirections.RegistrationDoneActions((DefaultConstructorMarker)null);

   public static final class RegistrationDoneActions {
      private RegistrationDoneActions() {
      }

      public RegistrationDoneActions(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * SelectStateFragment navigates with this request once the chosen municipality has a
       * non-empty aggregate list.
       */
      public final NavDirections actionDone() {
         return new ActionOnlyNavDirections(ViewIds.action_done);
      }
   }
}
