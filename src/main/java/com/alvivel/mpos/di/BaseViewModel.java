/*
 * Abstract type with no members that combines ActivityRetainedComponent with Hilt entry points for
 * building activity components and reaching the retained lifecycle.
 */
package com.alvivel.mpos.di;

public abstract class BaseViewModel implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
