package usecase;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import repository.AuthRepository;

public final class AuthActionUseCase {
    public final int mode;
    public final AuthRepository authRepository;

    /**
     * Every mode rejects a null repository. Mode 3 only reports the failure under the name
     * "repository".
     */
    public AuthActionUseCase(AuthRepository authRepository, int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    Intrinsics.checkNotNullParameter(authRepository, "authRepository");
                    this.authRepository = authRepository;
                    return;
                }
                Intrinsics.checkNotNullParameter(authRepository, "repository");
                this.authRepository = authRepository;
                return;
            }
            Intrinsics.checkNotNullParameter(authRepository, "authRepository");
            this.authRepository = authRepository;
            return;
        }
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

    // Mode 0 fetches the auth model; any other mode verifies the e-mail.
    public final Object execute(Continuation continuation) {
        // Only 0 is special, so modes 1, 2, 3 and any unknown value all verify the e-mail.
        switch (mode) {
            case 0:
                return authRepository.fetchAuthModel(continuation);
            default:
                return authRepository.verifyEmail(continuation);
        }
    }
}
