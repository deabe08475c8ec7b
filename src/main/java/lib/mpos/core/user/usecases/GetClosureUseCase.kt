package lib.mpos.core.user.usecases

import com.alvivel.core.user.domain.UserAuth
import lib.mpos.core.user.usecases.repository.ClosureRepository

/**
 * The login: Loading, then the profile the backend returns (stored on success) or the error.
 */
class GetClosureUseCase(private val closureRepository: ClosureRepository) {
    fun login(userAuth: UserAuth) = closureRepository.login(userAuth)
}
