/*
 * Hands the timeline fragment to implementers through onBind.
 */
package app.timeline2;

import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment;

public interface TimelineFragmentCallback {
  void onBind(TimeLineFragment fragment);
}
