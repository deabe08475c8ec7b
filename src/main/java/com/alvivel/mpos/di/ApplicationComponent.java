package com.alvivel.mpos.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.alvivel.core.authentication.presentation.AuthenticationActivity;
import com.alvivel.core.authentication.presentation.AuthenticationActivityInjector;
import com.alvivel.core.authentication.presentation.AuthenticationViewModel;
import com.alvivel.core.authentication.presentation.AuthenticationViewModelKey;
import com.alvivel.core.management.presentation.ManagementActViewModel;
import com.alvivel.core.management.presentation.ManagementErrorReportActivity;
import com.alvivel.core.management.presentation.PaymentManagementActivity;
import com.alvivel.core.management.presentation.ViewModelKeyProvider;
import com.alvivel.core.management.presentation.fragments.PaymentFragment;
import com.alvivel.core.management.presentation.fragments.SelectOptionFragment;
import com.alvivel.core.management.presentation.fragments.SelectOptionFragmentInjector;
import com.alvivel.core.management.presentation.fragments.StartReportFragment;
import com.alvivel.core.menu.annulment.presentation.AnnulmentActivity;
import com.alvivel.core.menu.annulment.presentation.AnnulmentActivityInjector;
import com.alvivel.core.menu.annulment.presentation.AnnulmentViewModel;
import com.alvivel.core.menu.annulment.presentation.AnnulmentViewModelKey;
import com.alvivel.core.menu.annulment.presentation.fragment.AnnulmentFragment;
import com.alvivel.core.menu.annulment.presentation.fragment.IdFragment;
import com.alvivel.core.menu.batches.presentation.BatchesActivity;
import com.alvivel.core.menu.batches.presentation.BatchesFragment;
import com.alvivel.core.menu.batches.presentation.BatchesViewModel;
import com.alvivel.core.menu.batches.presentation.BatchesViewModelKeyProvider;
import com.alvivel.core.menu.closure.presentation.ClosureMenuActivity;
import com.alvivel.core.menu.closure.presentation.ClosureMenuViewModel;
import com.alvivel.core.menu.closure.presentation.ClosureMenuViewModelKeyProvider;
import com.alvivel.core.menu.closure.presentation.fragment.ClosureFragment;
import com.alvivel.core.menu.parameteres.presentation.ActivityFieldInjector;
import com.alvivel.core.menu.parameteres.presentation.ParametersMenuActivity;
import com.alvivel.core.menu.parameteres.presentation.ParametersMenuViewModel;
import com.alvivel.core.menu.parameteres.presentation.ViewModelClassNameProvider;
import com.alvivel.core.menu.presentation.MenuActivity;
import com.alvivel.core.menu.presentation.MenuActivityInjections;
import com.alvivel.core.menu.presentation.MenuViewModel;
import com.alvivel.core.menu.presentation.MenuViewModelKeyProvider;
import com.alvivel.core.menu.purchase.presentation.PurchaseMenuActivity;
import com.alvivel.core.menu.purchase.presentation.PurchaseMenuActivityInjections;
import com.alvivel.core.menu.purchase.presentation.PurchaseViewModel;
import com.alvivel.core.menu.purchase.presentation.PurchaseViewModelKeyModule;
import com.alvivel.core.menu.purchase.presentation.fragment.AccountTypeFragment;
import com.alvivel.core.menu.purchase.presentation.fragment.LoadingFragment;
import com.alvivel.core.menu.purchase.presentation.fragment.PurchaseFragment;
import com.alvivel.core.menu.report.presentation.ReportLast10TransactionsMenuActivity;
import com.alvivel.core.menu.report.presentation.ReportLastTransactionMenuActivity;
import com.alvivel.core.menu.report.presentation.ReportTransactionViewModel;
import com.alvivel.core.menu.report.presentation.ReportViewModelKeyProvider;
import com.alvivel.core.menu.report.presentation.fragment.ReportLast10TransactionsFragment;
import com.alvivel.core.registration.presentation.RegistrationActivity;
import com.alvivel.core.registration.presentation.RegistrationViewModel;
import com.alvivel.core.registration.presentation.RegistrationViewModelKeyProvider;
import com.alvivel.core.registration.presentation.fragment.ConfirmationFragment;
import com.alvivel.core.registration.presentation.fragment.ConfirmationFragmentInjection;
import com.alvivel.core.registration.presentation.fragment.LastStepFragment;
import com.alvivel.core.registration.presentation.fragment.LastStepFragmentInjection;
import com.alvivel.core.registration.presentation.fragment.PlaceInfoFragment;
import com.alvivel.core.registration.presentation.fragment.PlaceInfoFragmentInjection;
import com.alvivel.core.registration.presentation.fragment.ProgressFragment;
import com.alvivel.core.registration.presentation.fragment.RegistrationFragment;
import com.alvivel.core.splash.screen.presentation.SplashScreenActivity;
import com.alvivel.core.splash.screen.presentation.SplashScreenInjections;
import com.alvivel.core.transaction.presentation.TransactionActivity;
import com.alvivel.core.transaction.presentation.TransactionViewModel;
import com.alvivel.core.transaction.presentation.TransactionViewModelKey;
import com.alvivel.core.user.framework.worker.DeviceRestartEvent;
import com.alvivel.core.user.framework.worker.DeviceRestartEventMembersInjector;
import com.alvivel.core.user.framework.worker.LoginWorkerFactory;
import com.alvivel.mpos.bb.di.module.ApiModule_ProvideCoreApiServiceFactory;
import com.alvivel.mpos.bb.di.module.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.alvivel.mpos.bb.di.module.ApiModule_ProvideManagementApiServiceFactory;
import com.alvivel.mpos.bb.di.module.ApiModule_ProvideOkHttpClientFactory;
import com.alvivel.mpos.bb.di.module.ApiModule_ProvideRegistrationApiServiceFactory;
import com.alvivel.mpos.bb.di.module.ApiModule_ProvideRetrofitFactory;
import com.alvivel.mpos.bb.di.module.ApiModule_ProvideRetrofitWithRxFactory;
import com.alvivel.mpos.bb.di.module.ApiModule_ProvideTransactionApiServiceFactory;
import com.alvivel.mpos.bb.di.module.ApiModule_ProvideTransactionBBPOSApiServiceFactory;
import com.alvivel.mpos.bb.di.module.ApiModule_ProvideUserApiServiceFactory;
import com.alvivel.mpos.bb.di.module.ApiModule_ProvideUserInterceptorFactory;

import h.a0;

