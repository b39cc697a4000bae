package app.domain.repository;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.request.SMSConfirmRequest;

/**
 * Confirms with a request, giving kotlin.Unit on success or AppError on failure.
 */
public interface SmsConfirmService {
    Object confirmSms(
            final SMSConfirmRequest request, final kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<kotlin.Unit,
            ? extends AppError>> continuation
    );
}
