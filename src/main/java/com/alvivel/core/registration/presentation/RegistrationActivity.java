/*
 * Hosts the registration flow. onCreate inflates ContainerLayoutBinding, installs its toolbar as
 * the support action bar and copies optional step extras from the launching intent into
 * RegistrationViewModel. The view model comes lazily from this activity's store, using the factory
 * wrapped in InjectableActivity. Back and up share one rule: in the view model's progress mode the
 * activity finishes, otherwise the nav host pops one destination. The two toolbar setters restyle
 * the action bar, logo and root background.
 */
package com.alvivel.core.registration.presentation;

import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.Navigation;

import com.alvivel.core.registration.presentation.binding.ContainerLayoutBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RegistrationActivity extends InjectableActivity {

    /**
     * Assigned once in onCreate. Every read in this class goes through getBinding, so an access
     * before onCreate throws instead of dereferencing null.
     */
    public ContainerLayoutBinding binding;

    /**
     * The view model is created on first getValue(). The second supplier returns this activity's
     * getDefaultViewModelProviderFactory(), which InjectableActivity overrides, so the factory in use is the wrapped one built
     * there.
     */
    private final Lazy viewModel = new ViewModelLazy<RegistrationViewModel>(Reflection.getOrCreateKotlinClass(RegistrationViewModel.class),
                                                        (Function0<ViewModelStore>)new Function0<ViewModelStore>(){

                                                            @Override
                                                            public final ViewModelStore invoke(){
                                                                ViewModelStore viewModelStore = getViewModelStore();
                                                                // Throws if getViewModelStore returned null, so
                                                                // ViewModelLazy never receives a null store.
                                                                Intrinsics.checkNotNullExpressionValue((Object)viewModelStore, "viewModelStore");

                                                                return viewModelStore;
                                                            }
                                                        },
                                                        (Function0<ViewModelProvider.Factory>)new Function0<ViewModelProvider.Factory>(){

                                                            @Override
                                                            public final ViewModelProvider.Factory invoke(){
                                                                return RegistrationActivity.this.getDefaultViewModelProviderFactory();
                                                            }
                                                        });

    private RegistrationViewModel getViewModel(){
        return (RegistrationViewModel)this.viewModel.getValue();
    }

    @Override
    public boolean onSupportNavigateUp(){
        // In progress mode the up arrow closes the activity instead of stepping back; otherwise it
        // reuses onBackPressed, so up and back behave alike.
        if(this.getViewModel().isProgressMode()){
            this.finish();
        } else{
            this.onBackPressed();
        }

        // Returns true in both branches, so up counts as handled even when nothing was popped.
        return true;
    }

    /**
     * When the field is still null, Intrinsics.throwUninitializedPropertyAccessException is called with the field name and null is returned. No
     * caller here may run before onCreate.
     */
    public final ContainerLayoutBinding getBinding(){
        ContainerLayoutBinding binding = this.binding;

        if(binding != null){
            return binding;
        }
        
        Intrinsics.throwUninitializedPropertyAccessException("binding");

        // Never reached: throwUninitializedPropertyAccessException always throws
        // UninitializedPropertyAccessException; this return only satisfies the compiler.
        return (ContainerLayoutBinding)null;
    }

    public final void setBinding(ContainerLayoutBinding binding){
        Intrinsics.checkNotNullParameter((Object)binding, "<set-?>");

        this.binding = binding;
    }

    public final void setPrimaryToolbar(){
        // getSupportActionBar() is read again before each use and is never cached.
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        // checkNotNull throws NullPointerException when no support action bar is installed, that
        // is, when this is called before onCreate set the toolbar.
        Intrinsics.checkNotNull((Object)actionBar);
        actionBar.setHomeAsUpIndicator(DrawableResources.primaryTitle);

        actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull((Object)actionBar);
        // The colorAccent id is loaded here as a drawable and below as a color for the root, so
        // the action bar and the layout behind it use the same resource.
        actionBar.setBackgroundDrawable(this.getDrawable(ToolbarColors.colorAccent));

        this.getBinding().logo.setImageDrawable(this.getDrawable(DrawableResources.primaryLogo));
        this.getBinding().getRoot().setBackgroundColor(this.getColor(ToolbarColors.colorAccent));
    }

    /**
     * Mirrors setPrimaryToolbar with the white indicator and logo, and with android.R.color.white
     * for both the action bar and the root; it has the same onCreate precondition.
     */
    public final void setWhiteToolbar(){
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull((Object)actionBar);
        actionBar.setHomeAsUpIndicator(DrawableResources.whiteTitle);

        actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull((Object)actionBar);
        actionBar.setBackgroundDrawable(this.getDrawable(android.R.color.white));

        this.getBinding().logo.setImageDrawable(this.getDrawable(DrawableResources.whiteLogo));
        this.getBinding().getRoot().setBackgroundColor(this.getColor(android.R.color.white));
    }

    @Override
    public void onBackPressed(){
        if(this.getViewModel().isProgressMode()){
            this.finish();
        }
        else{
            FragmentContainerView navHostFragment = this.getBinding().navHostFragment;
            
            Intrinsics.checkNotNullExpressionValue((Object)navHostFragment, "binding.navHostFragment");
            // popBackStack's boolean result is ignored; at the start destination nothing is popped
            // and the activity stays open.
            Navigation.findNavController(navHostFragment).popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // super.onCreate fires the context-available callback, so injection has already happened
        // when the rest of this method runs.
        super.onCreate(savedInstanceState);

        ContainerLayoutBinding binding = ContainerLayoutBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue((Object)binding, "inflate(layoutInflater)");

        this.setBinding(binding);

        this.setContentView(this.getBinding().getRoot());
        // The toolbar is handed to setSupportActionBar before any getSupportActionBar() call below, and those calls all depend on it.
        this.setSupportActionBar(this.getBinding().toolbar);

        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull((Object)actionBar);
        actionBar.setDisplayShowTitleEnabled(false);

        actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull((Object)actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull((Object)actionBar);
        // This is the same indicator setPrimaryToolbar sets, but only the indicator is set here.
        // The action bar background, logo and root color keep the layout's values until a toolbar
        // setter runs.
        actionBar.setHomeAsUpIndicator(DrawableResources.primaryTitle);

        // All three setters run only when the intent has a step extra; without it none is called.
        // Example: step=2 with stepDescription but no stepAddress gives setStep(2),
        // setAffMessage(description) and setAffInfo(null), since Bundle.getString returns null for
        // a missing key.
        if(this.getIntent().hasExtra("step")){
            // hasExtra being true means getExtras is non-null, so the null branches are not taken
            // here; getInt's int is boxed to match the null alternative.
            this.getViewModel().setStep(this.getIntent().getExtras() == null ? null : this.getIntent().getExtras().getInt("step"));
            this.getViewModel().setAffMessage(this.getIntent().getExtras() == null ? null : this.getIntent().getExtras().getString("stepDescription"));
            this.getViewModel().setAffInfo(this.getIntent().getExtras() == null ? null : this.getIntent().getExtras().getString("stepAddress"));
        }
    }

    /**
     * Called by a screen once its view exists; the detail screens show the white toolbar.
     */
    public final void onFragmentViewCreated(){
        this.setWhiteToolbar();
    }
}
