package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.sns.YoutubeResponse;

public interface YoutubeDataSource {

  /**
   * The result is YoutubeResponse directly, with no AppError-typed wrapper.
   */
  Object validateVideoYoutube(String apiKey, String path, String part, String fields,
      String filterType, kotlin.coroutines.Continuation<? super YoutubeResponse> continuation);
}
