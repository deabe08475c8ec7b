package com.alvivel.core.registration.presentation;

import android.content.Context;

import androidx.lifecycle.l0;

/**
 * Base activity that injects itself once through the component from e(). It also supplies the
 * wrapped view-model factory.
 */
public abstract class InjectableActivity extends androidx.appcompat.app.e_2 implements e.a.c.b_2 {

    private volatile dagger.hilt.android.internal.managers.a componentManager;

    private final Object componentLock;

    private boolean injected;

    /**
     * Injection runs from a context-available listener rather than from the constructor.
     */
    InjectableActivity(){
        super();

        this.componentLock = new Object();
        this.setupInjection();
    }

    // Injects dependencies as soon as the activity has a context.
    private void setupInjection(){
        this.q((androidx.activity.d.b_2 )(new androidx.activity.d.b_2(){
            @Override
            public void a(Context context){
                InjectableActivity.this.inject();
            }
        }));
    }

    /**
     * This is double-checked locking. The volatile field keeps other threads from seeing a partly
     * built manager, and the lock ensures only one manager is ever created.
     */
    public final dagger.hilt.android.internal.managers.a getComponentManager(){
        if(this.componentManager == null){
            synchronized(this.componentLock){
                if(this.componentManager == null){
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.a createComponentManager(){
        return new dagger.hilt.android.internal.managers.a(this);
    }

    /**
     * The flag limits injection to a single run even if the listener fires again. Any subclass
     * other than RegistrationActivity fails at the cast.
     */
    protected void inject(){
        if(!this.injected){
            this.injected = true;

            ((RegistrationInjector)this.e()).injectActivity((RegistrationActivity)e.a.c.d_2.a(this));
        }
    }

    @Override
    public final Object e(){
        return this.getComponentManager().e();
    }

    /**
     * This wraps the default factory from super.k(). RegistrationActivity's view model gets it
     * through k().
     */
    @Override
    public l0.b_2 k(){
        return e.a.b.c.c.a.a(this, super.k());
    }
}
