package lib.mpos.core.user.usecases

import lib.mpos.core.user.usecases.repository.ClosureRepository

/**
 * The stored profile of the logged-in user.
 */
class GetProfileUseCase(private val closureRepository: ClosureRepository) {
    fun execute() = closureRepository.getProfile()
}
