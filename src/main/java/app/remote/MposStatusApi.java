/*
 * Source of a stream of MPOS status updates for one MPOS id on a given device.
 */
package app.remote;

import com.alvivel.core.mpos.domain.MPOSStatus;

import kotlinx.coroutines.flow.Flow;

public interface MposStatusApi {
    Flow<MPOSStatus> observeStatus(int mposId, String deviceSerial);
}
