/*
 * Drives card reads through MposDeviceRepository under Robolectric and checks the exact sequence
 * of statuses and codes it emits. Before each test, setUp stores a profile with one device whose
 * transaction URL points at Host's backend, pairs the reader, grants permissions and composes the
 * repository from ApiModule's providers with that storage. Each read is collected to its end
 * within 30 seconds, so a flow that never finishes fails with a timeout.
 */
package app.mpos.device

import app.device.wisepos.t5
import app.emv.tlv.MposUtil
import app.mpos.bb.MposProvider
import app.mpos.data.MposDeviceAdapter
import app.mpos.repository.MposRepository
import com.alvivel.core.mpos.domain.AccountType
import com.alvivel.core.mpos.domain.MPOSStatus
import com.alvivel.core.mpos.domain.MPOSStatus.*
import com.alvivel.core.user.domain.Profile
import com.alvivel.mpos.bb.di.module.ApiModule
import com.alvivel.mpos.di.BBPOSApplication
import com.alvivel.testsupport.Host
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The card reader through MposDeviceRepository, joined as ApplicationComponent joins it,
 * over the reader stand-in (paired by Bluetooth) and the backend stand-in's transaction host.
 */
@RunWith(RobolectricTestRunner::class)
class MposDeviceRepositoryTest {

    private lateinit var repository: MposRepository

    @Before
    fun setUp() {
        val app = Host.app()
        // The repository and the API client share this application's storage, so what is saved
        // here is what they read.
        val storage = (app as BBPOSApplication).coreDataSource
        // The device's transaction URL is the backend's base URL followed by mpos and the serial.
        val device = """{"serial":"${Host.SERIAL}","idModel":"2","transactionURL":"${Host.backend().baseUrl()}mpos/${Host.SERIAL}"}"""
        val profile = Gson().fromJson("""{"userData":{"username":"${Host.USERNAME}","devices":[$device]}}""", Profile::class.java)
        // Both the profile and its first device are stored before the repository is built.
        storage.saveProfile(profile)
        storage.saveDevice(profile.user.devices!![0])
        Host.pairReader(Host.SERIAL)
        Host.grantPermissions()
        val api = ApiModule.INSTANCE
        // The payments API goes through the same logging and user interceptors as the app, over
        // this storage.
        val payments = api.provideTransactionBBPOSApiService(api.provideRetrofitWithRx(
            api.provideOkHttpClient(api.provideHttpLoggingInterceptor(), api.provideUserInterceptor(storage))))
        repository = MposDeviceRepository(storage, MposDeviceAdapter(MposProvider(app, storage, MposUtil(app, storage, payments))))
    }

    /** Each status with its code as emitted (the enum constants are shared and mutable). */
    private fun statuses(flow: Flow<MPOSStatus>) = runBlocking {
        // Mapping to text inside the flow, before toList, records each code at the moment it is
        // emitted. Reading the codes after collecting would show only their last values.
        withTimeout(30000) { flow.map { "$it ${it.code}" }.toList() }
    }

    @Test
    fun cardWithoutPinIsReadWithCodeZero() {
        Host.presentCard("4512345678901234", false)
        assertEquals(listOf("BLUETOOTH_CONNECTED 1", "READING_CARD 1", "CARD_READ_COMPLETED 0"),
            statuses(repository.observeTransactionStatus(12345678, 1500, null)))
    }

    @Test
    fun cardWithPinAsksForItAndTheAccountTypeWithCodeOne() {
        Host.presentCard("4512345678901234", true)
        // With a PIN, SET_PIN and SELECT_ACCOUNT_TYPE come before completion, and the final code
        // is 1 instead of 0.
        assertEquals(listOf("BLUETOOTH_CONNECTED 1", "READING_CARD 1", "SET_PIN 1", "SELECT_ACCOUNT_TYPE 1", "CARD_READ_COMPLETED 1"),
            statuses(repository.observeTransactionStatus(12345678, 1500, null)))
    }

    @Test
    fun lowBatteryStopsBeforeTheCardIsRead() {
        // With the battery at 12, the flow ends after DEVICE_BATTERY_LOW, which carries 12 as its
        // code, and no READING_CARD is emitted.
        t5.batteryPercentage = 12
        assertEquals(listOf("BLUETOOTH_CONNECTED 1", "DEVICE_BATTERY_LOW 12"),
            statuses(repository.observeTransactionStatus(12345678, 1500, null)))
    }

    @Test
    fun cancelEndsTheReadWaitingForThePin() = runBlocking {
        Host.presentCard("4512345678901234", true)
        // A thread-safe list, because the read running on Dispatchers.IO adds to it while this
        // thread polls it.
        val seen = CopyOnWriteArrayList<String>()
        // The read runs on another thread so this test can act while it waits for the PIN. onEach
        // records statuses as they arrive, and statuses() still returns the full list at the end.
        val read = async(Dispatchers.IO) { statuses(repository.observeTransactionStatus(12345678, 1500, null).onEach { seen.add("$it ${it.code}") }) }
        // Polls every 20 ms until SET_PIN has been emitted, and fails after 30 seconds.
        withTimeout(30000) { while ("SET_PIN 1" !in seen) delay(20) }
        // Collecting observeReaderStatus while the PIN is pending yields only TRANSACTION_CANCELED
        // with code -1, and the pending read then ends with that same status.
        assertEquals(listOf("TRANSACTION_CANCELED -1"), statuses(repository.observeReaderStatus()))
        assertEquals(listOf("BLUETOOTH_CONNECTED 1", "READING_CARD 1", "SET_PIN 1", "TRANSACTION_CANCELED -1"), read.await())
    }

    @Test
    fun declinedOnlineResultCompletesWithTheHostCode() {
        Host.presentCard("5412345678905678", false)
        // The read is collected to its end first, and its statuses are not checked. The account
        // step below depends on it having finished.
        statuses(repository.observeTransactionStatus(12345678, 150000, null))
        val online = runBlocking {
            withTimeout(30000) { repository.observeAccountStatus(AccountType.ACCOUNT_CREDIT).map { Triple(it, it.description, it.text) }.toList() }
        }
        // The online step emits exactly these three statuses, in this order.
        assertEquals(listOf(SEND_TRANSACTION, TRANSACTION_FAIL, TRANSACTION_COMPLETED), online.map { it.first })
        // The final status carries the host's response code in description and the host's message
        // in text.
        assertEquals("51", online.last().second)
        assertEquals(true, online.last().third.contains("FONDOS INSUFICIENTES"))
        // The backend records the device's last batch entry as DECLINED.
        assertEquals("DECLINED", Host.backend().state().device(Host.SERIAL).batch.last().status)
    }

    @Test
    fun cardNumberIsReadForTheAnnulment() {
        Host.presentCard("4512345678901234", false)
        val read = runBlocking { withTimeout(30000) { repository.observeDeviceStatus().map { "$it ${it.text}" }.toList() } }
        // Here text carries the serial when the reader connects and the card number once the card
        // is read.
        assertEquals(listOf("BLUETOOTH_CONNECTED ${Host.SERIAL}", "CARD_READ_COMPLETED 4512345678901234"), read)
    }
}
