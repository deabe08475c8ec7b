package app.mpos.data;

/*
 * Propósito: clase base que crea de forma perezosa la instancia de
 * MPOSDeviceController y la conserva para los siguientes usos.
 */
 @SuppressWarnings("all")
public abstract class LazyMposProvider {

    // Instancia en caché; null hasta la primera llamada a getDevice().
    private MPOSDeviceController cachedDevice;

    /**
     * Las implementaciones deberán retornar una nueva instancia de MPOSDeviceController.
     */
    public abstract MPOSDeviceController create();

    /**
     * Si el valor en caché es null, invoca a create() y lo asigna al campo cacheable,
     * para luego retornarlo. En caso contrario, retorna la instancia existente.
     */
    public final MPOSDeviceController getDevice() {
        // After setCachedDevice(null), the next call here builds a new controller through
        // create().
        if (cachedDevice == null) {
            cachedDevice = create();
        }

        return cachedDevice;
    }

    /**
     * Reemplaza la instancia en caché.
     */
    public final void setCachedDevice(MPOSDeviceController device) {
        // Only swaps the reference; nothing is done with the previous controller.
        this.cachedDevice = device;
    }

    // Names the callers use for getDevice() and setCachedDevice().
    public final MPOSDeviceController get() { return getDevice(); }
    public final void setDevice(MPOSDeviceController device) { setCachedDevice(device); }
    public final void setMpos(MPOSDeviceController device) { setCachedDevice(device); }
    public final void reset(MPOSDeviceController device) { setCachedDevice(device); }
}
