/*
 * Stores an SMS confirmation service in the field registerRepository and rejects null at
 * construction. The class has no other members.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;
import app.domain.repository.SmsConfirmService;

public final class RegisterUseCase {
    public final SmsConfirmService registerRepository;

    public RegisterUseCase(SmsConfirmService registerRepository) {
        Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
        this.registerRepository = registerRepository;
    }
}
