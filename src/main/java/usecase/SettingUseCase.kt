package usecase

import repository.AuthRepository

/** The settings screen's token exchanges: repository.checkSecretToken turns a secret token into an auth token. */
class SettingUseCase(@JvmField val repository: AuthRepository)
