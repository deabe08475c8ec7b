/*
 * Holds one fixed integer resource identifier as a compile-time constant.
 */
package com.alvivel.core.menu.annulment.presentation;

public final class AnnulmentStringResource {

    public static final int resourceId = 2132017378;
}
