/*
 * Array resource IDs that CodesInfoFragment indexes by spinner position to describe the chosen
 * reason or code.
 */
package com.alvivel.core.management.presentation;

import androidx.annotation.ArrayRes;

public final class ManagementArrays {

        @ArrayRes public static final int reasonsArrayId=2130903042;
        @ArrayRes public static final int codesArrayId=2130903044;
}
