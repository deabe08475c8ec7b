/*
 * Runs one management exchange with the terminal as a cold Flow of MPOSStatus steps. It builds a
 * TLV from type and serial, sends it online through MposUtil, parses the reply and maps its tag8A
 * code to a final status. The work runs on Dispatchers.IO, and any exception is turned into
 * MANAGEMENT_ERROR.
 */
package app.management.datasource

import app.emv.tlv.MposUtil
import app.remote.MposStatusApi
import com.alvivel.core.mpos.domain.MPOSStatus
import org.slf4j.LoggerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ManagementDataSourceImp(
    private val mposUtil: MposUtil
) : MposStatusApi {

    private val logger = LoggerFactory.getLogger(ManagementDataSourceImp::class.java)

    override fun observeStatus(type: Int, serial: String): Flow<MPOSStatus> {
        return flow {
            emit(MPOSStatus.MANAGEMENT_START)
            val tlv = mposUtil.buildTlv(type, serial)
            emit(MPOSStatus.SEND_TRANSACTION)
            val response = mposUtil.processOnline(tlv)
            logger.debug("INITIALIZATION -  MANAGEMENT - ${if (type == 1) "GESTION TECNICA" else "ECHO TEST"} =$response")
            val transaction = mposUtil.parseResponse(response)
            // Type 3 always ends in CLOSURE, whatever the result. It carries the ticket text
            // (empty when null) and code 1 only for tag8A "00", otherwise -1.
            if (type == 3) {
                emit(MPOSStatus.CLOSURE.apply {
                    text = transaction.ticket ?: ""
                    description = transaction.tag8A
                    code = if(transaction.tag8A == "00") 1 else -1
                })
            } else {
                // For every other type, "00" means success. Any other tag8A, including null, emits
                // MANAGEMENT_ERROR with that value as its description.
                if (transaction.tag8A == "00") {
                    // type 2 additionally starts today's session (the stored session date) on success
                    if (type == 2) {
                        mposUtil.coreDataSource.saveSessionDate()
                    }
                    emit(MPOSStatus.MANAGEMENT_SUCCESS)
                } else {
                    emit(MPOSStatus.MANAGEMENT_ERROR.apply {
                        description = transaction.tag8A
                    })
                }
            }
        }.flowOn(Dispatchers.IO).catch { emit(MPOSStatus.MANAGEMENT_ERROR) }
    }
}
