/*
 * Builds the navigation requests used from the registration screen. actionNext and actionBack
 * return fresh argument-free requests for action_registration_next and action_registration_back.
 * actionToProgress wraps an int in a private NavDirections aimed at
 * action_registration_to_progress. All three are reached through the shared actions instance.
 */
package com.alvivel.core.registration.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alvivel.core.registration.presentation.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegistrationProgressDirections {

   /**
    * The marker constructor ignores its null argument and only calls the private one.
    */
   public static final RegistrationProgressDirections.RegistrationProgressActions actions = new RegistrationProgressDirections.RegistrationProgressActions((DefaultConstructorMarker)null);

   private static final class ActionRegistrationFragmentToProgressFragment implements NavDirections {
      private final int affProgress;

      public ActionRegistrationFragmentToProgressFragment(int affProgress) {
         this.affProgress = affProgress;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // The destination reads the value by this key. Every int, including 0 or a negative, is
         // stored unchanged.
         bundle.putInt("affProgress", this.affProgress);
         return bundle;
      }

      @Override
      public int getActionId() {
         return ViewIds.action_registration_to_progress;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ActionRegistrationFragmentToProgressFragment)) {
            return false;
         }
         ActionRegistrationFragmentToProgressFragment action = (ActionRegistrationFragmentToProgressFragment) other;
         // Equality and hashCode both rest on the progress value alone, so actionToProgress(5)
         // called twice gives two equal objects with hash 5.
         return this.affProgress == action.affProgress;
      }

      @Override
      public int hashCode() {
         return this.affProgress;
      }

      @Override
      public String toString() {
         return "ActionRegistrationFragmentToProgressFragment(affProgress=" + this.affProgress + ")";
      }
   }

   public static final class RegistrationProgressActions {
      private RegistrationProgressActions() {
      }

      public RegistrationProgressActions(DefaultConstructorMarker marker) {
         this();
      }

      public final NavDirections actionNext() {
         return new ActionOnlyNavDirections(ViewIds.action_registration_next);
      }

      public final NavDirections actionToProgress(int affProgress) {
         return new RegistrationProgressDirections.ActionRegistrationFragmentToProgressFragment(affProgress);
      }

      public final NavDirections actionBack() {
         return new ActionOnlyNavDirections(ViewIds.action_registration_back);
      }
   }
}
