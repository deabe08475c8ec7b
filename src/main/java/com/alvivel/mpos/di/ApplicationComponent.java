/*
 * Builds the app's object graph and hands shared instances to the application, its activities,
 * fragments and ViewModels. The root is created through Builder with an ApplicationContextModule.
 * It lazily builds and caches one instance per scoped binding, starting from secure storage,
 * through an OkHttp client and two Retrofit instances, up to the API services, data sources and
 * repositories. retainedComponentBuilder leads to an ActivityRetainedImpl, which builds an
 * ActivityImpl per activity, a FragmentImpl per fragment and a ViewModelImpl per SavedStateHandle.
 * These nested objects call the root's getters directly, so every level shares the root's cached
 * instances. ViewModels are reached by class name through SwitchingProvider objects, which build a
 * new ViewModel and new use cases on each get, while the repositories beneath them come from the
 * root caches.
 */
package com.alvivel.mpos.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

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

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Map;
import javax.inject.Provider;
import java.util.Set;

import retrofit2.Retrofit;

import app.device.repository.DeviceRepositoryImpl;
import app.device.repository.RemoteDeviceSource;
import app.device.usecase.GetDeviceBySerialUseCase;
import app.device.usecase.GetDeviceUseCase;
import app.device.repository.CoreRepository;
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
import app.registration.api.RegistrationApi;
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
 * Root of the graph: owns every lazily cached shared instance and is the outer instance of all
 * nested builders and injectors, which reach its private getters directly.
 */
public final class ApplicationComponent extends BaseReceiver {
  /**
   * StorageModule handed to StorageProvider when the secure storage is first built; Builder has no
   * setter for it, so build supplies a new one.
   */
  private final StorageModule applicationModule;

  /**
   * Source of the application Context and Application; read again on each call that needs one,
   * including every MposUtil, NavigationController and context-taking ViewModel built here.
   */
  private final ApplicationContextModule contextModule;

  /**
   * Each field starts with its own freshly created MemoizedSentinel, and that instance is also the lock
   * object for its binding, so no two bindings share a lock.
   */
  private volatile Object storage = new MemoizedSentinel();

  /**
   * Caches the HttpLoggingInterceptor returned by getAuthService.
   */
  private volatile Object serializer = new MemoizedSentinel();

  /**
   * Caches the UserInterceptor returned by getKeyStore, which is built from the secure storage.
   */
  private volatile Object keyStore = new MemoizedSentinel();

  /**
   * Caches the OkHttpClient returned by getRetrofit; both Retrofit instances wrap this one client.
   */
  private volatile Object authService = new MemoizedSentinel();

  /**
   * Caches the plain Retrofit from getNetworkClient, the base of the management, registration,
   * transaction, user and device API services.
   */
  private volatile Object networkClient = new MemoizedSentinel();

  /**
   * Caches the UserApiService returned by createSessionStore.
   */
  private volatile Object cardReaderService = new MemoizedSentinel();

  /**
   * Caches the UserApiDataSource returned by getSessionManager, shared by the closure repository
   * and each LoginWorkerFactory.
   */
  private volatile Object registrationRepository = new MemoizedSentinel();

  /**
   * Caches the Retrofit from getApiClient, whose only consumer is getPaymentApi.
   */
  private volatile Object apiClient = new MemoizedSentinel();

  /**
   * Caches the PaymentService returned by getPaymentApi.
   */
  private volatile Object printerService = new MemoizedSentinel();

  /**
   * Caches the MposProvider built by createTransactionRepositoryImpl and returned by
   * getUserRepository.
   */
  private volatile Object transactionStore = new MemoizedSentinel();

  /**
   * Caches the TransactionApi returned by createReportStore, so that method returns one instance
   * despite its name.
   */
  private volatile Object receiptFormatter = new MemoizedSentinel();

  /**
   * Caches the TransactionApiDataSource returned by getTransactionApiDataSource.
   */
  private volatile Object reportRepository = new MemoizedSentinel();

  /**
   * Caches the TransactionRepository returned by getViewModelFactory.
   */
  private volatile Object viewModelFactory = new MemoizedSentinel();

  /**
   * Caches the MposDeviceSource returned by getPreferences.
   */
  private volatile Object preferences = new MemoizedSentinel();

  /**
   * Caches the MposRepository returned by getDeviceRepository, shared by all six observe-status
   * use cases.
   */
  private volatile Object deviceRepository = new MemoizedSentinel();

  /**
   * Caches the ClosureRepository returned by getClosureRepository.
   */
  private volatile Object closureRepository = new MemoizedSentinel();

  /**
   * Caches the DeviceApi returned by createSerializerClient.
   */
  private volatile Object paymentApi = new MemoizedSentinel();

  /**
   * Caches the RemoteDeviceSource returned by getSerializer.
   */
  private volatile Object sessionManager = new MemoizedSentinel();

  /**
   * Caches the CoreRepository returned by getCardReaderService.
   */
  private volatile Object userRepository = new MemoizedSentinel();

  /**
   * Caches the ManagementService returned by getBatchesDao.
   */
  private volatile Object batchesDao = new MemoizedSentinel();

  /**
   * Caches the ManagementApi returned by getDatabase.
   */
  private volatile Object database = new MemoizedSentinel();

  /**
   * Caches the MposStatusApi returned by getPurchaseRepository.
   */
  private volatile Object purchaseRepository = new MemoizedSentinel();

  /**
   * Caches the ManagementRepository returned by getTransactionRepository.
   */
  private volatile Object transactionRepository = new MemoizedSentinel();

