/*
 * Static helpers for activities. One makes an activity full screen around a given content view.
 * Several launch another activity by class, with or without a Bundle of extras and with or without
 * finishing the caller. Two format numeric strings with German grouping and decimal separators.
 * The $default variant sets a null bundle before it delegates, and no method keeps state.
 */
package app.ui.util;

import android.view.WindowManager;
import android.view.Window;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.NumberFormat;
import java.util.Locale;

public final class ActivityExtensionsKt {
    public static final void setupFullScreenContent(AppCompatActivity activity, View view) {
        // The feature must be requested before setContentView, or Android throws
        // AndroidRuntimeException.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.setContentView(view);
        // WindowInsetsController exists from API 30, and older versions use FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = activity.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The support action bar is null when the theme has none, and then hiding is skipped.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public static final void startActivityFromContext(AppCompatActivity activity, Class<?> destinationClass) {
        activity.startActivity(new Intent(activity, destinationClass));
    }

    public static final void startActivityWithExtras(AppCompatActivity activity, Class<?> destinationClass, Bundle bundle) {
        Intent intent = new Intent(activity, destinationClass);
        // With a null bundle the activity is launched without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static final void startActivityAndFinish(Activity activity, Class<?> destinationClass) {
        // finish runs after startActivity, so the caller is removed once the new activity has been
        // requested.
        activity.startActivity(new Intent(activity, destinationClass));
        activity.finish();
    }

    public static final void startActivityWithExtrasAndFinish(AppCompatActivity activity, Class<?> destinationClass, Bundle bundle) {
        Intent intent = new Intent(activity, destinationClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    public static /* synthetic */ void startActivityWithExtrasAndFinish$default(AppCompatActivity activity, Class cls, Bundle bundle, int i, Object obj) {
        // When the bit with value 2 is set in i, the bundle is replaced by null; obj is ignored.
        if ((i & 2) != 0) {
            bundle = null;
        }
        startActivityWithExtrasAndFinish(activity, cls, bundle);
    }

    /**
     * Formats an amount given in cents, using the last two digits as decimals.
     */
    public static final String formatCurrencyCents(String cents) {
        // An empty string is returned as it is, before any parsing.
        if (!(cents.length() > 0)) {
            return cents;
        }
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.GERMAN);
        numberInstance.setGroupingUsed(true);
        // Every digit but the last two is grouped, so "123456" gives units "1234", formatted as
        // "1.234", and the result "1.234,56". Input that is not a number throws
        // NumberFormatException from parseDouble.
        if ((cents.length() > 0) && cents.length() > 2) {
            String units = cents.substring(0, cents.length() - 2);
            String groupedUnits = numberInstance.format(Double.parseDouble(units));
            String decimals = cents.substring(cents.length() - 2, cents.length());
            return groupedUnits + ',' + decimals;
        }
        int length = cents.length();
        // One digit gets two leading places, so "5" becomes "0,05"; two digits such as "42" become
        // "0,42".
        return length != 1 ? length != 2 ? numberInstance.format(Double.parseDouble(cents)) : "0,".concat(cents) : "0,0".concat(cents);
    }

    public static final String formatDecimalNumber(String number) {
        if (!(number.length() > 0)) {
            return number;
        }
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.GERMAN);
        numberInstance.setGroupingUsed(true);
        // The input is parsed with a dot as the decimal point and printed in German style, so
        // "1234.5" becomes "1.234,5". The default format keeps at most three fraction digits, so
        // "1.23456" becomes "1,235".
        return numberInstance.format(Double.parseDouble(number));
    }
}
