package com.alvivel.core.registration.presentation.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.o;

import com.alvivel.core.registration.presentation.ViewIds;

import g.a0.c.g_2;

/**
 * Holds the single action that SelectStateFragment uses once a municipality with aggregates is
 * chosen.
 */
public final class RegistrationDoneDirections {

   public static final RegistrationDoneDirections.RegistrationDoneActions actions = new RegistrationDoneDirections.RegistrationDoneActions((g_2)null);

   public static final class RegistrationDoneActions {
      private RegistrationDoneActions() {
      }

      /**
       * The marker argument is ignored. Passing null only selects this public constructor.
       */
      public RegistrationDoneActions(g_2 marker) {
         this();
      }

      public final o actionDone() {
         return new ActionOnlyNavDirections(ViewIds.action_done);
      }
   }
}
