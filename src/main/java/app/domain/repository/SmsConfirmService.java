package app.domain.repository;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.request.SMSConfirmRequest;

/**
 * Confirms with a request, giving bk.f_2 on success or AppError on failure.
 */
public interface SmsConfirmService {
    Object confirmSms(
            final SMSConfirmRequest request, final fk.c<? super fb.c<bk.f_2,
            ? extends AppError>> continuation
    );
}
