/*
 * Looks up one device by its serial through CoreRepository. The serial is null-checked and handed
 * to fetchDevice, and the caller gets back that repository Flow of Resource-wrapped Device results
 * as it is.
 */
package app.device.usecase;

import com.alvivel.core.domain.Device;
import com.alvivel.core.domain.Resource;

import app.device.repository.CoreRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class GetDeviceBySerialUseCase {

    private final CoreRepository coreRepository;

    public GetDeviceBySerialUseCase(CoreRepository coreRepository) {
        // Throws here if no repository is given, so later calls never touch a null field.
        Intrinsics.checkNotNullParameter(coreRepository, "coreRepository");
        this.coreRepository = coreRepository;
    }

    public Flow<Resource<Device>> getDeviceBySerial(String serial) {
        Intrinsics.checkNotNullParameter(serial, "serial");
        return this.coreRepository.fetchDevice(serial);
    }
}
