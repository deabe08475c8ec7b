/*
 * Serves device data by combining a local store and a remote source. getCurrentDevice reads the
 * stored device directly. fetchDevice returns a Flow built from an anonymous NetworkBoundResource
 * whose hooks fetch by serial over the network, persist the result through the local source and
 * read it back. Each fetchDevice call creates its own resource instance, so its saved flag is
 * never shared between fetches.
 */
package app.device.repository;

import com.alvivel.core.domain.ApiResponse;
import com.alvivel.core.domain.Device;
import com.alvivel.core.domain.Resource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class DeviceRepositoryImpl implements CoreRepository {
  private final RemoteDeviceSource remoteSource;
  private final LocalDataSource localSource;

  /**
   * The parameters come in local-then-remote order, the reverse of the field declarations, and
   * both must be non-null.
   */
  public DeviceRepositoryImpl(LocalDataSource coreDataSource, RemoteDeviceSource coreApiDataSource) {
    Intrinsics.checkNotNullParameter(coreDataSource, "coreDataSource");
    Intrinsics.checkNotNullParameter(coreApiDataSource, "coreApiDataSource");
    this.remoteSource = coreApiDataSource;
    this.localSource = coreDataSource;
  }

  public final RemoteDeviceSource getRemoteSource() {
    return this.remoteSource;
  }

  public final LocalDataSource getLocalSource() {
    return this.localSource;
  }

  @Override
  public Device getCurrentDevice() {
    return this.localSource.getCurrentDevice();
  }

  @Override
  public Flow<Resource<Device>> fetchDevice(final String serial) {
    Intrinsics.checkNotNullParameter(serial, "serial");
    // loadFromDb only sees a device saved by this fetch; the stored current device is kept
    // until the fetched device replaces it.
    return (new NetworkBoundResource<Device, Device>() {
      // Set only by saveCallResult; volatile so that a hook running on another thread sees the
      // write.
      private volatile boolean savedByFetch;

      @Override
      public Object loadFromDb(Continuation<? super Device> $completion) {
        // Returns the profile's current device once this fetch has saved it, else null.
        return this.savedByFetch && DeviceRepositoryImpl.this.getLocalSource().getCurrentDevice() != null?DeviceRepositoryImpl.this.getLocalSource().getCurrentDevice():null;
      }

      @Override
      public Object fetchFromNetwork(Continuation<? super ApiResponse<Device>> $completion) {
        return DeviceRepositoryImpl.this.getRemoteSource().fetchDevice(serial, $completion);
      }

      @Override
      public Object saveCallResult(Device item, Continuation<? super Unit> $completion) {
        // The device is stored before the flag is raised, so loadFromDb cannot see the flag set
        // while the old device is still in place.
        DeviceRepositoryImpl.this.getLocalSource().saveDevice(item);
        this.savedByFetch = true;
        return Unit.INSTANCE;
      }

      @Override
      public void onFetchFailed(ApiResponse<Device> response) {
        Intrinsics.checkNotNullParameter(response, "response");
      }
    }).asFlow();
  }
}
