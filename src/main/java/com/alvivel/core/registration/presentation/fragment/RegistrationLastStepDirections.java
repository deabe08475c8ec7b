/*
 * Produces two argument-free navigation requests, action_last_step_next and action_last_step_back,
 * with a new ActionOnlyNavDirections on each call. The static helpers route through the shared
 * actions instance: actionSelectPlace gives the next action and actionRegistrationDone gives the
 * back action.
 */
package com.alvivel.core.registration.presentation.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alvivel.core.registration.presentation.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegistrationLastStepDirections {

   /**
    * Built when this outer class is initialised, which happens before either static helper can
    * read it.
    */
   public static final RegistrationLastStepDirections.RegistrationLastStepActions actions = new RegistrationLastStepDirections.RegistrationLastStepActions((DefaultConstructorMarker)null);

   public static final class RegistrationLastStepActions {
      /**
       * From the chosen place to the confirmation.
       */
      public static NavDirections actionSelectPlace() {
         return actions.actionNext();
      }

      /**
       * Once the device is joined, back to the progress screen.
       */
      public static NavDirections actionRegistrationDone() {
         return actions.actionBack();
      }

      private RegistrationLastStepActions() {
      }

      public RegistrationLastStepActions(DefaultConstructorMarker marker) {
         this();
      }

      public final NavDirections actionNext() {
         return new ActionOnlyNavDirections(ViewIds.action_last_step_next);
      }

      public final NavDirections actionBack() {
         return new ActionOnlyNavDirections(ViewIds.action_last_step_back);
      }
   }
}
