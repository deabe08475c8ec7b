/*
 * Abstract type with no members that combines the ViewModel component interface with Hilt's
 * ViewModel-factory entry point.
 */
package com.alvivel.mpos.di;

public abstract class BaseDialog implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
