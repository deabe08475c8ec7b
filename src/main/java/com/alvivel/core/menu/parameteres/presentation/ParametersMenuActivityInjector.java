/*
 * Hilt entry point in the activity component. InjectableActivity.inject casts the component to it
 * and passes the activity in, so the activity's injected fields get filled.
 */
package com.alvivel.core.menu.parameteres.presentation;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = ParametersMenuActivity.class
)
@EntryPoint
@InstallIn({ActivityComponent.class})
public interface ParametersMenuActivityInjector {
    void injectActivity(ParametersMenuActivity parametersMenuActivity);
}
