/*
 * Gives callers the current Device synchronously from CoreRepository; unlike the serial lookup,
 * the result is a plain Device and not a Flow.
 */
package app.device.usecase;

import com.alvivel.core.domain.Device;

import app.device.repository.CoreRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetDeviceUseCase {

    private final CoreRepository coreRepository;

    public GetDeviceUseCase(CoreRepository coreRepository) {
        Intrinsics.checkNotNullParameter(coreRepository, "coreRepository");
        this.coreRepository = coreRepository;
    }

    public Device getDevice() {
        return coreRepository.getCurrentDevice();
    }
}
