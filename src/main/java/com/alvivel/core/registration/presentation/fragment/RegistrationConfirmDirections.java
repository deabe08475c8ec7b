package com.alvivel.core.registration.presentation.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.o;

import com.alvivel.core.registration.presentation.ViewIds;

import g.a0.c.g_2;

/**
 * Only a forward action exists for this step, with no back action.
 */
public final class RegistrationConfirmDirections {

   public static final RegistrationConfirmDirections.RegistrationConfirmActions actions = new RegistrationConfirmDirections.RegistrationConfirmActions((g_2)null);

   public static final class RegistrationConfirmActions {
      private RegistrationConfirmActions() {
      }

      /**
       * The marker argument is ignored. Passing null only selects this public constructor.
       */
      public RegistrationConfirmActions(g_2 marker) {
         this();
      }

      public final o actionNext() {
         return new ActionOnlyNavDirections(ViewIds.action_confirm_next);
      }
   }
}