import java.util.Map;
import java.util.Set;

import k.u;

import app.device.repository.DeviceRepositoryImpl;
import app.device.repository.RemoteDeviceSource;
import app.device.usecase.GetDeviceBySerialUseCase;
import app.device.usecase.GetDeviceUseCase;
import lib.mpos.core.domain.repository.CoreRepository;
import app.di.StorageModule;
import app.di.StorageProvider;
import app.storage.SecureStorage;
import app.network.api.CoreApiDataSourceImp;
import app.network.api.DeviceApi;
import app.remote.ManagementApi;
import app.remote.ManagementRepositoryImpl;
import app.remote.MposStatusApi;
import app.management.datasource.ManagementDataSourceImp;
import app.management.datasource.api.ManagementApiDataSourceImp;
import app.management.datasource.api.ManagementService;
import app.usecase.DebtUseCase;
import app.usecase.DeviceFixUseCase;
import app.usecase.MposStatusUseCase;
import app.usecase.PaymentUseCase;
import app.repository.ManagementRepository;
import app.mpos.device.MposDeviceRepository;
import app.mpos.device.MposDeviceSource;
import lib.mpos.core.mpos.device.navigation.NavigationController;
import app.mpos.bb.MposProvider;
import app.mpos.data.LazyMposProvider;
import app.mpos.data.MposDeviceAdapter;
import app.emv.tlv.MposUtil;
import app.mpos.data.api.PaymentService;
import app.mpos.usecase.ObserveAccountStatusUseCase;
import app.mpos.usecase.ObserveConnectionStatusUseCase;
import app.mpos.usecase.ObserveDataStatusUseCase;
import app.mpos.usecase.ObserveDeviceStatusUseCase;
import app.mpos.usecase.ObserveReaderStatusUseCase;
import app.mpos.usecase.ObserveTransactionStatusUseCase;
import app.mpos.repository.MposRepository;
import app.registration.datasource.RegistrationRepositoryImpl;
import lib.mpos.core.registration.framework.remote.RegistrationApi;
import app.registration.api.RegistrationApiDataSourceImp;
import app.registration.usecase.GetRegistrationParamsUseCase;
import app.registration.usecase.GetRegistrationStatesUseCase;
import app.registration.usecase.RegisterMarriageUseCase;
import app.registration.usecase.RegisterPaymentUseCase;
import app.registration.usecase.RegisterUserUseCase;
import app.transaction.datasource.TransactionApiDataSource;
import app.transaction.datasource.TransactionRepositoryImpl;
import app.transaction.api.TransactionApi;
import app.transaction.api.TransactionApiDataSourceImp;
import app.transaction.usecase.GetBatchSummariesUseCase;
import app.transaction.usecase.GetBatchesUseCase;
import app.transaction.usecase.GetTransactionsByCardUseCase;
import app.transaction.usecase.GetTransactionsUseCase;
import app.transaction.repository.TransactionRepository;
import lib.mpos.core.user.data.ClosureRepositoryImp;
import lib.mpos.core.user.data.UserApiDataSource;
import lib.mpos.core.user.framework.remote.UserApiDataSourceImp;
import lib.mpos.core.user.framework.remote.UserApiService;
import lib.mpos.core.user.framework.remote.UserInterceptor;
import lib.mpos.core.user.usecases.GetClosureUseCase;
import lib.mpos.core.user.usecases.GetProfileUseCase;
import lib.mpos.core.user.usecases.repository.ClosureRepository;

/**
 * Application-wide object graph. Each volatile Object field caches one binding for the component's
 * lifetime. The field names do not match what the fields hold, so go by the getter that reads and
 * writes each one. Every field must be read and written by exactly one getter; a second getter
 * sharing a field would receive the other getter's object and fail its cast.
 */
public final class ApplicationComponent extends BaseReceiver {
  private final StorageModule applicationModule;

  private final e.a.b.c.d.a contextModule;

  /**
   * Each field starts with its own freshly created e.b.d_2, and that instance is also the lock
   * object for its binding, so no two bindings share a lock.
   */
  private volatile Object storage = new e.b.d_2();

  private volatile Object serializer = new e.b.d_2();

  private volatile Object keyStore = new e.b.d_2();

  private volatile Object authService = new e.b.d_2();

  private volatile Object networkClient = new e.b.d_2();

  private volatile Object cardReaderService = new e.b.d_2();

  private volatile Object registrationRepository = new e.b.d_2();

  private volatile Object apiClient = new e.b.d_2();

  private volatile Object printerService = new e.b.d_2();

  private volatile Object transactionStore = new e.b.d_2();

  private volatile Object receiptFormatter = new e.b.d_2();

  private volatile Object reportRepository = new e.b.d_2();

  private volatile Object viewModelFactory = new e.b.d_2();

  private volatile Object preferences = new e.b.d_2();

  private volatile Object deviceRepository = new e.b.d_2();

  private volatile Object closureRepository = new e.b.d_2();

  private volatile Object paymentApi = new e.b.d_2();

  private volatile Object sessionManager = new e.b.d_2();

  private volatile Object userRepository = new e.b.d_2();

  private volatile Object batchesDao = new e.b.d_2();

  private volatile Object database = new e.b.d_2();

  private volatile Object purchaseRepository = new e.b.d_2();

  private volatile Object transactionRepository = new e.b.d_2();

  /**
   * Only Builder.build calls this. Nothing is created here; every binding is built on its first
   * request.
   */
  private ApplicationComponent(e.a.b.c.d.a contextModuleParam,
      StorageModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.contextModule = contextModuleParam;
  }

  // Scoped bindings start as a sentinel and are created once under a double-checked lock.
  private MposDeviceSource getPreferences() {
    Object local = preferences;
    if (local instanceof e.b.d_2) {
      // The lock is the instance read just above. Once the field has been replaced, later callers
      // skip the lock entirely.
      synchronized (local) {
        // Re-read under the lock, because another thread may have finished creation while this one
        // waited. The field being volatile makes that write visible before the cast below.
        local = preferences;
        if (local instanceof e.b.d_2) {
          // Creation runs while this binding's lock is held, and it takes the locks of its
          // dependencies in turn. The dependency graph must therefore stay acyclic: a dependency
          // that led back here would, on the same thread, still find an e.b.d_2 in the field and
          // recurse without end.
          local = createPreferences();
          preferences = e.b.b_2.a(preferences, local);
        }
      }
    }
    return (MposDeviceSource) local;
  }

