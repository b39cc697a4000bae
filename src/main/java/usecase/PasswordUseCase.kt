package usecase

import repository.AuthRepository

/**
 * Keeps the auth repository that turns the stored secret token into an auth token.
 */
class PasswordUseCase(val authRepository: AuthRepository)
