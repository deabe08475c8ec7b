/*
 * MenuActivityBase casts its generated component to this interface before calling inject on
 * itself.
 */
package com.alvivel.core.menu.presentation;

public interface MenuActivityInjector {
    void inject(MenuActivity activity);
}
