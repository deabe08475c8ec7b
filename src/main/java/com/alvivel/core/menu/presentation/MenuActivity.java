/*
 * Shows the main menu: a drawer with device details and navigation items, and buttons that open
 * the purchase, annulment, closure, report and batch screens. onCreate sets up the layout and
 * toolbar. Only when a current device and a valid session exist does it build the drawer, button
 * listeners and status observers; otherwise it sends the user to authentication, a check repeated
 * in onResume. Two LiveData streams from MenuViewModel drive the single shared dialog field: MPOS
 * status through handleMposStatus and management status through handleInitStatus. Some buttons
 * first pass through ensureInitialized, which may ask for confirmation and start the MPOS
 * initialization instead of opening their screen.
 */
package com.alvivel.core.menu.presentation;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;

import com.alvivel.core.authentication.presentation.AuthenticationActivity;
import com.alvivel.core.domain.Device;
import com.alvivel.core.management.presentation.ManagementErrorReportActivity;
import com.alvivel.core.management.presentation.PaymentManagementActivity;
import com.alvivel.core.menu.annulment.presentation.AnnulmentActivity;
import com.alvivel.core.menu.batches.presentation.BatchesActivity;
import com.alvivel.core.menu.closure.presentation.ClosureMenuActivity;
import com.alvivel.core.menu.parameteres.presentation.ParametersMenuActivity;
import com.alvivel.core.menu.presentation.binding.MenuDrawerBinding;
import com.alvivel.core.menu.presentation.binding.MenuItemBinding;
import com.alvivel.core.menu.purchase.presentation.PurchaseMenuActivity;
import com.alvivel.core.menu.report.presentation.ReportLast10TransactionsMenuActivity;
import com.alvivel.core.menu.report.presentation.ReportLastTransactionMenuActivity;
import com.alvivel.core.mpos.domain.MPOSStatus;
import com.alvivel.core.presentation.domain.DialogContent;
import com.alvivel.core.presentation.domain.DialogType;
import com.alvivel.core.registration.presentation.RegistrationActivity;
import com.google.android.material.navigation.NavigationView;

