package app.domain.repository;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.request.MemberUpdateRequest;

/**
 * The success type is left open as any Object. Failures are typed as AppError.
 */
public interface MemberUpdateService {
    Object updateMember(
            final MemberUpdateRequest request,
            final kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError>> continuation
    );
}
