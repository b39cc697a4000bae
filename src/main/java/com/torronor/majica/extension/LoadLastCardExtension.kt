package com.torronor.majica.extension

import android.widget.ImageView
import me.prilarel.domain.pojo.LastCard

/** [loadLastCard] on this image view: true when the card is shown, false (error image) when it is missing or expired. */
fun ImageView?.loadLastCard(card: LastCard?): Boolean = loadLastCard(this, card)
