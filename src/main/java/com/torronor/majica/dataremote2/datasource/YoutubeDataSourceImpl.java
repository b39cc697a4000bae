/*
 * Forwards YouTube video validation to ApiService2 as a suspending call, passing all five strings
 * through unchanged.
 */
package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.sns.YoutubeResponse;
import com.torronor.majica.dataremote2.service.ApiService2;

public final class YoutubeDataSourceImpl implements YoutubeDataSource {

  private final ApiService2 apiService;

  public YoutubeDataSourceImpl(ApiService2 apiService) {
    this.apiService = apiService;
  }

  @Override
  public Object validateVideoYoutube(String apiKey, String path, String part, String fields,
      String filterType, kotlin.coroutines.Continuation<? super YoutubeResponse> continuation) {
    // All arguments are String, so reordering them here would compile yet send values in the wrong
    // parameters.
    return apiService.validateVideoYoutube(apiKey, path, part, fields, filterType, continuation);
  }
}
