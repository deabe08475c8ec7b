/*
 * Drawable resource ID that PaymentManagementActivity sets as the toolbar's up indicator.
 */
package com.alvivel.core.management.presentation;

import androidx.annotation.DrawableRes;

public final class NavigationResources {

            @DrawableRes public static final int navigationIcon=2131230915;
}
