package com.alvivel.mpos.di;

import android.app.Application;

public abstract class BaseApplication extends Application implements e.a.c.b_2 {
    private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.f_2() {
        @Override
        public Object get() {
            return ApplicationComponent.builder().applicationContextModule(new e.a.b.c.d.a(BaseApplication.this)).build();
        }
    });

    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return this.componentManager;
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public void onCreate() {
        ((BBPOSApplicationInjector) e()).inject((BBPOSApplication) e.a.c.d_2.a(this));
        super.onCreate();
    }
}
