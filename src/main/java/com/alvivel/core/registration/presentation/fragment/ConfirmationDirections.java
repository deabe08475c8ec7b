/*
 * Builds the navigation request that carries an int progress value from the confirmation screen to
 * the progress screen. Callers go through the shared actions instance, whose actionToProgress
 * wraps the value in a private NavDirections with action id
 * ViewIds.action_confirmation_to_progress and an arguments bundle holding the value under the key
 * affProgress.
 */
package com.alvivel.core.registration.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.alvivel.core.registration.presentation.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfirmationDirections {

   /**
    * Created when the class loads. The public marker constructor ignores its null argument and
    * only calls the private one.
    */
   public static final ConfirmationDirections.ConfirmationActions actions = new ConfirmationDirections.ConfirmationActions((DefaultConstructorMarker)null);

   private static final class ActionConfirmationFragmentToProgressFragment implements NavDirections {
      private final int affProgress;

      public ActionConfirmationFragmentToProgressFragment(int affProgress) {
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
         return ViewIds.action_confirmation_to_progress;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ActionConfirmationFragmentToProgressFragment)) {
            return false;
         }
         ActionConfirmationFragmentToProgressFragment action = (ActionConfirmationFragmentToProgressFragment) other;
         // Equality and hashCode both rest on the progress value alone, so actionToProgress(7)
         // called twice gives two equal objects with hash 7.
         return this.affProgress == action.affProgress;
      }

      @Override
      public int hashCode() {
         return this.affProgress;
      }

      @Override
      public String toString() {
         return "ActionConfirmationFragmentToProgressFragment(affProgress=" + this.affProgress + ")";
      }
   }

   public static final class ConfirmationActions {
      private ConfirmationActions() {
      }

      public ConfirmationActions(DefaultConstructorMarker marker) {
         this();
      }

      public final NavDirections actionToProgress(int affProgress) {
         return new ConfirmationDirections.ActionConfirmationFragmentToProgressFragment(affProgress);
      }
   }
}
