package usecase

import repository.AuthRepository

/** Gives the screens the signed-in member's saved access token through [repository]. */
class AccessTokenUseCase(val repository: AuthRepository)