  /**
   * Private: the only caller is Builder.build, which has already rejected a missing context
   * module.
   */
  private ApplicationComponent(ApplicationContextModule contextModuleParam,
      StorageModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.contextModule = contextModuleParam;
  }

  // Scoped bindings start as a sentinel and are created once under a double-checked lock.
  private MposDeviceSource getPreferences() {
    // Reads the volatile field once into a local, so that once the value is set a call costs one
    // volatile read and takes no lock.
    Object local = preferences;
    if (local instanceof MemoizedSentinel) {
      // Locks the sentinel object itself; after the real value is published, no later caller
      // enters this block.
      synchronized (local) {
        // Read again under the lock because another thread may have finished creation while this
        // one waited; without it the binding could be built twice.
        local = preferences;
        if (local instanceof MemoizedSentinel) {
          // Creation runs while this binding's lock is held, and it takes the locks of its
          // dependencies in turn. The dependency graph must therefore stay acyclic: a dependency
          // that led back here would, on the same thread, still find a MemoizedSentinel in the field and
          // recurse without end.
          local = createPreferences();
          // reentrantCheck returns the new instance when the field still holds the sentinel, but
          // throws IllegalStateException if a nested call already stored a different object in it.
          preferences = DoubleCheck.reentrantCheck(preferences, local);
        }
      }
    }
    // The cast holds because the field only ever receives an MposDeviceAdapter.
    return (MposDeviceSource) local;
  }

  private MposDeviceAdapter createPreferences(
      ) {
    // Wraps the same cached provider that getUserRepository hands to activities and MenuViewModel,
    // so both paths hold one provider object.
    return new MposDeviceAdapter(getUserRepository());
  }

