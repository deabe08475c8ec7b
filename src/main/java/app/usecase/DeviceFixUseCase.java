package app.usecase;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.management.domain.DeviceToFix;

import app.repository.ManagementRepository;

import kotlinx.coroutines.flow.Flow;

/**
 * Forwards a device-fix submission to ManagementRepository and returns its resource flow
 * unchanged. It adds no checks on the DeviceToFix passed in.
 */
public final class DeviceFixUseCase {
    private final ManagementRepository managementRepository;

    public DeviceFixUseCase(ManagementRepository managementRepository) {
        this.managementRepository = managementRepository;
    }

    public Flow<Resource<ResponseData>> submitDeviceToFix(DeviceToFix deviceToFix) {
        return managementRepository.submitDeviceToFix(deviceToFix);
    }

}
