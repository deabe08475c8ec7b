/*
 * Supplies the device controller to the lazy caching base class: each create() call builds a new
 * BBMPOSDeviceController from the three dependencies kept since construction.
 */
package app.mpos.bb;

import android.content.Context;

import app.device.repository.LocalDataSource;
import app.mpos.data.LazyMposProvider;
import app.mpos.data.MPOSDeviceController;
import app.emv.tlv.MposUtil;

@SuppressWarnings("ALL")
public final class MposProvider extends LazyMposProvider {

    private final Context context;
    private final LocalDataSource coreDataSource;
    private final MposUtil mposUtil;

    public MposProvider(
            final Context context,
            final LocalDataSource coreDataSource,
            final MposUtil mposUtil
    ) {
        this.context = context;
        this.coreDataSource = coreDataSource;
        this.mposUtil = mposUtil;
    }

    @Override
    public MPOSDeviceController create() {
        // The base class calls this only while its cache is null, so normally it runs once per
        // cache.
        return new BBMPOSDeviceController(context, coreDataSource, mposUtil);
    }
}