  /**
   * First call example: creation takes this lock, then storage's, then preferences', the
   * provider's, the payment service's, the Rx Retrofit's, the OkHttp client's and finally the two
   * interceptors' locks, always nested in that direction.
   */
  private MposRepository getDeviceRepository() {
    Object local = deviceRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = deviceRepository;
        if (local instanceof MemoizedSentinel) {
          local = createDeviceRepository();
          deviceRepository = DoubleCheck.reentrantCheck(deviceRepository, local);
        }
      }
    }
    return (MposRepository) local;
  }

  private MposDeviceRepository createDeviceRepository() {
    // Storage is resolved before preferences, so the preferences chain, which also needs storage,
    // finds it already cached.
    return new MposDeviceRepository(getStorage(), getPreferences());
  }

  /**
   * Despite its name this caches an MposProvider into transactionStore; activities, MenuViewModel
   * and createPreferences all receive this single instance.
   */
  private LazyMposProvider getUserRepository() {
    Object local = transactionStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transactionStore;
        if (local instanceof MemoizedSentinel) {
          // Only place createTransactionRepositoryImpl runs, and it runs under this lock, so at
          // most one MposProvider exists per root.
          local = createTransactionRepositoryImpl();
          transactionStore = DoubleCheck.reentrantCheck(transactionStore, local);
        }
      }
    }
    // The cast requires MposProvider to be assignable to LazyMposProvider.
    return (LazyMposProvider) local;
  }

  /**
   * Not cached: each call builds a new MposUtil; its only callers are createPurchaseRepository and
   * createTransactionRepositoryImpl, each itself run once, so these paths yield at most two
   * MposUtil objects sharing storage and payment service.
   */
  private MposUtil createRegistrationSource() {
    // Resolving the payment service here builds the Rx Retrofit and the OkHttp client on first
    // use, if nothing else has yet.
    return new MposUtil(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), getStorage(), getPaymentApi());
  }

  /**
   * Management chain: ManagementService from the plain Retrofit, wrapped in
   * ManagementApiDataSourceImp, cached here as the ManagementApi.
   */
  private ManagementApi getDatabase() {
    Object local = database;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = database;
        if (local instanceof MemoizedSentinel) {
          local = createDatabaseRepository();
          database = DoubleCheck.reentrantCheck(database, local);
        }
      }
    }
    return (ManagementApi) local;
  }

  /**
   * Called only under the database lock, so the data source is built once and reuses the cached
   * ManagementService.
   */
  private ManagementApiDataSourceImp createDatabaseRepository() {
    return new ManagementApiDataSourceImp(getBatchesDao());
  }

  private ManagementService getBatchesDao() {
    Object local = batchesDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = batchesDao;
        if (local instanceof MemoizedSentinel) {
          // Uses the plain Retrofit from getNetworkClient, not the Rx one.
          local = ApiModule_ProvideManagementApiServiceFactory.provide(getNetworkClient());
          batchesDao = DoubleCheck.reentrantCheck(batchesDao, local);
        }
      }
    }
    return (ManagementService) local;
  }

  /**
   * Caches a ManagementDataSourceImp around its own MposUtil, separate from the one inside the
   * MposProvider.
   */
  private MposStatusApi getPurchaseRepository() {
    Object local = purchaseRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = purchaseRepository;
        if (local instanceof MemoizedSentinel) {
          local = createPurchaseRepository();
          purchaseRepository = DoubleCheck.reentrantCheck(purchaseRepository, local);
        }
      }
    }
    return (MposStatusApi) local;
  }

  private ManagementDataSourceImp createPurchaseRepository() {
    return new ManagementDataSourceImp(createRegistrationSource());
  }

  /**
   * One ManagementRepository is shared by the debt, device-fix, MPOS-status and payment use cases,
   * however many ViewModels build them.
   */
  private ManagementRepository getTransactionRepository() {
    Object local = transactionRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transactionRepository;
        if (local instanceof MemoizedSentinel) {
          local = createTransactionRepository();
          transactionRepository = DoubleCheck.reentrantCheck(transactionRepository, local);
        }
      }
    }
    return (ManagementRepository) local;
  }

  private ManagementRepositoryImpl createTransactionRepository() {
    // Storage comes first; the management API and status API chains are each built under their own
    // locks while this one is held.
    return new ManagementRepositoryImpl(getStorage(), getDatabase(), getPurchaseRepository());
  }

  /**
   * Caches the OkHttpClient in the authService field; the client is built from the logging
   * interceptor and the storage-backed user interceptor.
   */
  private OkHttpClient getRetrofit() {
    Object local = authService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authService;
        if (local instanceof MemoizedSentinel) {
          // The logging interceptor is resolved before the user interceptor; the second of these
          // takes storage's lock if storage is not built yet.
          local = ApiModule_ProvideOkHttpClientFactory.provide(getAuthService(), getKeyStore());
          authService = DoubleCheck.reentrantCheck(authService, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * Not cached: every call makes a new RegistrationApiDataSourceImp around a new request for the
   * registration API service.
   */
  private RegistrationApiDataSourceImp createReportClient() {
    return new RegistrationApiDataSourceImp(createReportApi());
  }

  /**
   * Not cached either; each call asks the API factory again, on the shared plain Retrofit.
   */
  private RegistrationApi createReportApi() {
    return ApiModule_ProvideRegistrationApiServiceFactory.provide(getNetworkClient());
  }

  /**
   * Unlike most getters here this builds a new repository per call; creating one
   * RegistrationViewModel calls it five times (params, states, user, payment, marriage use cases),
   * giving five repositories and five API factory calls over one Retrofit and one storage.
   */
  private RegistrationRepositoryImpl getReportRepository() {
    return new RegistrationRepositoryImpl(createReportClient(), getStorage());
  }

  /**
   * Transaction chain: TransactionApi from the plain Retrofit, wrapped in
   * TransactionApiDataSourceImp, cached here and then wrapped by TransactionRepositoryImpl in
   * getViewModelFactory.
   */
  private TransactionApiDataSource getTransactionApiDataSource() {
    Object local = reportRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = reportRepository;
        if (local instanceof MemoizedSentinel) {
          local = createReportDao();
          reportRepository = DoubleCheck.reentrantCheck(reportRepository, local);
        }
      }
    }
    return (TransactionApiDataSource) local;
  }

  /**
   * Only called under the reportRepository lock, so its single result is cached there.
   */
  private TransactionApiDataSourceImp createReportDao() {
    return new TransactionApiDataSourceImp(createReportStore());
  }

  /**
   * Cached in receiptFormatter even though its name begins with create; repeated calls return the
   * same TransactionApi.
   */
  private TransactionApi createReportStore() {
    Object local = receiptFormatter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = receiptFormatter;
        if (local instanceof MemoizedSentinel) {
          local = ApiModule_ProvideTransactionApiServiceFactory.provide(getNetworkClient());
          receiptFormatter = DoubleCheck.reentrantCheck(receiptFormatter, local);
        }
      }
    }
    return (TransactionApi) local;
  }

  /**
   * The one service built on the Rx Retrofit; every other API service here uses the plain one.
   */
  private PaymentService getPaymentApi() {
    Object local = printerService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = printerService;
        if (local instanceof MemoizedSentinel) {
          local = ApiModule_ProvideTransactionBBPOSApiServiceFactory.provide(getApiClient());
          printerService = DoubleCheck.reentrantCheck(printerService, local);
        }
      }
    }
    return (PaymentService) local;
  }

  /**
   * Despite its name this caches a TransactionRepositoryImpl, which four use cases share:
   * transactions, transactions by card, batches and batch summaries.
   */
  private TransactionRepository getViewModelFactory() {
    Object local = viewModelFactory;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = viewModelFactory;
        if (local instanceof MemoizedSentinel) {
          local = createViewModelFactory();
          viewModelFactory = DoubleCheck.reentrantCheck(viewModelFactory, local);
        }
      }
    }
    return (TransactionRepository) local;
  }

  private TransactionRepositoryImpl createViewModelFactory() {
    // The data source is resolved before storage, so on a first call the transaction API chain,
    // with its Retrofit and OkHttp, is built first.
    return new TransactionRepositoryImpl(getTransactionApiDataSource(), getStorage());
  }

  /**
   * Caches, in registrationRepository, the user API data source built on the cached
   * UserApiService.
   */
  private UserApiDataSource getSessionManager() {
    Object local = registrationRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = registrationRepository;
        if (local instanceof MemoizedSentinel) {
          local = createSessionManager();
          registrationRepository = DoubleCheck.reentrantCheck(registrationRepository, local);
        }
      }
    }
    return (UserApiDataSource) local;
  }

  private UserApiDataSourceImp createSessionManager(
      ) {
    // createSessionStore returns a cached service, so this data source and any later call share
    // one UserApiService.
    return new UserApiDataSourceImp(createSessionStore());
  }

  private UserApiService createSessionStore() {
    Object local = cardReaderService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = cardReaderService;
        if (local instanceof MemoizedSentinel) {
          // Built on the plain Retrofit, like the other non-payment services.
          local = ApiModule_ProvideUserApiServiceFactory.provide(getNetworkClient());
          cardReaderService = DoubleCheck.reentrantCheck(cardReaderService, local);
        }
      }
    }
    return (UserApiService) local;
  }

  /**
   * The user interceptor needs storage, so storage's lock is taken inside this one on first use,
   * never the other way round.
   */
  private UserInterceptor getKeyStore() {
    Object local = keyStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = keyStore;
        if (local instanceof MemoizedSentinel) {
          local = ApiModule_ProvideUserInterceptorFactory.provide(getStorage());
          keyStore = DoubleCheck.reentrantCheck(keyStore, local);
        }
      }
    }
    return (UserInterceptor) local;
  }

  /**
   * Closure repository combining the user API data source with storage; GetProfileUseCase and
   * GetClosureUseCase share it.
   */
  private ClosureRepository getClosureRepository() {
    Object local = closureRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = closureRepository;
        if (local instanceof MemoizedSentinel) {
          local = createClosureRepository();
          closureRepository = DoubleCheck.reentrantCheck(closureRepository, local);
        }
      }
    }
    return (ClosureRepository) local;
  }

  private ClosureRepositoryImp createClosureRepository() {
    return new ClosureRepositoryImp(getSessionManager(), getStorage());
  }

  /**
   * Not cached: each call makes a new LoginWorkerFactory over the shared storage and user data
   * source; injectApplication is the only caller.
   */
  private LoginWorkerFactory createUserWorker() {
    return new LoginWorkerFactory(getStorage(), getSessionManager());
  }

  /**
   * Plain Retrofit over the shared OkHttp client; cached separately from getApiClient, so the two
   * Retrofit objects never coincide.
   */
  private Retrofit getNetworkClient() {
    Object local = networkClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = networkClient;
        if (local instanceof MemoizedSentinel) {
          local = ApiModule_ProvideRetrofitFactory.provide(getRetrofit());
          networkClient = DoubleCheck.reentrantCheck(networkClient, local);
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * Retrofit from the Rx variant factory, also over the shared OkHttp client, cached in apiClient.
   */
  private Retrofit getApiClient() {
    Object local = apiClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = apiClient;
        if (local instanceof MemoizedSentinel) {
          local = ApiModule_ProvideRetrofitWithRxFactory.provide(getRetrofit());
          apiClient = DoubleCheck.reentrantCheck(apiClient, local);
        }
      }
    }
    return (Retrofit) local;
  }

  private MposProvider createTransactionRepositoryImpl() {
    // Needs the application context, storage and a new MposUtil; called only from
    // getUserRepository under its lock.
    return new MposProvider(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), getStorage(), createRegistrationSource());
  }

  /**
   * Each call returns a new Builder; contextModule must be set on it before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Device chain: DeviceApi from the plain Retrofit, wrapped in CoreApiDataSourceImp, cached here
   * in sessionManager.
   */
  private RemoteDeviceSource getSerializer() {
    Object local = sessionManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sessionManager;
        if (local instanceof MemoizedSentinel) {
          local = createSerializer();
          sessionManager = DoubleCheck.reentrantCheck(sessionManager, local);
        }
      }
    }
    return (RemoteDeviceSource) local;
  }

  private CoreApiDataSourceImp createSerializer() {
    // createSerializerClient is cached in paymentApi, so this wrapper reuses one DeviceApi.
    return new CoreApiDataSourceImp(createSerializerClient());
  }

  private DeviceApi createSerializerClient() {
    Object local = paymentApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = paymentApi;
        if (local instanceof MemoizedSentinel) {
          local = ApiModule_ProvideCoreApiServiceFactory.provide(getNetworkClient());
          paymentApi = DoubleCheck.reentrantCheck(paymentApi, local);
        }
      }
    }
    return (DeviceApi) local;
  }

  /**
   * Caches in userRepository a DeviceRepositoryImpl over storage and the remote device source;
   * GetDeviceUseCase and GetDeviceBySerialUseCase share it.
   */
  private CoreRepository getCardReaderService() {
    Object local = userRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userRepository;
        if (local instanceof MemoizedSentinel) {
          local = createCardReaderService();
          userRepository = DoubleCheck.reentrantCheck(userRepository, local);
        }
      }
    }
    return (CoreRepository) local;
  }

  private DeviceRepositoryImpl createCardReaderService() {
    // Storage is resolved before the remote source, so the device API chain finds storage cached.
    return new DeviceRepositoryImpl(getStorage(), getSerializer());
  }

  /**
   * Base binding: nearly every other binding needs it, and its creation calls no other getter, so
   * its lock is always the innermost one held.
   */
  private SecureStorage getStorage() {
    Object local = storage;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = storage;
        if (local instanceof MemoizedSentinel) {
          // Built from the StorageModule and the application context; the provider decides what
          // storage object comes back.
          local = StorageProvider.provide(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
          storage = DoubleCheck.reentrantCheck(storage, local);
        }
      }
    }
    return (SecureStorage) local;
  }

  /**
   * Caches in the serializer field the logging interceptor, which takes no inputs from the graph.
   */
  private HttpLoggingInterceptor getAuthService() {
    Object local = serializer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = serializer;
        if (local instanceof MemoizedSentinel) {
          local = ApiModule_ProvideHttpLoggingInterceptorFactory.provide();
          serializer = DoubleCheck.reentrantCheck(serializer, local);
        }
      }
    }
    return (HttpLoggingInterceptor) local;
  }

  /**
   * Storage is shared with the rest of the graph, while the worker factory is a new instance each
   * time this runs.
   */
  private BBPOSApplication injectApplication(BBPOSApplication instance) {
    BBPOSApplicationMembersInjector.injectCoreDataSource(instance, getStorage());
    BBPOSApplicationMembersInjector.injectWorkerFactory(instance, createUserWorker());
    return instance;
  }

  /**
   * The restart receiver gets only the shared storage.
   */
  private DeviceRestartEvent injectRestartEvent(DeviceRestartEvent instance) {
    DeviceRestartEventMembersInjector.injectCoreDataSource(instance, getStorage());
    return instance;
  }

  /**
   * Entry point for the restart receiver; fills its fields and returns nothing.
   */
  @Override
  public void inject(DeviceRestartEvent broadcastReceiver) {
    injectRestartEvent(broadcastReceiver);
  }

  /**
   * Entry point for the application object; fills its fields and returns nothing.
   */
  @Override
  public void inject(BBPOSApplication application) {
    injectApplication(application);
  }

  /**
   * Each call gives a new builder, and each built retained object has its own lifecycle cache,
   * while all of them share this root's caches.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Collects the context module; build supplies a default StorageModule because no setter exists
   * for it.
   */
  public static final class Builder {
    private StorageModule applicationModule;

    private ApplicationContextModule contextModule;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException at once; calling this twice keeps the last module.
     */
    public Builder contextModule(ApplicationContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if contextModule was never set. Calling build again makes a
     * second root with empty caches, reusing the StorageModule from the first call.
     */
    public BaseReceiver build() {
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new StorageModule();
      }
      return new ApplicationComponent(contextModule, applicationModule);
    }
  }

  /**
   * Stateless; each build returns a new ActivityRetainedImpl.
   */
  private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    @Override
    public BaseViewModel build() {
      return new ActivityRetainedImpl();
    }
  }

  /**
   * Inner class: it and everything nested in it call the root's getters, so activity-, fragment-
   * and ViewModel-level objects all get the root's single cached instances.
   */
  private final class ActivityRetainedImpl extends BaseViewModel {
    /**
     * Per retained instance, not per root; two ActivityRetainedImpl objects hold two lifecycle
     * objects.
     */
    private volatile Object activityRetainedManager = new MemoizedSentinel();

    private Object getActivityRetainedManager() {
      Object local = activityRetainedManager;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = activityRetainedManager;
          if (local instanceof MemoizedSentinel) {
            // Built under this instance's own sentinel lock, with the same double-checked pattern
            // as the root getters.
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            activityRetainedManager = DoubleCheck.reentrantCheck(activityRetainedManager, local);
          }
        }
      }
      return local;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new ActivityCBuilder per call, so builder state never leaks between activities.
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The stored object comes from the lifecycle factory and is cast to
      // ActivityRetainedLifecycle on each call.
      return (ActivityRetainedLifecycle) getActivityRetainedManager();
    }

    private final class ActivityCBuilder implements ActivityComponentBuilder {
      private Activity activity;

      /**
       * A null activity throws NullPointerException here, before build.
       */
      @Override
      public ActivityCBuilder activity(Activity activity0) {
        this.activity = Preconditions.checkNotNull(activity0);
        return this;
      }

      @Override
      public BasePresenter build() {
        // Throws IllegalStateException if activity was never set.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityImpl(activity);
      }
    }

    /**
     * Per-activity injector; each inject method that has members to fill copies root-scoped
     * objects into the given activity.
     */
    private final class ActivityImpl extends BasePresenter {
      private ActivityImpl(Activity activity) {

      }

      private NavigationController provideNavigationController() {
        // A new NavigationController per call, built on the application context; only the splash
        // screen injection uses it.
        return new NavigationController(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
      }

      private AnnulmentActivity injectAnnulmentActivityMembers(AnnulmentActivity instance) {
        // The annulment screen receives the single cached MposProvider.
        AnnulmentActivityInjector.injectMposFactory(instance, getUserRepository());
        return instance;
      }

      private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
        // Storage is set before the provider; both are root-cached, so every authentication screen
        // sees the same two objects.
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

      private PurchaseMenuActivity injectPurchaseMenuActivityMembers(PurchaseMenuActivity instance) {
        // The reader is injected before the handler; both are root-cached, so order does not
        // change which objects arrive.
        PurchaseMenuActivityInjections.injectReader(instance, getUserRepository());
        PurchaseMenuActivityInjections.injectHandler(instance, getStorage());
        return instance;
      }

      private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
        // The splash screen gets storage, the shared provider and a new NavigationController.
        SplashScreenInjections.injectPresenter(instance, getStorage());
        SplashScreenInjections.injectRepository(instance, getUserRepository());
        SplashScreenInjections.injectPermissionRequester(instance, provideNavigationController());
        return instance;
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory from the Application, a new key set and a new
        // ViewModelCBuilder, so each ViewModel request can start a fresh ViewModelImpl.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule), getActivityRetainedComponent(), new ViewModelCBuilder());
      }

      @Override
      public void inject(MenuActivity menuActivity) {
        injectMenuActivity(menuActivity);
      }

      @Override
      public void inject(ClosureMenuActivity closureMenuActivity) {
      }

      @Override
      public void injectErrorReportActivity(
          ManagementErrorReportActivity managementErrorReportActivity) {
      }

      @Override
      public void injectActivity(RegistrationActivity registrationActivity) {
      }

      @Override
      public void injectActivity(ParametersMenuActivity parametersMenuActivity) {
        injectParametersMenuActivity(parametersMenuActivity);
      }

      @Override
      public void inject(AuthenticationActivity authenticationActivity) {
        injectAuthenticationActivity(authenticationActivity);
      }

      @Override
      public void injectActivity(BatchesActivity batchesActivity) {
      }

      @Override
      public void injectReportLast10Transactions(
          ReportLast10TransactionsMenuActivity reportLast10TransactionsMenuActivity) {
      }

      @Override
      public void inject(SplashScreenActivity splashScreenActivity) {
        injectSplashScreenActivity(splashScreenActivity);
      }

      @Override
      public void injectAnnulmentActivity(AnnulmentActivity annulmentActivity) {
        injectAnnulmentActivityMembers(annulmentActivity);
      }

      @Override
      public void injectPaymentManagementActivity(
          PaymentManagementActivity paymentManagementActivity) {
      }

      @Override
      public void injectPurchaseMenuActivity(PurchaseMenuActivity purchaseMenuActivity) {
        injectPurchaseMenuActivityMembers(purchaseMenuActivity);
      }

      @Override
      public void onTransactionActivity(TransactionActivity transactionActivity) {
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new FragmentCBuilder per call, nested in this activity object.
        return new FragmentCBuilder();
      }

      @Override
      public void injectReportLastTransaction(
          ReportLastTransactionMenuActivity reportLastTransactionMenuActivity) {
      }

      /**
       * Despite its name this returns a set of ViewModel keys, rebuilt on each call from eleven
       * key providers with an expected size of eleven.
       */
      public Set<String> getActivityRetainedComponent() {
        return SetBuilder.<String>newSetBuilder(11).add(AnnulmentViewModelKey.provide()).add(AuthenticationViewModelKey.viewModelKey()).add(BatchesViewModelKeyProvider.viewModelKey()).add(ClosureMenuViewModelKeyProvider.viewModelKey()).add(ViewModelKeyProvider.viewModelKey()).add(MenuViewModelKeyProvider.getKey()).add(ViewModelClassNameProvider.provide()).add(PurchaseViewModelKeyModule.provideViewModelKey()).add(com.alvivel.core.registration.presentation.ViewModelKeyProvider.getKey()).add(ReportViewModelKeyProvider.viewModelKey()).add(TransactionViewModelKey.viewModelKey()).build();
      }

      /**
       * Builder for per-fragment injectors; a fragment must be set before build.
       */
      private final class FragmentCBuilder implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public BaseFragment build() {
          // Throws IllegalStateException if fragment was never set.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentImpl(fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          // A null fragment throws NullPointerException here.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }
      }

      /**
       * Per-fragment injector; those that have members receive root storage, and it reaches the
       * root through its enclosing activity object.
       */
      private final class FragmentImpl extends BaseFragment {
        private FragmentImpl(Fragment fragment) {

        }

        private ConfirmationFragment injectConfirmationFragment(ConfirmationFragment instance) {
          // Every registration fragment that is filled here gets the same root storage instance.
          ConfirmationFragmentInjection.injectCoreDataSource(instance, getStorage());
          return instance;
        }

        private LastStepFragment injectLastStepFragment(LastStepFragment instance) {
          LastStepFragmentInjection.injectCoreDataSource(instance, getStorage());
          return instance;
        }

        private PlaceInfoFragment injectPlaceInfoFragment(PlaceInfoFragment instance) {
          PlaceInfoFragmentInjection.injectCoreDataSource(instance, getStorage());
          return instance;
        }

        private SelectOptionFragment injectSelectOptionFragmentMembers(SelectOptionFragment instance) {
          // The select-option screen receives storage through its factory setter.
          SelectOptionFragmentInjector.injectFactory(instance, getStorage());
          return instance;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Fragments reuse the activity's construction, so they see the same key set and
          // ViewModel map contents, though each call still makes a new factory.
          return ActivityImpl.this.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectLoadingFragment(LoadingFragment purchaseLoadingFragment) {
        }

        @Override
        public void injectFragment(BatchesFragment batchesFragment) {
        }

        @Override
        public void injectAccountTypeFragment(AccountTypeFragment accountTypeFragment) {
        }

        @Override
        public void inject(LastStepFragment lastStepFragment) {
          injectLastStepFragment(lastStepFragment);
        }

        @Override
        public void inject(ConfirmationFragment confirmationFragment) {
          injectConfirmationFragment(confirmationFragment);
        }

        @Override
        public void onReportRequested(StartReportFragment startReportFragment) {
        }

        @Override
        public void injectPurchaseFragment(PurchaseFragment purchaseFragment) {
        }

        @Override
        public void injectSelectOptionFragment(SelectOptionFragment selectOptionFragment) {
          injectSelectOptionFragmentMembers(selectOptionFragment);
        }

        @Override
        public void injectLoadingFragment2(
            com.alvivel.core.menu.annulment.presentation.fragment.LoadingFragment loadingFragment) {
        }

        @Override
        public void onIdFragment(IdFragment idFragment) {
        }

        @Override
        public void inject(
            com.alvivel.core.menu.closure.presentation.fragment.LoadingFragment loadingFragment) {
        }

        @Override
        public void inject(ClosureFragment closureFragment) {
        }

        @Override
        public void inject(RegistrationFragment registrationFragment) {
        }

        @Override
        public void inject(ProgressFragment progressFragment) {
        }

        @Override
        public void injectPaymentFragment(PaymentFragment paymentFragment) {
        }

        @Override
        public void injectAnnulmentFragment(AnnulmentFragment annulmentFragment) {
        }

        @Override
        public void injectFragment(
            ReportLast10TransactionsFragment reportLast10TransactionsFragment) {
        }

        @Override
        public void inject(PlaceInfoFragment placeInfoFragment) {
          injectPlaceInfoFragment(placeInfoFragment);
        }
      }
    }

    /**
     * Collects the SavedStateHandle; build rejects a missing handle.
     */
    private final class ViewModelCBuilder implements ViewModelComponentBuilder {
      private SavedStateHandle savedStateHandle;

      @Override
      public BaseDialog build() {
        // Throws IllegalStateException if savedStateHandle was never set.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelImpl(savedStateHandle);
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException here.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }
    }

    /**
     * Per-request ViewModel source: use cases are built new for each ViewModel, while the
     * repositories beneath them are the root's cached ones.
     */
    private final class ViewModelImpl extends BaseDialog {
      /**
       * Provider fields stay null until their ViewModel is first requested, and then hold one
       * SwitchingProvider each.
       */
      private volatile Provider<AnnulmentViewModel> annulmentProvider;

      private volatile Provider<AuthenticationViewModel> authenticationProvider;

      private volatile Provider<BatchesViewModel> batchesProvider;

      private volatile Provider<ClosureMenuViewModel> closureMenuProvider;

      private volatile Provider<ManagementActViewModel> managementProvider;

      private volatile Provider<MenuViewModel> menuProvider;

      private volatile Provider<ParametersMenuViewModel> parametersMenuProvider;

      private volatile Provider<PurchaseViewModel> purchaseProvider;

      private volatile Provider<RegistrationViewModel> registrationProvider;

      private volatile Provider<ReportTransactionViewModel> reportProvider;

      private volatile Provider<TransactionViewModel> transactionProvider;

      private ViewModelImpl(SavedStateHandle savedStateHandleParam) {

      }

      /**
       * New use case per call over the shared management repository; createManagementViewModel is
       * its only caller.
       */
      private DebtUseCase createDebtUseCase() {
        return new DebtUseCase(getTransactionRepository());
      }

      private GetDeviceBySerialUseCase createGetDeviceBySerialUseCase() {
        // New use case per call over the shared device repository; AuthenticationViewModel is its
        // one consumer.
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

      /**
       * Each observe-status use case is new per call, but all six wrap the one cached
       * MposRepository.
       */
      private ObserveAccountStatusUseCase createObserveAccountStatusUseCase() {
        return new ObserveAccountStatusUseCase(getDeviceRepository());
      }

      private GetTransactionsUseCase createGetTransactionsUseCase() {
        // New per call; the annulment, report, batches and transaction ViewModels each get their
        // own instance over one TransactionRepository.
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

      /**
       * Three of its four use cases wrap the same ManagementRepository instance, so their calls
       * meet in one object.
       */
      private ManagementActViewModel createManagementViewModel() {
        return new ManagementActViewModel(createDeviceFixUseCase(), createDebtUseCase(), createPaymentUseCase(), getStorage());
      }

      private Provider<ManagementActViewModel> managementViewModelProvider() {
        // Lazy and lock-free: two threads can each create a SwitchingProvider with id 4, and since
        // a SwitchingProvider holds only its id both yield the same kind of ViewModel.
        Object local = managementProvider;
        if (local == null) {
          // Id 4 selects createManagementViewModel in SwitchingProvider.get.
          local = new SwitchingProvider<ManagementActViewModel>(4);
          managementProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private MposStatusUseCase createMposStatusUseCase() {
        return new MposStatusUseCase(getTransactionRepository());
      }

      private RegisterMarriageUseCase createRegisterMarriageUseCase() {
        return new RegisterMarriageUseCase(getReportRepository());
      }

      private MenuViewModel createMenuViewModel() {
        // The use cases are built in argument order; context and provider come from the root,
        // giving MenuViewModel the same MposProvider activities receive.
        return new MenuViewModel(createMposStatusUseCase(), createObserveConnectionStatusUseCase(), getStorage(), createObserveDataStatusUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), getUserRepository());
      }

      private Provider<MenuViewModel> menuViewModelProvider() {
        Object local = menuProvider;
        if (local == null) {
          // Id 5 maps to MenuViewModel in the switch; provider ids must match the switch cases.
          local = new SwitchingProvider<MenuViewModel>(5);
          menuProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private ParametersMenuViewModel createParametersMenuViewModel() {
        // Reaches the closure repository through a new GetProfileUseCase.
        return new ParametersMenuViewModel(createGetProfileUseCase());
      }

      private Provider<ParametersMenuViewModel> parametersMenuViewModelProvider() {
        Object local = parametersMenuProvider;
        if (local == null) {
          local = new SwitchingProvider<ParametersMenuViewModel>(6);
          parametersMenuProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private PurchaseViewModel createPurchaseViewModel() {
        // Transaction, account and reader status use cases all wrap one MposRepository.
        return new PurchaseViewModel(createObserveTransactionStatusUseCase(), createObserveAccountStatusUseCase(), createObserveReaderStatusUseCase(), getStorage());
      }

      private Provider<PurchaseViewModel> purchaseViewModelProvider() {
        Object local = purchaseProvider;
        if (local == null) {
          local = new SwitchingProvider<PurchaseViewModel>(7);
          purchaseProvider = (Provider) local;
        }
        return (Provider) local;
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
        // Five registration use cases, each over its own new RegistrationRepositoryImpl, plus the
        // shared storage.
        return new RegistrationViewModel(createGetRegistrationParamsUseCase(), createGetRegistrationStatesUseCase(), createRegisterUserUseCase(), createRegisterPaymentUseCase(), createRegisterMarriageUseCase(), getStorage());
      }

      private Provider<RegistrationViewModel> registrationViewModelProvider() {
        Object local = registrationProvider;
        if (local == null) {
          local = new SwitchingProvider<RegistrationViewModel>(8);
          registrationProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private ReportTransactionViewModel createReportViewModel() {
        // Same three use cases as createBatchesViewModel; each ViewModel gets separate use case
        // objects over the same repositories.
        return new ReportTransactionViewModel(createGetTransactionsUseCase(), createGetBatchSummariesUseCase(), createGetDeviceUseCase());
      }

      private Provider<ReportTransactionViewModel> reportViewModelProvider() {
        Object local = reportProvider;
        if (local == null) {
          local = new SwitchingProvider<ReportTransactionViewModel>(9);
          reportProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private RegisterUserUseCase createRegisterUserUseCase() {
        return new RegisterUserUseCase(getReportRepository());
      }

      private PaymentUseCase createPaymentUseCase() {
        return new PaymentUseCase(getTransactionRepository());
      }

      private TransactionViewModel createTransactionViewModel() {
        // A new GetTransactionsUseCase over the shared transaction repository.
        return new TransactionViewModel(createGetTransactionsUseCase());
      }

      private Provider<TransactionViewModel> transactionViewModelProvider() {
        Object local = transactionProvider;
        if (local == null) {
          local = new SwitchingProvider<TransactionViewModel>(10);
          transactionProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private AnnulmentViewModel createAnnulmentViewModel() {
        // Device, transaction and account status all read the same MposRepository; the two
        // transaction lookups share one TransactionRepository.
        return new AnnulmentViewModel(createGetTransactionsByCardUseCase(), createObserveDeviceStatusUseCase(), createObserveTransactionStatusUseCase(), createObserveAccountStatusUseCase(), createGetTransactionsUseCase());
      }

      private Provider<AnnulmentViewModel> annulmentViewModelProvider() {
        Object local = annulmentProvider;
        if (local == null) {
          // Id 0 is annulment; ids run from 0 to 10 in the same order as the switch cases.
          local = new SwitchingProvider<AnnulmentViewModel>(0);
          annulmentProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private AuthenticationViewModel createAuthenticationViewModel() {
        // GetClosureUseCase and GetDeviceBySerialUseCase reach the user and device chains; the
        // MPOS-status use case reaches the management repository.
        return new AuthenticationViewModel(createGetClosureUseCase(), createGetDeviceBySerialUseCase(), createObserveDataStatusUseCase(), createMposStatusUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
      }

      private Provider<AuthenticationViewModel> authenticationViewModelProvider() {
        Object local = authenticationProvider;
        if (local == null) {
          local = new SwitchingProvider<AuthenticationViewModel>(1);
          authenticationProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private BatchesViewModel createBatchesViewModel() {
        return new BatchesViewModel(createGetTransactionsUseCase(), createGetBatchSummariesUseCase(), createGetDeviceUseCase());
      }

      private Provider<BatchesViewModel> batchesViewModelProvider() {
        Object local = batchesProvider;
        if (local == null) {
          local = new SwitchingProvider<BatchesViewModel>(2);
          batchesProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private ObserveReaderStatusUseCase createObserveReaderStatusUseCase() {
        return new ObserveReaderStatusUseCase(getDeviceRepository());
      }

      private ClosureMenuViewModel createClosureMenuViewModel() {
        // Three use cases reach three different root repositories: transactions, device and
        // management.
        return new ClosureMenuViewModel(createGetBatchesUseCase(), createGetDeviceUseCase(), createMposStatusUseCase());
      }

      private Provider<ClosureMenuViewModel> closureMenuViewModelProvider() {
        Object local = closureMenuProvider;
        if (local == null) {
          local = new SwitchingProvider<ClosureMenuViewModel>(3);
          closureMenuProvider = (Provider) local;
        }
        return (Provider) local;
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

      /**
       * Rebuilt on each call, but each value is the cached provider field, so repeated lookups
       * reuse provider objects.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Eleven entries keyed by fully qualified ViewModel class names; a caller looks up a name
        // and calls get on the provider to receive a new ViewModel.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(11).put("com.alvivel.core.menu.annulment.presentation.AnnulmentViewModel", (Provider) annulmentViewModelProvider()).put("com.alvivel.core.authentication.presentation.AuthenticationViewModel", (Provider) authenticationViewModelProvider()).put("com.alvivel.core.menu.batches.presentation.BatchesViewModel", (Provider) batchesViewModelProvider()).put("com.alvivel.core.menu.closure.presentation.ClosureMenuViewModel", (Provider) closureMenuViewModelProvider()).put("com.alvivel.core.management.presentation.ManagementActViewModel", (Provider) managementViewModelProvider()).put("com.alvivel.core.menu.presentation.MenuViewModel", (Provider) menuViewModelProvider()).put("com.alvivel.core.menu.parameteres.presentation.ParametersMenuViewModel", (Provider) parametersMenuViewModelProvider()).put("com.alvivel.core.menu.purchase.presentation.PurchaseViewModel", (Provider) purchaseViewModelProvider()).put("com.alvivel.core.registration.presentation.RegistrationViewModel", (Provider) registrationViewModelProvider()).put("com.alvivel.core.menu.report.presentation.ReportTransactionViewModel", (Provider) reportViewModelProvider()).put("com.alvivel.core.transaction.presentation.TransactionViewModel", (Provider) transactionViewModelProvider()).build();
      }

      /**
       * One provider class serves all eleven ViewModels: the id chosen at construction selects
       * which create method get calls.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        /**
         * The id is fixed for the provider's lifetime, so a cached provider always yields the same
         * ViewModel type.
         */
        SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // No caching: every get builds a new ViewModel and new use cases; for example id 5 calls
          // createMenuViewModel, which makes three use cases over the root's cached repositories.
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

            // Ids outside 0 to 10 throw AssertionError carrying the id; the provider methods here
            // only pass 0 to 10.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }
}