import app.device.repository.LocalDataSource;
import app.ui.util.ActivityExtensionsKt;
import app.dialog.lite.DialogConfirm;
import app.dialog.lite.DialogGeneric;
import app.presentation.toast.DialogToastKt;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MenuActivity extends MenuActivityBase implements NavigationView.OnNavigationItemSelectedListener {
   /**
    * View binding for the drawer layout, set in onCreate before any other method reads it.
    */
   private MenuDrawerBinding binding;
   /**
    * Created only in setupDrawer, so it stays null when the session check in onCreate fails.
    */
   private ActionBarDrawerToggle drawerListener;
   /**
    * The dialog shown last; status handlers dismiss or update it before showing a replacement, and
    * onPause drops it once it is no longer added.
    */
   private DialogConfirm dialog;
   private final Lazy<MenuViewModel> viewModel$delegate;
   /**
    * Source of device, session and settings data; every method here reads it through
    * getCoreDataSource.
    */
   public LocalDataSource coreDataSource;
   /**
    * Assigned in setupDrawer and read by setupClickListeners, so setupDrawer must run first.
    */
   private Device device;

   public MenuActivity() {
      // Nothing is created here. A ComponentActivity's ViewModelStore can't be used before the
      // activity is attached, so both providers call back into the activity only when getViewModel
      // first runs. The instance lives in the activity's store and so survives configuration
      // changes.
      ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
      this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MenuViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
   }

   /**
    * Order matters: setupDrawer assigns device, which the dollar button setup reads, and it also
    * registers the management status observer.
    */
   private final void initialize() {
      this.setupDrawer();
      this.setupClickListeners();
      this.observeMposStatus();
   }

   private final void observeMposStatus() {
      // With the activity as lifecycle owner, statuses arrive only while it is at least started,
      // and the observer is removed on destroy.
      this.getViewModel().getAuthStatus().observe(this, status -> this.handleMposStatus(status));
   }

   /**
    * Error and Bluetooth problem statuses dismiss the current dialog and reach the common show
    * step below. BLUETOOTH_CONNECTED and INIT_FINISHED act on the current dialog and return. Null
    * and any other status do nothing.
    */
   private final void handleMposStatus(MPOSStatus status) {
      if (status == null) {
         return;
      }

      DialogConfirm newDialog;
      String tag;
      switch (status) {
         case ERROR_LOADING_AIDS:
         case ERROR_LOADING_DUKPT:
         case ERROR_LOADING_CAPKS:
         case ERROR_LOADING_DEVICE_CONFIG:
         case ERROR_LOADING_DEVICE_TIMERS:
            if (this.dialog != null) {
               this.dialog.dismiss();
            }

            newDialog = DialogConfirm.Companion.create(DialogContent.CONFIG_ERROR);
            tag = "viewModel.initMPOS CONFIG_ERROR";
            break;
         case BLUETOOTH_NOT_FOUND:
            if (this.dialog != null) {
               this.dialog.dismiss();
            }

            newDialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_NOT_FOUND);
            tag = "viewModel.initMPOS BLUETOOTH_NOT_FOUND";
            break;
         case BLUETOOTH_NOT_PAIRED:
            if (this.dialog != null) {
               this.dialog.dismiss();
            }

            // status.getText() fills the placeholder of the message string.
            newDialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_NOT_PAIRED, null, this.getString(MenuStringResources.bluetoothNotPairedMessage, status.getText()));
            tag = "viewModel.initMPOS BLUETOOTH_NOT_PAIRED";
            break;
         case BLUETOOTH_PAIRED_AND_NOT_CONNECTED:
            if (this.dialog != null) {
               this.dialog.dismiss();
            }

            newDialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_PAIRED_AND_NOT_CONNECTED, null, null, this.getString(MenuStringResources.bluetoothPairedNotConnectedMessage, status.getText()));
            tag = "viewModel.initMPOS BLUETOOTH_PAIRED_AND_NOT_CONNECTED";
            break;
         case BLUETOOTH_DISABLED:
            if (this.dialog != null) {
               this.dialog.dismiss();
            }

            newDialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_DISABLED);
            tag = "viewModel.initMPOS BLUETOOTH_DISABLED";
            break;
         case DEVICE_BATTERY_LOW:
            if (this.dialog != null) {
               this.dialog.dismiss();
            }

            newDialog = DialogConfirm.Companion.create(DialogContent.DEVICE_BATTERY_LOW);
            tag = "viewModel.initMPOS DEVICE_BATTERY_LOW";
            break;
         case BLUETOOTH_CONNECTED:
            // Only an already shown dialog is updated with the connected state
            if (this.dialog == null) {
               return;
            }

            this.dialog.updateDialog(DialogContent.BLUETOOTH_CONNECTED, null, this.getString(MenuStringResources.bluetoothConnectedMessage, status.getText()), null);
            return;
         case INIT_FINISHED:
            if (this.dialog != null) {
               this.dialog.dismiss();
            }

            // Success is reported with a toast rather than a dialog, using the same trailing
            // arguments as the management success toast.
            DialogToastKt.makeResourceToast$default(this, MenuStringResources.initFinishedTitle, MenuStringResources.initFinishedMessage, DialogType.SUCCESS, 0, 0, 0, 56, null);
            return;
         default:
            return;
      }

      // Reached only by cases that built a new dialog. It becomes the current dialog so later
      // statuses can update or dismiss it, and the tag names the status in the fragment manager.
      this.dialog = newDialog;
      if (newDialog != null) {
         newDialog.show(this.getSupportFragmentManager(), tag);
      }
   }

   private final MenuViewModel getViewModel() {
      // The first call creates the view model; later calls return the same instance.
      return this.viewModel$delegate.getValue();
   }

   private final void hideRegistrationItem() {
      this.binding.navigationView.getMenu().findItem(MenuIds.registrationItemId).setVisible(false);
   }

   /**
    * Returns true when an operation may open its screen. Otherwise it shows the confirmation
    * dialog and the caller does nothing. After the user confirms, the connecting dialog replaces
    * it in the dialog field and the view model initializes with the device serial, but the
    * operation's screen is not opened, so the user taps again. Example: model "12" with the flag
    * read as 0 returns false; any other model returns true without reading the flag.
    */
   private final boolean ensureInitialized() {
      boolean isReady = true;
      // Devices of model "12" ask for confirmation and start the initialization before the first operation
      if (Intrinsics.areEqual(this.getCoreDataSource().getDeviceModel(), "12") && this.getCoreDataSource().readInt("isInitialized") != 1) {
         this.dialog = DialogConfirm.Companion.create(DialogContent.CONFIRM_INIT, null, null, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
               MenuActivity.this.dialog = DialogConfirm.Companion.create(DialogContent.BLUETOOTH_CONECTING, null, MenuActivity.this.getString(MenuStringResources.bluetoothConnectingMessage, MenuActivity.this.getCoreDataSource().getDeviceSerial()));
               DialogConfirm connectingDialog = MenuActivity.this.dialog;
               if (connectingDialog != null) {
                  connectingDialog.show(MenuActivity.this.getSupportFragmentManager(), "managementData MANAGEMENT_SUCCESS");
               }

               MenuActivity.this.getViewModel().init(MenuActivity.this.getCoreDataSource().getDeviceSerial());
               return Unit.INSTANCE;
            }
         });
         DialogConfirm confirmDialog = this.dialog;
         if (confirmDialog != null) {
            // Cancelable, so a back press can dismiss it without confirming.
            confirmDialog.setCancelable(true);
         }

         confirmDialog = this.dialog;
         if (confirmDialog != null) {
            confirmDialog.show(this.getSupportFragmentManager(), "ConfirmDialog");
         }

         isReady = false;
      }

      return isReady;
   }

   /**
    * Requires both a stored current device and a valid session. On failure it ends the view model
    * session, opens AuthenticationActivity through startActivityWithExtrasAndFinish, and returns
    * false so onCreate skips initialize.
    */
   private final boolean ensureAuthenticated() {
      boolean isAvailable;
      if (this.getCoreDataSource().getCurrentDevice() != null && this.getCoreDataSource().isSessionValid()) {
         isAvailable = true;
      } else {
         this.getViewModel().finish();
         ActivityExtensionsKt.startActivityWithExtrasAndFinish(this, AuthenticationActivity.class, null);
         isAvailable = false;
      }

      return isAvailable;
   }

   /**
    * The batches button is shown and wired only for bank type "3". areEqual handles a null first
    * argument, so a missing device, like any other type, hides the button.
    */
   private final void setupBatchesButton() {
      Device currentDevice = this.getCoreDataSource().getCurrentDevice();
      if (Intrinsics.areEqual(currentDevice == null ? null : currentDevice.getBankType(), "3")) {
         this.binding.navContent.itemSeven.setVisibility(View.VISIBLE);
         this.binding.navContent.itemSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               ActivityExtensionsKt.startActivityFromContext(MenuActivity.this, BatchesActivity.class);
            }
         });
      } else {
         this.binding.navContent.itemSeven.setVisibility(View.GONE);
      }

   }

   /**
    * Purchase (itemOne) and annulment (itemThree) go through ensureInitialized first. The dollar
    * purchase checks the view model's own initialized flag instead. Reports, closure and batches
    * open directly.
    */
   private final void setupClickListeners() {
      // Without dollar support the dollar button is hidden and gets no listener.
      if (this.device.getDollarEnabled()) {
         this.binding.navContent.itemTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               final Intent intent = new Intent(MenuActivity.this, PurchaseMenuActivity.class);
               Bundle extras = new Bundle();
               extras.putBoolean("dollar", true);
               intent.putExtras(extras);
               // This check uses the view model flag, not the stored isInitialized value that
               // ensureInitialized reads.
               if (MenuActivity.this.getViewModel().isInitialized()) {
                  MenuActivity.this.startActivity(intent);
               } else {
                  MenuActivity.this.dialog = DialogConfirm.Companion.create(DialogContent.PURCHASE_DOLLAR, null, null, null, new Function0<Unit>() {
                     @Override
                     public Unit invoke() {
                        MenuActivity.this.startActivity(intent);
                        return Unit.INSTANCE;
                     }
                  });
                  DialogConfirm dollarDialog = MenuActivity.this.dialog;
                  if (dollarDialog != null) {
                     dollarDialog.show(MenuActivity.this.getSupportFragmentManager(), "DialogRefactor");
                  }

                  // The flag is set as soon as the dialog is shown, before the user answers, so
                  // the next tap opens the dollar purchase directly even if this dialog was
                  // dismissed.
                  MenuActivity.this.getViewModel().setInitialized(true);
               }
            }
         });
      } else {
         this.binding.navContent.itemTwo.setVisibility(View.GONE);
      }

      this.binding.navContent.itemOne.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            if (MenuActivity.this.ensureInitialized()) {
               Intent intent = new Intent(MenuActivity.this, PurchaseMenuActivity.class);
               Bundle extras = new Bundle();
               // Both purchase buttons open the same activity; only the "dollar" extra differs,
               // false here and true on itemTwo.
               extras.putBoolean("dollar", false);
               intent.putExtras(extras);
               MenuActivity.this.startActivity(intent);
            }

         }
      });
      this.setupBatchesButton();
      this.binding.navContent.itemFive.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ActivityExtensionsKt.startActivityFromContext(MenuActivity.this, ReportLastTransactionMenuActivity.class);
         }
      });
      this.binding.navContent.itemSix.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ActivityExtensionsKt.startActivityFromContext(MenuActivity.this, ReportLast10TransactionsMenuActivity.class);
         }
      });
      this.binding.navContent.itemFour.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ActivityExtensionsKt.startActivityFromContext(MenuActivity.this, ClosureMenuActivity.class);
         }
      });
      this.binding.navContent.itemThree.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            if (MenuActivity.this.ensureInitialized()) {
               ActivityExtensionsKt.startActivityFromContext(MenuActivity.this, AnnulmentActivity.class);
            }

         }
      });
   }

   /**
    * Builds the drawer and header from the current device and starts observing management status.
    * checkNotNull throws when no current device is stored, which onCreate rules out by calling
    * ensureAuthenticated first.
    */
   private final void setupDrawer() {
      // The two strings are the toggle's accessibility descriptions for the open and closed
      // states; syncState matches the icon to the drawer's current state.
      this.drawerListener = new ActionBarDrawerToggle(this, this.binding.drawer, MenuStringResources.drawerOpen, MenuStringResources.drawerClose);
      this.binding.drawer.addDrawerListener(this.drawerListener);
      this.drawerListener.setDrawerIndicatorEnabled(true);
      this.drawerListener.syncState();
      this.binding.navigationView.setNavigationItemSelectedListener(this);
      final View navHeaderView = this.binding.navigationView.getHeaderView(0);
      final MenuItemBinding navHeader = MenuItemBinding.bind(navHeaderView);
      this.binding.headerSubtitle.setText(this.getCoreDataSource().getAppLabel());
      // The title shows the current year.
      this.binding.headerTitle.setText(this.getString(MenuStringResources.currentYearLabel, Calendar.getInstance().get(Calendar.YEAR)));
      Device currentDevice = this.getCoreDataSource().getCurrentDevice();
      Intrinsics.checkNotNull(currentDevice);
      this.device = currentDevice;
      navHeader.titleView.setText(this.device.getName());
      navHeader.subtitleView.setText(this.device.getRif());
      navHeader.iconStart.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            MenuActivity.this.onBackPressed();
         }
      });
      // Bank type "1" titles the toolbar with the bank name and any other type with the RIF;
      // String.valueOf shows a null value as the text "null".
      if (Intrinsics.areEqual(this.device.getBankType(), "1")) {
         Toolbar toolbar = this.binding.toolbar;
         String bankName = this.device.getBankName();
         toolbar.setTitle(String.valueOf(bankName));
      } else {
         Toolbar toolbar = this.binding.toolbar;
         String rif = this.device.getRif();
         toolbar.setTitle(String.valueOf(rif));
      }

      // The footer label shows the device serial and opens the same parameters screen as the
      // drawer's parameters item.
      TextView footerRow = this.binding.navContent.label;
      footerRow.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ActivityExtensionsKt.startActivityFromContext(MenuActivity.this, ParametersMenuActivity.class);
         }
      });
      int serialLabel = MenuStringResources.serialLabel;
      Object[] formatArgs = new Object[1];
      formatArgs[0] = this.device.getSerial();
      footerRow.setText(this.getString(serialLabel, formatArgs));
      // Registered here rather than in observeMposStatus; both observers exist only when
      // initialize runs.
      this.getViewModel().getManagementStatus().observe(this, status -> this.handleInitStatus(status));
   }

   /**
    * Shows management progress: a connecting dialog on start, a toast on success and an error
    * dialog on failure. Other statuses, null included, match no branch and are ignored.
    * MANAGEMENT_START replaces the dialog field without dismissing the previous dialog.
    */
   private final void handleInitStatus(MPOSStatus status) {
      if (status == MPOSStatus.MANAGEMENT_START) {
         DialogConfirm connectingDialog = DialogConfirm.Companion.create(DialogContent.CONNECTING);
         this.dialog = connectingDialog;
         if (connectingDialog == null) {
            return;
         }

         connectingDialog.show(this.getSupportFragmentManager(), "DialogRefactor");
      } else {
         if (status == MPOSStatus.MANAGEMENT_SUCCESS) {
            if (this.dialog != null) {
               this.dialog.dismiss();
            }

            DialogToastKt.makeResourceToast$default(this, MenuStringResources.managementSuccessTitle, MenuStringResources.managementSuccessMessage, DialogType.SUCCESS, 0, 0, 0, 56, null);
         } else if (status == MPOSStatus.MANAGEMENT_ERROR) {
            if (this.dialog != null) {
               this.dialog.dismiss();
            }

            // "TO" marks a communication timeout
            DialogConfirm errorDialog = Intrinsics.areEqual(status.getDescription(), "TO") ? DialogConfirm.Companion.create(DialogContent.COMUNICATION_ERROR) : DialogConfirm.Companion.create(DialogContent.ERROR_STATUS, null, this.getString(MenuStringResources.errorStatusMessage, status.getDescription()));
            this.dialog = errorDialog;
            if (errorDialog == null) {
               return;
            }

            errorDialog.show(this.getSupportFragmentManager(), "DialogRefactor");
         }
      }

   }

   public final LocalDataSource getCoreDataSource() {
      return this.coreDataSource;
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == MenuIds.parametersItemId) {
         ActivityExtensionsKt.startActivityFromContext(this, ParametersMenuActivity.class);
      } else if (itemId == MenuIds.managementErrorItemId) {
         ActivityExtensionsKt.startActivityFromContext(this, ManagementErrorReportActivity.class);
      } else if (itemId == MenuIds.paymentManagementItemId) {
         ActivityExtensionsKt.startActivityFromContext(this, PaymentManagementActivity.class);
      } else if (itemId == MenuIds.managementItemId) {
         // Starts management in the view model with argument 0; handleInitStatus reacts to
         // whatever management statuses the observer then receives.
         this.getViewModel().management(0);
      } else if (itemId == MenuIds.registrationItemId) {
         Bundle extras = new Bundle();
         extras.putInt("step", 20);
         ActivityExtensionsKt.startActivityWithExtras(this, RegistrationActivity.class, extras);
      } else if (itemId == MenuIds.closeSessionItemId) {
         // Drawer logout: on confirm the view model session ends and authentication opens. The
         // toolbar's close option in onOptionsItemSelected only finishes this activity.
         this.dialog = DialogConfirm.Companion.create(DialogContent.CLOSE_SESSION, null, null, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
               MenuActivity.this.getViewModel().finish();
               ActivityExtensionsKt.startActivityWithExtrasAndFinish(MenuActivity.this, AuthenticationActivity.class, null);
               return Unit.INSTANCE;
            }
         });
         DialogConfirm closeDialog = this.dialog;
         if (closeDialog != null) {
            closeDialog.show(this.getSupportFragmentManager(), "DialogRefactor");
         }
      }

      // 8388611 is Gravity.START
      this.binding.drawer.closeDrawer(8388611);
      return true;
   }

   @Override
   public void onBackPressed() {
      if (this.binding.drawer.isDrawerOpen(8388611)) {
         this.binding.drawer.closeDrawer(8388611);
      } else {
         super.onBackPressed();
      }

   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      this.drawerListener.onConfigurationChanged(newConfig);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = MenuDrawerBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      this.setSupportActionBar(this.binding.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      Intrinsics.checkNotNull(actionBar);
      actionBar.setHomeButtonEnabled(true);
      actionBar = this.getSupportActionBar();
      Intrinsics.checkNotNull(actionBar);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar = this.getSupportActionBar();
      Intrinsics.checkNotNull(actionBar);
      actionBar.setDisplayShowTitleEnabled(false);
      if (this.ensureAuthenticated()) {
         this.initialize();
      }

      this.hideRegistrationItem();
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater menuInflater = this.getMenuInflater();
      menuInflater.inflate(MenuStyleIds.menuStyle, menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      if (item.getItemId() == android.R.id.home) {
         if (this.binding.drawer.isDrawerOpen(8388611)) {
            this.binding.drawer.closeDrawer(8388611);
         } else {
            this.binding.drawer.openDrawer(8388611);
         }

         handled = true;
      } else if (item.getItemId() == MenuIds.closeSessionOptionId) {
         this.dialog = DialogConfirm.Companion.create(DialogContent.CLOSE_SESSION, null, null, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
               MenuActivity.this.finish();
               return Unit.INSTANCE;
            }
         });
         DialogConfirm closeDialog = this.dialog;
         if (closeDialog != null) {
            closeDialog.show(this.getSupportFragmentManager(), "DialogRefactor");
         }

         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   @Override
   protected void onPause() {
      // A dialog that is no longer added is dropped on pause. One still showing is kept, so
      // statuses after resuming can update or dismiss it.
      if (this.dialog != null && !this.dialog.isAdded()) {
         this.dialog = null;
      }
      super.onPause();
   }

   @Override
   protected void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      // Synced after restore so the toggle icon matches the drawer state. There is no toggle when
      // the session check has already sent the user to authentication.
      if (this.drawerListener != null) {
         this.drawerListener.syncState();
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.ensureAuthenticated();
   }
}
