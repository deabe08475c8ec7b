/*
 * Declares a single callback that receives an IdFragment instance.
 */
package com.alvivel.core.menu.annulment.presentation.fragment;

public interface IdFragmentListener {

    void onIdFragment(IdFragment _IdFragment);

}
