/*
 * Which banner form the SNS connection screen shows: none, image or text.
 */
package com.torronor.majica.ui.main.snsconnection

enum class BannerType {
  NONE,
  IMAGE,
  TEXT
}
