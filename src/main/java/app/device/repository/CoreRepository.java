package app.device.repository;

import com.alvivel.core.domain.Device;
import com.alvivel.core.domain.Resource;

import kotlinx.coroutines.flow.Flow;

/**
 * The device the app works with: the stored current device, and a device fetched by serial.
 */
public interface CoreRepository {
  Device getCurrentDevice();

  Flow<Resource<Device>> fetchDevice(String serial);
}
