package app.device.repository

import com.alvivel.core.domain.ApiResponse
import com.alvivel.core.domain.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A general-purpose resource wrapper.
 *
 * This class centralizes the logic for a common repository pattern:
 * 1.  Prioritize data from a local source (database).
 * 2.  If local data is not available, fetch from a remote source (network).
 * 3.  If the network call is successful, save the new data to the local source.
 * 4.  Return a final state to the caller (e.g., via a Flow) indicating success or failure.
 *
 * @param T The type of data returned from the remote source.
 * @param S The type of data managed locally.
 */
abstract class NetworkBoundResource<T, S : Any> {

    /**
     * Defines the flow of the bound resource. This is the heart of the class.
     * It executes the entire sequence and emits the final result.
     */
    fun asFlow(): Flow<Resource<S>> = flow {
        // Emit a loading state to let the UI know work has started.
        emit(Resource.Loading())

        // Everything below, including onFetchFailed, reports failures as a Resource.Error emission
        // instead of throwing to the collector.
        try {
            // 1. First, try to load data from the local database.
            val dbResult = loadFromDb()
            // Only a non-empty local result returns early; the network is then never contacted, so
            // existing local data is not refreshed here.
            if (!isEmpty(dbResult)) {
                // If data exists locally, emit success immediately and stop.
                emit(Resource.Success(dbResult))
                return@flow
            }

            // 2. If local data is missing, fetch from the network.
            val apiResponse = fetchFromNetwork()

            // 3. Check if the network call was successful.
            if (apiResponse.isSuccessful && (apiResponse.code == null || apiResponse.code == "1")) {

                // 4. Save the fresh data to the local database.
                @Suppress("UNCHECKED_CAST")
                saveCallResult(apiResponse.data as T)

                // After saving, re-load from the database
                val finalData = loadFromDb()
                // The emitted value is the re-read local copy, not apiResponse.data, and it is not
                // passed through isEmpty again.
                emit(Resource.Success(finalData))
            } else {
                // 5. Handle network errors.
                onFetchFailed(apiResponse)
                // Only the error text and code are passed on; any body data is dropped, unlike in
                // asFlowSimple.
                emit(Resource.Error(data = null, message = apiResponse.error, code = apiResponse.code))
            }
        } catch (e: Exception) {
            // Catch any unexpected exceptions during the process.
            emit(Resource.Error(data = null, message = e.message))
        }
    }.flowOn(Dispatchers.IO) // Ensure the whole process runs on a background thread.

    /**
     * An alternative version of asFlow for remote-only data; the local source is not used.
     */
    fun asFlowSimple(): Flow<Resource<T>> = flow {
        emit(Resource.Loading())
        try {
            val apiResponse = fetchFromNetwork()

            // isSuccessful alone is not enough: code must also be null or "1", the same rule as in
            // asFlow.
            if (apiResponse.isSuccessful && (apiResponse.code == null || apiResponse.code == "1")) {
                emit(Resource.Success(apiResponse.data))
            } else {
                onFetchFailed(apiResponse)
                // A failed response keeps its body data, message and error fields for the caller.
                emit(
                    Resource.Error(
                        data = apiResponse.data,
                        message = apiResponse.message,
                        code = apiResponse.code,
                        error = apiResponse.error
                    )
                )
            }
        } catch (e: Exception) {
            // An exception produces an Error that has no code and carries only the exception
            // message.
            emit(Resource.Error(data = null, message = e.message))
        }
    }.flowOn(Dispatchers.IO)


    // --- Abstract methods to be implemented by subclasses ---

    /** Fetches data from the local database. */
    abstract suspend fun loadFromDb(): S

    /**
     * Determines if the locally loaded data is considered empty and needs to be fetched from the network.
     * Handles Lists, Strings, and other types that might be null.
     */
    private fun isEmpty(data: S): Boolean {
        // An empty List or an empty String counts as missing data and leads to a network fetch.
        if (data is List<*>) return data.isEmpty()
        if (data is String) return data.isEmpty()
        return data == null
    }

    /** Fetches data from the remote API. */
    abstract suspend fun fetchFromNetwork(): ApiResponse<T>

    /** Saves the network response into the local database. */
    abstract suspend fun saveCallResult(data: T)

    /** Called when the network response is not successful. */
    abstract fun onFetchFailed(apiResponse: ApiResponse<T>)
}
