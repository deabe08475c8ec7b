package com.alvivel.core.registration.presentation.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.o;

import com.alvivel.core.registration.presentation.ViewIds;

import g.a0.c.g_2;

/**
 * Navigation actions for the last step. Callers use the shared actions instance.
 */
public final class RegistrationLastStepDirections {

   public static final RegistrationLastStepDirections.RegistrationLastStepActions actions = new RegistrationLastStepDirections.RegistrationLastStepActions((g_2)null);

   public static final class RegistrationLastStepActions {
      private RegistrationLastStepActions() {
      }

      /**
       * The marker argument is ignored. Passing null only selects this public constructor.
       */
      public RegistrationLastStepActions(g_2 marker) {
         this();
      }

      /**
       * Both actions carry only an action id and no arguments.
       */
      public final o actionNext() {
         return new ActionOnlyNavDirections(ViewIds.action_last_step_next);
      }

      public final o actionBack() {
         return new ActionOnlyNavDirections(ViewIds.action_last_step_back);
      }
   }
}