  private MposDeviceAdapter createPreferences(
      ) {
    // Wraps the single instance from getUserRepository, so this source and the activities injected
    // with getUserRepository share one provider.
    return new MposDeviceAdapter(getUserRepository());
  }

  private MposRepository getDeviceRepository() {
    // Backed by deviceRepository. Every Observe*UseCase built for a view model wraps this same
    // instance.
    Object local = deviceRepository;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = deviceRepository;
        if (local instanceof e.b.d_2) {
          local = createDeviceRepository();
          deviceRepository = e.b.b_2.a(deviceRepository, local);
        }
      }
    }
    return (MposRepository) local;
  }

  private MposDeviceRepository createDeviceRepository() {
    return new MposDeviceRepository(getStorage(), getPreferences());
  }

  private LazyMposProvider getUserRepository() {
    // Backed by transactionStore, despite the method name. It holds the MposProvider from
    // createTransactionRepositoryImpl, which is shared by the annulment, authentication, purchase
    // and splash activities and by MenuViewModel.
    Object local = transactionStore;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = transactionStore;
        if (local instanceof e.b.d_2) {
          local = createTransactionRepositoryImpl();
          transactionStore = e.b.b_2.a(transactionStore, local);
        }
      }
    }
    return (LazyMposProvider) local;
  }

  private MposUtil createRegistrationSource() {
    // Not cached: each call builds a new MposUtil. It is reached only from
    // createPurchaseRepository and createTransactionRepositoryImpl, and both of those results are
    // cached, so at most two instances exist.
    return new MposUtil(e.a.b.c.d.c_2.a(contextModule), getStorage(), getPaymentApi());
  }

  private ManagementApi getDatabase() {
    // Backed by database. It holds a ManagementApiDataSourceImp over the cached ManagementService.
    Object local = database;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = database;
        if (local instanceof e.b.d_2) {
          local = createDatabaseRepository();
          database = e.b.b_2.a(database, local);
        }
      }
    }
    return (ManagementApi) local;
  }

  private ManagementApiDataSourceImp createDatabaseRepository() {
    return new ManagementApiDataSourceImp(getBatchesDao());
  }

  private ManagementService getBatchesDao() {
    // Backed by batchesDao. It is built on the client from getNetworkClient, not the one from
    // getApiClient.
    Object local = batchesDao;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = batchesDao;
        if (local instanceof e.b.d_2) {
          local = ApiModule_ProvideManagementApiServiceFactory.provide(getNetworkClient());
          batchesDao = e.b.b_2.a(batchesDao, local);
        }
      }
    }
    return (ManagementService) local;
  }

  private MposStatusApi getPurchaseRepository() {
    // Backed by purchaseRepository. It holds a ManagementDataSourceImp over its own MposUtil.
    Object local = purchaseRepository;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = purchaseRepository;
        if (local instanceof e.b.d_2) {
          local = createPurchaseRepository();
          purchaseRepository = e.b.b_2.a(purchaseRepository, local);
        }
      }
    }
    return (MposStatusApi) local;
  }

  private ManagementDataSourceImp createPurchaseRepository() {
    return new ManagementDataSourceImp(createRegistrationSource());
  }

  private ManagementRepository getTransactionRepository() {
    // Backed by transactionRepository. The Debt, DeviceFix, Payment and MposStatus use cases all
    // wrap this one instance.
    Object local = transactionRepository;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = transactionRepository;
        if (local instanceof e.b.d_2) {
          local = createTransactionRepository();
          transactionRepository = e.b.b_2.a(transactionRepository, local);
        }
      }
    }
    return (ManagementRepository) local;
  }

  private ManagementRepositoryImpl createTransactionRepository() {
    return new ManagementRepositoryImpl(getStorage(), getDatabase(), getPurchaseRepository());
  }

  private a0 getRetrofit() {
    // Backed by authService. It is built from the logging interceptor from getAuthService and the
    // UserInterceptor from getKeyStore. Both u clients are built on this same instance.
    Object local = authService;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = authService;
        if (local instanceof e.b.d_2) {
          local = ApiModule_ProvideOkHttpClientFactory.provide(getAuthService(), getKeyStore());
          authService = e.b.b_2.a(authService, local);
        }
      }
    }
    return (a0) local;
  }

  private RegistrationApiDataSourceImp createReportClient() {
    // Nothing on this path is cached. Each getReportRepository call builds a new
    // RegistrationRepositoryImpl, a new RegistrationApiDataSourceImp and a new RegistrationApi
    // service; only the client from getNetworkClient is shared.
    return new RegistrationApiDataSourceImp(createReportApi());
  }

  private RegistrationApi createReportApi() {
    return ApiModule_ProvideRegistrationApiServiceFactory.provide(getNetworkClient());
  }

  private RegistrationRepositoryImpl getReportRepository() {
    // createRegistrationViewModel reaches this through five use cases, so one
    // RegistrationViewModel holds five separate repositories and five services.
    return new RegistrationRepositoryImpl(createReportClient(), getStorage());
  }

  private TransactionApiDataSource getTransactionApiDataSource() {
    // Backed by reportRepository.
    Object local = reportRepository;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = reportRepository;
        if (local instanceof e.b.d_2) {
          local = createReportDao();
          reportRepository = e.b.b_2.a(reportRepository, local);
        }
      }
    }
    return (TransactionApiDataSource) local;
  }

  private TransactionApiDataSourceImp createReportDao() {
    return new TransactionApiDataSourceImp(createReportStore());
  }

  private TransactionApi createReportStore() {
    // Backed by receiptFormatter and cached, despite the create prefix.
    Object local = receiptFormatter;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = receiptFormatter;
        if (local instanceof e.b.d_2) {
          local = ApiModule_ProvideTransactionApiServiceFactory.provide(getNetworkClient());
          receiptFormatter = e.b.b_2.a(receiptFormatter, local);
        }
      }
    }
    return (TransactionApi) local;
  }

  private PaymentService getPaymentApi() {
    // Backed by printerService. It is the only service built on the client from getApiClient.
    Object local = printerService;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = printerService;
        if (local instanceof e.b.d_2) {
          local = ApiModule_ProvideTransactionBBPOSApiServiceFactory.provide(getApiClient());
          printerService = e.b.b_2.a(printerService, local);
        }
      }
    }
    return (PaymentService) local;
  }

  private TransactionRepository getViewModelFactory() {
    // Backed by viewModelFactory. The GetTransactions, GetTransactionsByCard, GetBatches and
    // GetBatchSummaries use cases all share this instance.
    Object local = viewModelFactory;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = viewModelFactory;
        if (local instanceof e.b.d_2) {
          local = createViewModelFactory();
          viewModelFactory = e.b.b_2.a(viewModelFactory, local);
        }
      }
    }
    return (TransactionRepository) local;
  }

  private TransactionRepositoryImpl createViewModelFactory() {
    return new TransactionRepositoryImpl(getTransactionApiDataSource(), getStorage());
  }

  private UserApiDataSource getSessionManager() {
    // Backed by registrationRepository. Shared by ClosureRepositoryImp and by every
    // LoginWorkerFactory.
    Object local = registrationRepository;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = registrationRepository;
        if (local instanceof e.b.d_2) {
          local = createSessionManager();
          registrationRepository = e.b.b_2.a(registrationRepository, local);
        }
      }
    }
    return (UserApiDataSource) local;
  }

  private UserApiDataSourceImp createSessionManager(
      ) {
    return new UserApiDataSourceImp(createSessionStore());
  }

  private UserApiService createSessionStore() {
    // Backed by cardReaderService and cached, despite the create prefix.
    Object local = cardReaderService;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = cardReaderService;
        if (local instanceof e.b.d_2) {
          local = ApiModule_ProvideUserApiServiceFactory.provide(getNetworkClient());
          cardReaderService = e.b.b_2.a(cardReaderService, local);
        }
      }
    }
    return (UserApiService) local;
  }

  private UserInterceptor getKeyStore() {
    // Backed by keyStore and built from getStorage. getRetrofit needs it, so storage exists before
    // any HTTP client does.
    Object local = keyStore;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = keyStore;
        if (local instanceof e.b.d_2) {
          local = ApiModule_ProvideUserInterceptorFactory.provide(getStorage());
          keyStore = e.b.b_2.a(keyStore, local);
        }
      }
    }
    return (UserInterceptor) local;
  }

  private ClosureRepository getClosureRepository() {
    // Backed by closureRepository. It feeds both GetProfileUseCase and GetClosureUseCase.
    Object local = closureRepository;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = closureRepository;
        if (local instanceof e.b.d_2) {
          local = createClosureRepository();
          closureRepository = e.b.b_2.a(closureRepository, local);
        }
      }
    }
    return (ClosureRepository) local;
  }

  private ClosureRepositoryImp createClosureRepository() {
    return new ClosureRepositoryImp(getSessionManager(), getStorage());
  }

  private LoginWorkerFactory createUserWorker() {
    // Not cached: each injectApplication call gets a new factory over the shared storage and user
    // data source.
    return new LoginWorkerFactory(getStorage(), getSessionManager());
  }

  private u getNetworkClient() {
    // Backed by networkClient. The management, transaction, user, device and registration services
    // are all built on it.
    Object local = networkClient;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = networkClient;
        if (local instanceof e.b.d_2) {
          local = ApiModule_ProvideRetrofitFactory.provide(getRetrofit());
          networkClient = e.b.b_2.a(networkClient, local);
        }
      }
    }
    return (u) local;
  }

  private u getApiClient() {
    // Backed by apiClient. It is built from the same getRetrofit instance as getNetworkClient, but
    // through ApiModule_ProvideRetrofitWithRxFactory.
    Object local = apiClient;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = apiClient;
        if (local instanceof e.b.d_2) {
          local = ApiModule_ProvideRetrofitWithRxFactory.provide(getRetrofit());
          apiClient = e.b.b_2.a(apiClient, local);
        }
      }
    }
    return (u) local;
  }

  private MposProvider createTransactionRepositoryImpl() {
    // Each call builds its own MposUtil. Only getUserRepository calls this, so it runs once per
    // component.
    return new MposProvider(e.a.b.c.d.c_2.a(contextModule), getStorage(), createRegistrationSource());
  }

  public static Builder builder() {
    return new Builder();
  }

  private RemoteDeviceSource getSerializer() {
    // Backed by sessionManager.
    Object local = sessionManager;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = sessionManager;
        if (local instanceof e.b.d_2) {
          local = createSerializer();
          sessionManager = e.b.b_2.a(sessionManager, local);
        }
      }
    }
    return (RemoteDeviceSource) local;
  }

  private CoreApiDataSourceImp createSerializer() {
    return new CoreApiDataSourceImp(createSerializerClient());
  }

  private DeviceApi createSerializerClient() {
    // Backed by paymentApi and cached, despite the create prefix.
    Object local = paymentApi;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = paymentApi;
        if (local instanceof e.b.d_2) {
          local = ApiModule_ProvideCoreApiServiceFactory.provide(getNetworkClient());
          paymentApi = e.b.b_2.a(paymentApi, local);
        }
      }
    }
    return (DeviceApi) local;
  }

  private CoreRepository getCardReaderService() {
    // Backed by userRepository. Both GetDeviceBySerialUseCase and GetDeviceUseCase wrap this
    // instance.
    Object local = userRepository;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = userRepository;
        if (local instanceof e.b.d_2) {
          local = createCardReaderService();
          userRepository = e.b.b_2.a(userRepository, local);
        }
      }
    }
    return (CoreRepository) local;
  }

  private DeviceRepositoryImpl createCardReaderService() {
    return new DeviceRepositoryImpl(getStorage(), getSerializer());
  }

  private SecureStorage getStorage() {
    // Root binding that most of the graph depends on, built from applicationModule and
    // contextModule. Everything injected with getStorage receives this one object.
    Object local = storage;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = storage;
        if (local instanceof e.b.d_2) {
          local = StorageProvider.provide(applicationModule, e.a.b.c.d.c_2.a(contextModule));
          storage = e.b.b_2.a(storage, local);
        }
      }
    }
    return (SecureStorage) local;
  }

  private h.j0.a getAuthService() {
    // Backed by serializer. The factory takes no arguments, so this binding has no dependencies of
    // its own.
    Object local = serializer;
    if (local instanceof e.b.d_2) {
      synchronized (local) {
        local = serializer;
        if (local instanceof e.b.d_2) {
          local = ApiModule_ProvideHttpLoggingInterceptorFactory.provide();
          serializer = e.b.b_2.a(serializer, local);
        }
      }
    }
    return (h.j0.a) local;
  }

  private BBPOSApplication injectApplication(BBPOSApplication instance) {
    // The application receives the same SecureStorage as every other consumer. The worker factory,
    // however, is new on each call.
    BBPOSApplicationMembersInjector.injectCoreDataSource(instance, getStorage());
    BBPOSApplicationMembersInjector.injectWorkerFactory(instance, createUserWorker());
    return instance;
  }

  private DeviceRestartEvent injectRestartEvent(DeviceRestartEvent instance) {
    DeviceRestartEventMembersInjector.injectCoreDataSource(instance, getStorage());
    return instance;
  }

  @Override
  public void inject(DeviceRestartEvent broadcastReceiver) {
    injectRestartEvent(broadcastReceiver);
  }

  @Override
  public void inject(BBPOSApplication application) {
    injectApplication(application);
  }

  @Override
  public e.a.b.c.b.b_2 activityRetainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  public static final class Builder {
    /**
     * Only build assigns applicationModule, so every build creates a new StorageModule.
     * contextModule must be set through its setter before build.
     */
    private StorageModule applicationModule;

    private e.a.b.c.d.a contextModule;

    private Builder() {
    }

    public Builder contextModule(e.a.b.c.d.a contextModule) {
      this.contextModule = e.b.e_2.b(contextModule);
      return this;
    }

    public BaseReceiver build() {
      e.b.e_2.a(contextModule, e.a.b.c.d.a.class);
      if (applicationModule == null) {
        this.applicationModule = new StorageModule();
      }
      return new ApplicationComponent(contextModule, applicationModule);
    }
  }

  /**
   * Each call returns a new ActivityRetainedImpl with its own cached manager.
   */
  private final class ActivityRetainedCBuilder implements e.a.b.c.b.b_2 {
    @Override
    public BaseViewModel a() {
      return new ActivityRetainedImpl();
    }
  }

  private final class ActivityRetainedImpl extends BaseViewModel {
    private volatile Object activityRetainedManager = new e.b.d_2();

    private Object getActivityRetainedManager() {
      // Same double-checked creation as the component fields, cached once per
      // ActivityRetainedImpl.
      Object local = activityRetainedManager;
      if (local instanceof e.b.d_2) {
        synchronized (local) {
          local = activityRetainedManager;
          if (local instanceof e.b.d_2) {
            local = dagger.hilt.android.internal.managers.c_2.a();
            activityRetainedManager = e.b.b_2.a(activityRetainedManager, local);
          }
        }
      }
      return local;
    }

    @Override
    public e.a.b.c.b.a activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public e.a.b.a getActivityComponent() {
      return (e.a.b.a) getActivityRetainedManager();
    }

    private final class ActivityCBuilder implements e.a.b.c.b.a {
      private Activity activity;

      @Override
      public ActivityCBuilder b(Activity activity0) {
        this.activity = e.b.e_2.b(activity0);
        return this;
      }

      @Override
      public BasePresenter a() {
        e.b.e_2.a(activity, Activity.class);
        return new ActivityImpl(activity);
      }
    }

    /**
     * Per-activity graph. Its inject methods draw from the enclosing ApplicationComponent, so all
     * activities share the application-wide storage and the getUserRepository instance.
     */
    private final class ActivityImpl extends BasePresenter {
      private ActivityImpl(Activity activity) {

      }

      private NavigationController provideNavigationController() {
        // Not cached: each splash injection gets a new NavigationController.
        return new NavigationController(e.a.b.c.d.c_2.a(contextModule));
      }

      private AnnulmentActivity injectAnnulmentActivity(AnnulmentActivity instance) {
        AnnulmentActivityInjector.injectMposFactory(instance, getUserRepository());
        return instance;
      }

      private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
        AuthenticationActivityInjector.injectFactory(instance, getStorage());
        AuthenticationActivityInjector.injectRepository(instance, getUserRepository());
        return instance;
      }

      private MenuActivity injectMenuActivity(MenuActivity instance) {
        MenuActivityInjections.injectFactory(instance, getStorage());
        return instance;
      }

      private ParametersMenuActivity injectParametersMenuActivity(ParametersMenuActivity instance) {
        ActivityFieldInjector.injectCoreDataSource(instance, getStorage());
        return instance;
      }

      private PurchaseMenuActivity injectPurchaseMenuActivity(PurchaseMenuActivity instance) {
        PurchaseMenuActivityInjections.injectReader(instance, getUserRepository());
        PurchaseMenuActivityInjections.injectHandler(instance, getStorage());
        return instance;
      }

      private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
        SplashScreenInjections.injectPresenter(instance, getStorage());
        SplashScreenInjections.injectRepository(instance, getUserRepository());
        SplashScreenInjections.injectPermissionRequester(instance, provideNavigationController());
        return instance;
      }

      @Override
      public e.a.b.c.c.a.c_2 getViewModelComponent() {
        return e.a.b.c.c.b_2.a(e.a.b.c.d.b_2.a(contextModule), getActivityRetainedComponent(), new ViewModelCBuilder());
      }

      @Override
      public void onMenuActivity(MenuActivity menuActivity) {
        injectMenuActivity(menuActivity);
      }

      @Override
      public void onClosureMenuActivity(ClosureMenuActivity closureMenuActivity) {
      }

      @Override
      public void onManagementErrorReportActivity(
          ManagementErrorReportActivity managementErrorReportActivity) {
      }

      @Override
      public void onRegistrationActivity(RegistrationActivity registrationActivity) {
      }

      @Override
      public void onParametersMenuActivity(ParametersMenuActivity parametersMenuActivity) {
        injectParametersMenuActivity(parametersMenuActivity);
      }

      @Override
      public void onAuthenticationActivity(AuthenticationActivity authenticationActivity) {
        injectAuthenticationActivity(authenticationActivity);
      }

      @Override
      public void onBatchesActivity(BatchesActivity batchesActivity) {
      }

      @Override
      public void onReportLast10Activity(
          ReportLast10TransactionsMenuActivity reportLast10TransactionsMenuActivity) {
      }

      @Override
      public void onSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
        injectSplashScreenActivity(splashScreenActivity);
      }

      @Override
      public void onAnnulmentActivity(AnnulmentActivity annulmentActivity) {
        injectAnnulmentActivity(annulmentActivity);
      }

      @Override
      public void onPaymentManagementActivity(
          PaymentManagementActivity paymentManagementActivity) {
      }

      @Override
      public void onPurchaseMenuActivity(PurchaseMenuActivity purchaseMenuActivity) {
        injectPurchaseMenuActivity(purchaseMenuActivity);
      }

      @Override
      public void onTransactionActivity(TransactionActivity transactionActivity) {
      }

      @Override
      public e.a.b.c.b.c_2 getFragmentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public void onReportLastTransactionActivity(
          ReportLastTransactionMenuActivity reportLastTransactionMenuActivity) {
      }

      public Set<String> getActivityRetainedComponent() {
        // One key per view model, eleven in all, matching the eleven entries of getViewModelKeys.
        // Adding a view model means adding its key here, adding a map entry, and raising both
        // counts.
        return e.b.f_2.<String>c(11).a(AnnulmentViewModelKey.viewModelKey()).a(AuthenticationViewModelKey.viewModelKey()).a(BatchesViewModelKeyProvider.viewModelKey()).a(ClosureMenuViewModelKeyProvider.viewModelKey()).a(ViewModelKeyProvider.viewModelKey()).a(MenuViewModelKeyProvider.getKey()).a(ViewModelClassNameProvider.get()).a(PurchaseViewModelKeyModule.provideViewModelKey()).a(RegistrationViewModelKeyProvider.getKey()).a(ReportViewModelKeyProvider.viewModelKey()).a(TransactionViewModelKey.viewModelKey()).b();
      }

      private final class FragmentCBuilder implements e.a.b.c.b.c_2 {
        private Fragment fragment;

        @Override
        public BaseFragment a() {
          e.b.e_2.a(fragment, Fragment.class);
          return new FragmentImpl(fragment);
        }

        @Override
        public FragmentCBuilder b(Fragment fragment) {
          this.fragment = e.b.e_2.b(fragment);
          return this;
        }
      }

      /**
       * Fragment graph. The fragments it injects receive only the application-wide storage.
       */
      private final class FragmentImpl extends BaseFragment {
        private FragmentImpl(Fragment fragment) {

        }

        private ConfirmationFragment injectConfirmationFragment(ConfirmationFragment instance) {
          ConfirmationFragmentInjection.injectFactory(instance, getStorage());
          return instance;
        }

        private LastStepFragment injectLastStepFragment(LastStepFragment instance) {
          LastStepFragmentInjection.injectFactory(instance, getStorage());
          return instance;
        }

        private PlaceInfoFragment injectPlaceInfoFragment(PlaceInfoFragment instance) {
          PlaceInfoFragmentInjection.injectFactory(instance, getStorage());
          return instance;
        }

        private SelectOptionFragment injectSelectOptionFragment(SelectOptionFragment instance) {
          SelectOptionFragmentInjector.injectFactory(instance, getStorage());
          return instance;
        }

        @Override
        public e.a.b.c.c.a.c_2 getViewModelComponent() {
          // Fragments use the enclosing activity's view model component rather than one of their
          // own.
          return ActivityImpl.this.getViewModelComponent();
        }

        @Override
        public void onPurchaseLoadingFragment(LoadingFragment purchaseLoadingFragment) {
        }

        @Override
        public void onBatchesFragment(BatchesFragment batchesFragment) {
        }

        @Override
        public void onAccountTypeFragment(AccountTypeFragment accountTypeFragment) {
        }

        @Override
        public void onLastStepFragment(LastStepFragment lastStepFragment) {
          injectLastStepFragment(lastStepFragment);
        }

        @Override
        public void onConfirmationFragment(ConfirmationFragment confirmationFragment) {
          injectConfirmationFragment(confirmationFragment);
        }

        @Override
        public void onStartReportFragment(StartReportFragment startReportFragment) {
        }

        @Override
        public void onPurchaseFragment(PurchaseFragment purchaseFragment) {
        }

        @Override
        public void onSelectOptionFragment(SelectOptionFragment selectOptionFragment) {
          injectSelectOptionFragment(selectOptionFragment);
        }

        @Override
        public void onAnnulmentLoadingFragment(
            com.alvivel.core.menu.annulment.presentation.fragment.LoadingFragment loadingFragment) {
        }

        @Override
        public void onIdFragment(IdFragment idFragment) {
        }

        @Override
        public void onClosureLoadingFragment(
            com.alvivel.core.menu.closure.presentation.fragment.LoadingFragment loadingFragment) {
        }

        @Override
        public void onClosureFragment(ClosureFragment closureFragment) {
        }

        @Override
        public void onRegistrationFragment(RegistrationFragment registrationFragment) {
        }

        @Override
        public void onProgressFragment(ProgressFragment progressFragment) {
        }

        @Override
        public void onPaymentFragment(PaymentFragment paymentFragment) {
        }

        @Override
        public void onAnnulmentFragment(AnnulmentFragment annulmentFragment) {
        }

        @Override
        public void onReportLast10TransactionsFragment(
            ReportLast10TransactionsFragment reportLast10TransactionsFragment) {
        }

        @Override
        public void onPlaceInfoFragment(PlaceInfoFragment placeInfoFragment) {
          injectPlaceInfoFragment(placeInfoFragment);
        }
      }
    }

    private final class ViewModelCBuilder implements e.a.b.c.b.d_2 {
      private SavedStateHandle savedStateHandle;

      @Override
      public BaseDialog a() {
        e.b.e_2.a(savedStateHandle, SavedStateHandle.class);
        return new ViewModelImpl(savedStateHandle);
      }

      @Override
      public ViewModelCBuilder b(SavedStateHandle handle) {
        this.savedStateHandle = e.b.e_2.b(handle);
        return this;
      }
    }

    /**
     * View models are not cached here. Each provider get() builds a new view model, and its use
     * cases are new per view model, while the repositories they wrap are the component-wide
     * instances.
     */
    private final class ViewModelImpl extends BaseDialog {
      private volatile f.a.a<AnnulmentViewModel> annulmentProvider;

      private volatile f.a.a<AuthenticationViewModel> authenticationProvider;

      private volatile f.a.a<BatchesViewModel> batchesProvider;

      private volatile f.a.a<ClosureMenuViewModel> closureMenuProvider;

      private volatile f.a.a<ManagementActViewModel> managementProvider;

      private volatile f.a.a<MenuViewModel> menuProvider;

      private volatile f.a.a<ParametersMenuViewModel> parametersMenuProvider;

      private volatile f.a.a<PurchaseViewModel> purchaseProvider;

      private volatile f.a.a<RegistrationViewModel> registrationProvider;

      private volatile f.a.a<ReportTransactionViewModel> reportProvider;

      private volatile f.a.a<TransactionViewModel> transactionProvider;

      private ViewModelImpl(SavedStateHandle savedStateHandleParam) {

      }

      private DebtUseCase createDebtUseCase() {
        return new DebtUseCase(getTransactionRepository());
      }

      private GetDeviceBySerialUseCase createGetDeviceBySerialUseCase() {
        return new GetDeviceBySerialUseCase(getCardReaderService());
      }

      private DeviceFixUseCase createDeviceFixUseCase() {
        return new DeviceFixUseCase(getTransactionRepository());
      }

      private GetProfileUseCase createGetProfileUseCase() {
        return new GetProfileUseCase(getClosureRepository());
      }

      private GetRegistrationParamsUseCase createGetRegistrationParamsUseCase() {
        return new GetRegistrationParamsUseCase(getReportRepository());
      }

      private ObserveAccountStatusUseCase createObserveAccountStatusUseCase() {
        return new ObserveAccountStatusUseCase(getDeviceRepository());
      }

      private GetTransactionsUseCase createGetTransactionsUseCase() {
        return new GetTransactionsUseCase(getViewModelFactory());
      }

      private GetTransactionsByCardUseCase createGetTransactionsByCardUseCase() {
        return new GetTransactionsByCardUseCase(getViewModelFactory());
      }

      private ObserveDataStatusUseCase createObserveDataStatusUseCase() {
        return new ObserveDataStatusUseCase(getDeviceRepository());
      }

      private GetClosureUseCase createGetClosureUseCase() {
        return new GetClosureUseCase(getClosureRepository());
      }

      private ManagementActViewModel createManagementViewModel() {
        // All three use cases wrap the one ManagementRepository from getTransactionRepository.
        return new ManagementActViewModel(createDeviceFixUseCase(), createDebtUseCase(), createPaymentUseCase(), getStorage());
      }

      private f.a.a<ManagementActViewModel> managementViewModelProvider() {
        // No lock here. Concurrent callers may each create and store a provider, and any of them
        // builds the same view model, since a SwitchingProvider holds only its id.
        Object local = managementProvider;
        if (local == null) {
          // The id must equal the case in SwitchingProvider.get that builds this type. A mismatch
          // would hand back a different view model through the unchecked cast.
          local = new SwitchingProvider<ManagementActViewModel>(4);
          managementProvider = (f.a.a) local;
        }
        return (f.a.a) local;
      }

      private MposStatusUseCase createMposStatusUseCase() {
        return new MposStatusUseCase(getTransactionRepository());
      }

      private RegisterMarriageUseCase createRegisterMarriageUseCase() {
        return new RegisterMarriageUseCase(getReportRepository());
      }

      private MenuViewModel createMenuViewModel() {
        return new MenuViewModel(createMposStatusUseCase(), createObserveConnectionStatusUseCase(), getStorage(), createObserveDataStatusUseCase(), e.a.b.c.d.c_2.a(contextModule), getUserRepository());
      }

      private f.a.a<MenuViewModel> menuViewModelProvider() {
        Object local = menuProvider;
        if (local == null) {
          local = new SwitchingProvider<MenuViewModel>(5);
          menuProvider = (f.a.a) local;
        }
        return (f.a.a) local;
      }

      private ParametersMenuViewModel createParametersMenuViewModel() {
        return new ParametersMenuViewModel(createGetProfileUseCase());
      }

      private f.a.a<ParametersMenuViewModel> parametersMenuViewModelProvider() {
        Object local = parametersMenuProvider;
        if (local == null) {
          local = new SwitchingProvider<ParametersMenuViewModel>(6);
          parametersMenuProvider = (f.a.a) local;
        }
        return (f.a.a) local;
      }

      private PurchaseViewModel createPurchaseViewModel() {
        return new PurchaseViewModel(createObserveTransactionStatusUseCase(), createObserveAccountStatusUseCase(), createObserveReaderStatusUseCase(), getStorage());
      }

      private f.a.a<PurchaseViewModel> purchaseViewModelProvider() {
        Object local = purchaseProvider;
        if (local == null) {
          local = new SwitchingProvider<PurchaseViewModel>(7);
          purchaseProvider = (f.a.a) local;
        }
        return (f.a.a) local;
      }

      private ObserveDeviceStatusUseCase createObserveDeviceStatusUseCase() {
        return new ObserveDeviceStatusUseCase(getDeviceRepository());
      }

      private ObserveTransactionStatusUseCase createObserveTransactionStatusUseCase() {
        return new ObserveTransactionStatusUseCase(getDeviceRepository());
      }

      private RegisterPaymentUseCase createRegisterPaymentUseCase() {
        return new RegisterPaymentUseCase(getReportRepository());
      }

      private RegistrationViewModel createRegistrationViewModel() {
        // Five use cases, each with its own RegistrationRepositoryImpl from getReportRepository.
        return new RegistrationViewModel(createGetRegistrationParamsUseCase(), createGetRegistrationStatesUseCase(), createRegisterUserUseCase(), createRegisterPaymentUseCase(), createRegisterMarriageUseCase(), getStorage());
      }

      private f.a.a<RegistrationViewModel> registrationViewModelProvider() {
        Object local = registrationProvider;
        if (local == null) {
          local = new SwitchingProvider<RegistrationViewModel>(8);
          registrationProvider = (f.a.a) local;
        }
        return (f.a.a) local;
      }

      private ReportTransactionViewModel createReportViewModel() {
        return new ReportTransactionViewModel(createGetTransactionsUseCase(), createGetBatchSummariesUseCase(), createGetDeviceUseCase());
      }

      private f.a.a<ReportTransactionViewModel> reportViewModelProvider() {
        Object local = reportProvider;
        if (local == null) {
          local = new SwitchingProvider<ReportTransactionViewModel>(9);
          reportProvider = (f.a.a) local;
        }
        return (f.a.a) local;
      }

      private RegisterUserUseCase createRegisterUserUseCase() {
        return new RegisterUserUseCase(getReportRepository());
      }

      private PaymentUseCase createPaymentUseCase() {
        return new PaymentUseCase(getTransactionRepository());
      }

      private TransactionViewModel createTransactionViewModel() {
        return new TransactionViewModel(createGetTransactionsUseCase());
      }

      private f.a.a<TransactionViewModel> transactionViewModelProvider() {
        Object local = transactionProvider;
        if (local == null) {
          local = new SwitchingProvider<TransactionViewModel>(10);
          transactionProvider = (f.a.a) local;
        }
        return (f.a.a) local;
      }

      private AnnulmentViewModel createAnnulmentViewModel() {
        // The by-card and plain transaction use cases are separate objects over the same
        // TransactionRepository.
        return new AnnulmentViewModel(createGetTransactionsByCardUseCase(), createObserveDeviceStatusUseCase(), createObserveTransactionStatusUseCase(), createObserveAccountStatusUseCase(), createGetTransactionsUseCase());
      }

      private f.a.a<AnnulmentViewModel> annulmentViewModelProvider() {
        Object local = annulmentProvider;
        if (local == null) {
          local = new SwitchingProvider<AnnulmentViewModel>(0);
          annulmentProvider = (f.a.a) local;
        }
        return (f.a.a) local;
      }

      private AuthenticationViewModel createAuthenticationViewModel() {
        return new AuthenticationViewModel(createGetClosureUseCase(), createGetDeviceBySerialUseCase(), createObserveDataStatusUseCase(), createMposStatusUseCase(), e.a.b.c.d.c_2.a(contextModule));
      }

      private f.a.a<AuthenticationViewModel> authenticationViewModelProvider() {
        Object local = authenticationProvider;
        if (local == null) {
          local = new SwitchingProvider<AuthenticationViewModel>(1);
          authenticationProvider = (f.a.a) local;
        }
        return (f.a.a) local;
      }

      private BatchesViewModel createBatchesViewModel() {
        return new BatchesViewModel(createGetTransactionsUseCase(), createGetBatchSummariesUseCase(), createGetDeviceUseCase());
      }

      private f.a.a<BatchesViewModel> batchesViewModelProvider() {
        Object local = batchesProvider;
        if (local == null) {
          local = new SwitchingProvider<BatchesViewModel>(2);
          batchesProvider = (f.a.a) local;
        }
        return (f.a.a) local;
      }

      private ObserveReaderStatusUseCase createObserveReaderStatusUseCase() {
        return new ObserveReaderStatusUseCase(getDeviceRepository());
      }

      private ClosureMenuViewModel createClosureMenuViewModel() {
        return new ClosureMenuViewModel(createGetBatchesUseCase(), createGetDeviceUseCase(), createMposStatusUseCase());
      }

      private f.a.a<ClosureMenuViewModel> closureMenuViewModelProvider() {
        Object local = closureMenuProvider;
        if (local == null) {
          local = new SwitchingProvider<ClosureMenuViewModel>(3);
          closureMenuProvider = (f.a.a) local;
        }
        return (f.a.a) local;
      }

      private ObserveConnectionStatusUseCase createObserveConnectionStatusUseCase() {
        return new ObserveConnectionStatusUseCase(getDeviceRepository());
      }

      private GetRegistrationStatesUseCase createGetRegistrationStatesUseCase() {
        return new GetRegistrationStatesUseCase(getReportRepository());
      }

      private GetBatchesUseCase createGetBatchesUseCase() {
        return new GetBatchesUseCase(getViewModelFactory());
      }

      private GetBatchSummariesUseCase createGetBatchSummariesUseCase() {
        return new GetBatchSummariesUseCase(getViewModelFactory());
      }

      private GetDeviceUseCase createGetDeviceUseCase() {
        return new GetDeviceUseCase(getCardReaderService());
      }

      @Override
      public Map<String, f.a.a<ViewModel>> getViewModelKeys() {
        // Keys are fully qualified class names. Each key must name exactly the class its provider
        // builds, and there must be eleven entries, ids zero through ten.
        return e.b.c_2.<String, f.a.a<ViewModel>>b(11).c("com.alvivel.core.menu.annulment.presentation.AnnulmentViewModel", (f.a.a) annulmentViewModelProvider()).c("com.alvivel.core.authentication.presentation.AuthenticationViewModel", (f.a.a) authenticationViewModelProvider()).c("com.alvivel.core.menu.batches.presentation.BatchesViewModel", (f.a.a) batchesViewModelProvider()).c("com.alvivel.core.menu.closure.presentation.ClosureMenuViewModel", (f.a.a) closureMenuViewModelProvider()).c("com.alvivel.core.management.presentation.ManagementActViewModel", (f.a.a) managementViewModelProvider()).c("com.alvivel.core.menu.presentation.MenuViewModel", (f.a.a) menuViewModelProvider()).c("com.alvivel.core.menu.parameteres.presentation.ParametersMenuViewModel", (f.a.a) parametersMenuViewModelProvider()).c("com.alvivel.core.menu.purchase.presentation.PurchaseViewModel", (f.a.a) purchaseViewModelProvider()).c("com.alvivel.core.registration.presentation.RegistrationViewModel", (f.a.a) registrationViewModelProvider()).c("com.alvivel.core.menu.report.presentation.ReportTransactionViewModel", (f.a.a) reportViewModelProvider()).c("com.alvivel.core.transaction.presentation.TransactionViewModel", (f.a.a) transactionViewModelProvider()).a();
      }

      /**
       * Selects a factory method by id, so one provider class serves all eleven view models
       * without a class per type.
       */
      private final class SwitchingProvider<T> implements f.a.a<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // Every call builds a fresh view model together with its use cases.
          switch (id) {
            case 0: // com.alvivel.core.menu.annulment.presentation.AnnulmentViewModel 
            return (T) ViewModelImpl.this.createAnnulmentViewModel();

            case 1: // com.alvivel.core.authentication.presentation.AuthenticationViewModel 
            return (T) ViewModelImpl.this.createAuthenticationViewModel();

            case 2: // com.alvivel.core.menu.batches.presentation.BatchesViewModel 
            return (T) ViewModelImpl.this.createBatchesViewModel();

            case 3: // com.alvivel.core.menu.closure.presentation.ClosureMenuViewModel 
            return (T) ViewModelImpl.this.createClosureMenuViewModel();

            case 4: // com.alvivel.core.management.presentation.ManagementActViewModel 
            return (T) ViewModelImpl.this.createManagementViewModel();

            case 5: // com.alvivel.core.menu.presentation.MenuViewModel 
            return (T) ViewModelImpl.this.createMenuViewModel();

            case 6: // com.alvivel.core.menu.parameteres.presentation.ParametersMenuViewModel 
            return (T) ViewModelImpl.this.createParametersMenuViewModel();

            case 7: // com.alvivel.core.menu.purchase.presentation.PurchaseViewModel 
            return (T) ViewModelImpl.this.createPurchaseViewModel();

            case 8: // com.alvivel.core.registration.presentation.RegistrationViewModel 
            return (T) ViewModelImpl.this.createRegistrationViewModel();

            case 9: // com.alvivel.core.menu.report.presentation.ReportTransactionViewModel 
            return (T) ViewModelImpl.this.createReportViewModel();

            case 10: // com.alvivel.core.transaction.presentation.TransactionViewModel 
            return (T) ViewModelImpl.this.createTransactionViewModel();

            // Any id outside zero to ten throws an AssertionError carrying that id.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }
}
