/*
 * Implements ManagementRepository on top of two remote sources. MPOS status is streamed from
 * MposStatusApi, while debt, payment and device-fix calls go through ManagementApi inside an
 * anonymous NetworkBoundResource. None of these resources keeps anything locally: saveCallResult
 * returns at once and loadFromDb yields null, so the flow built by asFlowSimple has no stored
 * value to draw on. The device serial is read from LocalDataSource whenever a request needs it.
 */
package app.remote;

import com.alvivel.core.domain.ApiResponse;
import com.alvivel.core.domain.Resource;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.management.domain.Debt;
import com.alvivel.core.management.domain.DeviceToFix;
import com.alvivel.core.management.domain.Payment;
import com.alvivel.core.mpos.domain.MPOSStatus;

import app.device.repository.LocalDataSource;
import app.device.repository.NetworkBoundResource;
import app.repository.ManagementRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ManagementRepositoryImpl implements ManagementRepository {
    /**
     * Supplies the device serial sent with the debt and MPOS status requests.
     */
    private final LocalDataSource coreDataSource;
    private final ManagementApi apiDataSource;
    private final MposStatusApi dataSource;

    public ManagementRepositoryImpl(LocalDataSource coreDataSource, ManagementApi apiDataSource,
            MposStatusApi dataSource) {
        this.coreDataSource = coreDataSource;
        this.apiDataSource = apiDataSource;
        this.dataSource = dataSource;
    }

    @Override
    public Flow<MPOSStatus> observeMposStatus(int mposId) {
        // The serial is read once, when this flow is created, and passed to observeStatus as a
        // plain string.
        return dataSource.observeStatus(mposId, coreDataSource.getDeviceSerial());
    }

    @Override
    public Flow<Resource<Debt>> observeDebt() {
        return new NetworkBoundResource<Debt, Debt>() {

            @Override
            public Object saveCallResult(Debt data, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public Object loadFromDb(Continuation<? super Debt> continuation) {
                // Returns null because no debt is ever stored by saveCallResult above.
                return null;
            }

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<Debt>> continuation) {
                // Unlike observeMposStatus, the serial is read each time the fetch runs, not when
                // observeDebt is called.
                return apiDataSource.fetchDebt(coreDataSource.getDeviceSerial(), continuation);
            }

            // Failed responses are ignored here; nothing is logged or stored.
            @Override
            public void onFetchFailed(ApiResponse<Debt> response) {
            }
        }.asFlowSimple();
    }

    @Override
    public Flow<Resource<ResponseData>> submitPayment(Payment payment) {
        // A new resource is built per call, and fetchFromNetwork captures this payment; the
        // response is neither saved nor read back locally.
        return new NetworkBoundResource<ResponseData, ResponseData>() {
            @Override
            public Object saveCallResult(ResponseData data, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public Object loadFromDb(Continuation<? super ResponseData> continuation) {
                return null;
            }

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<ResponseData>> continuation) {
                return apiDataSource.submitPayment(payment, continuation);
            }

            @Override
            public void onFetchFailed(ApiResponse<ResponseData> response) {
            }
        }.asFlowSimple();
    }

    @Override
    public Flow<Resource<ResponseData>> submitDeviceToFix(DeviceToFix deviceToFix) {
        // Same shape as submitPayment: the captured deviceToFix is posted and nothing is cached,
        // so loadFromDb always gives null.
        return new NetworkBoundResource<ResponseData, ResponseData>() {
            @Override
            public Object saveCallResult(ResponseData data, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public Object loadFromDb(Continuation<? super ResponseData> continuation) {
                return null;
            }

            @Override
            public Object fetchFromNetwork(Continuation<? super ApiResponse<ResponseData>> continuation) {
                return apiDataSource.submitDeviceToFix(deviceToFix, continuation);
            }

            @Override
            public void onFetchFailed(ApiResponse<ResponseData> response) {
            }
        }.asFlowSimple();
    }

}
