package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.sns.InstagramResponse;

public interface InstagramDataSource {

  /**
   * Results are InstagramResponse directly, with no AppError-typed wrapper.
   */
  Object getAccessTokenInstagram(String clientId, String clientSecret, String grantType,
      String redirectUri, kotlin.coroutines.Continuation<? super InstagramResponse> continuation);

  Object getUserInfoInstagram(String fields, String accessToken,
      kotlin.coroutines.Continuation<? super InstagramResponse> continuation);
}
