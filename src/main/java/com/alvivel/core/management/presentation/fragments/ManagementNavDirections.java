package com.alvivel.core.management.presentation.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alvivel.core.management.presentation.Ids;

/**
 * Every action carries only a destination id and no arguments; each call builds a new
 * NavDirections.
 */
public final class ManagementNavDirections {
  /**
   * The private constructor leaves the outer class's static Companion field as the only instance.
   */
  public static final class Companion {
    private Companion() {
    }

    public final NavDirections toStartReportAction() {
      return new ActionOnlyNavDirections(Ids.action_to_start_report);
    }

    public final NavDirections toPaymentAction() {
      return new ActionOnlyNavDirections(Ids.action_to_payment);
    }

    public final NavDirections toSelectOptionAction() {
      return new ActionOnlyNavDirections(Ids.action_to_select_option);
    }
  }

  /**
   * Companion object to provide static outer-class navigation actions.
   */
  public static final Companion Companion = new Companion();
}
