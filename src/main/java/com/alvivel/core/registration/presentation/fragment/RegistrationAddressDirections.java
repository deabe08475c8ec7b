package com.alvivel.core.registration.presentation.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.o;

import com.alvivel.core.registration.presentation.ViewIds;

import g.a0.c.g_2;

/**
 * Navigation actions for the address step. Callers use the shared actions instance.
 */
public final class RegistrationAddressDirections {

   public static final RegistrationAddressDirections.RegistrationAddressActions actions = new RegistrationAddressDirections.RegistrationAddressActions((g_2)null);

   public static final class RegistrationAddressActions {
      private RegistrationAddressActions() {
      }

      /**
       * The marker argument is ignored. Passing null only selects this public constructor.
       */
      public RegistrationAddressActions(g_2 marker) {
         this();
      }

      /**
       * Both actions carry only an action id and no arguments.
       */
      public final o actionNext() {
         return new ActionOnlyNavDirections(ViewIds.action_address_next);
      }

      public final o actionBack() {
         return new ActionOnlyNavDirections(ViewIds.action_address_back);
      }
   }
}
