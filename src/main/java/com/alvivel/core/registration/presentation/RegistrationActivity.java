package com.alvivel.core.registration.presentation;

import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.k0;
import androidx.lifecycle.l0;
import androidx.lifecycle.m0;
import androidx.navigation.a0;

import com.alvivel.core.registration.presentation.binding.ContainerLayoutBinding;

import g.a0.b.a;
import g.a0.c.l_2;
import g.a0.c.q;

/**
 * Hosts the registration screens in navHostFragment under its own toolbar. Whether back closes the
 * whole activity or stays inside it depends on the view model's D().
 */
public final class RegistrationActivity extends InjectableActivity {

    /**
     * This field is public, but within this class it is set only in onCreate. Code that reads
     * getBinding() before then reaches the null branch.
     */
    public ContainerLayoutBinding binding;

    /**
     * The view model is created on first getValue(). The second supplier returns this activity's
     * k(), which InjectableActivity overrides, so the factory in use is the wrapped one built
     * there.
     */
    private final g.h_2 viewModel = new k0<RegistrationViewModel>(q.b(RegistrationViewModel.class),
                                                        (a<m0>)new a<m0>(){

                                                            @Override
                                                            public final m0 b(){
                                                                m0 viewModelStore = n();
                                                                l_2.d((Object)viewModelStore, "viewModelStore");

                                                                return viewModelStore;
                                                            }
                                                        },
                                                        (a<l0.b_2>)new a<l0.b_2>(){

                                                            @Override
                                                            public final l0.b_2 b(){
                                                                return RegistrationActivity.this.k();
                                                            }
                                                        });

    /**
     * The cast runs on every call. The view model itself is created only once, on first access.
     */
    private RegistrationViewModel getViewModel(){
        return (RegistrationViewModel)this.viewModel.getValue();
    }

    /**
     * This always reports the event as handled. When D() is false it defers to onBackPressed,
     * which checks D() a second time.
     */
    @Override
    public boolean L(){
        if(this.getViewModel().D()){
            this.finish();
        } else{
            this.onBackPressed();
        }

        return true;
    }

    /**
     * When the field is still null, l_2.q is called with the field name and null is returned. No
     * caller here may run before onCreate.
     */
    public final ContainerLayoutBinding getBinding(){
        ContainerLayoutBinding binding = this.binding;

        if(binding != null){
            return binding;
        }
        
        l_2.q("binding");

        return (ContainerLayoutBinding)null;
    }

    public final void setBinding(ContainerLayoutBinding binding){
        l_2.e((Object)binding, "<set-?>");

        this.binding = binding;
    }

    /**
     * The title, action bar background, logo and root background all switch together.
     * setWhiteToolbar sets the same four, so a change to either method has to be mirrored in the
     * other.
     */
    public final void setPrimaryToolbar(){
        // G() is read again before each use and is never cached.
        androidx.appcompat.app.a actionBar = this.G();
        l_2.c((Object)actionBar);
        actionBar.x(DrawableResources.primaryTitle);

        actionBar = this.G();
        l_2.c((Object)actionBar);
        // The ToolbarColors.colorAccent id is loaded here as a drawable and below as a color.
        actionBar.s(this.getDrawable(ToolbarColors.colorAccent));

        this.getBinding().logo.setImageDrawable(this.getDrawable(DrawableResources.primaryLogo));
        this.getBinding().getRoot().setBackgroundColor(this.getColor(ToolbarColors.colorAccent));
    }

    /**
     * This is the counterpart of setPrimaryToolbar, with android.R.color.white in place of the
     * accent colour.
     */
    public final void setWhiteToolbar(){
        androidx.appcompat.app.a actionBar = this.G();
        l_2.c((Object)actionBar);
        actionBar.x(DrawableResources.whiteTitle);

        actionBar = this.G();
        l_2.c((Object)actionBar);
        actionBar.s(this.getDrawable(android.R.color.white));

        this.getBinding().logo.setImageDrawable(this.getDrawable(DrawableResources.whiteLogo));
        this.getBinding().getRoot().setBackgroundColor(this.getColor(android.R.color.white));
    }

    /**
     * super.onBackPressed() is never called. Both branches replace the default back handling.
     */
    @Override
    public void onBackPressed(){
        // When D() is true, the whole activity finishes, whatever screen the navigation host is
        // showing.
        if(this.getViewModel().D()){
            this.finish();
        }
        else{
            // This needs the binding from onCreate; before that, getBinding() takes its null
            // branch.
            FragmentContainerView navHostFragment = this.getBinding().navHostFragment;
            
            l_2.d((Object)navHostFragment, "binding.navHostFragment");
            a0.a(navHostFragment).r();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The binding is stored before setContentView and every later getBinding() call read
        // through this field.
        ContainerLayoutBinding binding = ContainerLayoutBinding.inflate(this.getLayoutInflater());
        l_2.d((Object)binding, "inflate(layoutInflater)");

        this.setBinding(binding);

        this.setContentView(this.getBinding().getRoot());
        // The toolbar is handed to N before any G() call below, and those calls all depend on it.
        this.N(this.getBinding().toolbar);

        androidx.appcompat.app.a actionBar = this.G();
        l_2.c((Object)actionBar);
        actionBar.v(false);

        actionBar = this.G();
        l_2.c((Object)actionBar);
        actionBar.u(true);

        actionBar = this.G();
        l_2.c((Object)actionBar);
        actionBar.x(DrawableResources.primaryTitle);

        // The step fields are applied only when "step" is present. Without it, the view model is
        // left untouched.
        if(this.getIntent().hasExtra("step")){
            // If "step" holds something other than an int, Bundle.getInt returns 0.
            this.getViewModel().N(this.getIntent().getExtras() == null ? null : this.getIntent().getExtras().getInt("step"));
            // Bundle.getString returns null for a missing key. Description and address may
            // therefore be null even when a step is given.
            this.getViewModel().P(this.getIntent().getExtras() == null ? null : this.getIntent().getExtras().getString("stepDescription"));
            this.getViewModel().O(this.getIntent().getExtras() == null ? null : this.getIntent().getExtras().getString("stepAddress"));
        }
    }
}
