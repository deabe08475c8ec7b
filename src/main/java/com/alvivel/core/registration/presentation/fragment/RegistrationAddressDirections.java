/*
 * Produces argument-free navigation requests for the actions action_address_next and
 * action_address_back, with a new ActionOnlyNavDirections on each call. The static helpers reach
 * them through the shared actions instance: actionContinue gives the next action and
 * actionPaymentValidated gives the back action.
 */
package com.alvivel.core.registration.presentation.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alvivel.core.registration.presentation.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegistrationAddressDirections {

   /**
    * The static helpers read this field, so calling either one first initialises the outer class
    * and builds this instance.
    */
   public static final RegistrationAddressDirections.RegistrationAddressActions actions = new RegistrationAddressDirections.RegistrationAddressActions((DefaultConstructorMarker)null);

   public static final class RegistrationAddressActions {
      /**
       * From the progress screen to the payment entry.
       */
      public static NavDirections actionContinue() {
         return actions.actionNext();
      }

      /**
       * From the progress screen, once the payment is validated, to the choice of state and municipality.
       */
      public static NavDirections actionPaymentValidated() {
         return actions.actionBack();
      }

      private RegistrationAddressActions() {
      }

      public RegistrationAddressActions(DefaultConstructorMarker marker) {
         this();
      }

      public final NavDirections actionNext() {
         return new ActionOnlyNavDirections(ViewIds.action_address_next);
      }

      public final NavDirections actionBack() {
         return new ActionOnlyNavDirections(ViewIds.action_address_back);
      }
   }
}
