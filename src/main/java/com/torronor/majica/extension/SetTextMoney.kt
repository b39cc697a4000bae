package com.torronor.majica.extension

import android.widget.TextView

/** Shows an amount (yen or points) with grouped digits: 12345 shows "12,345". */
fun TextView.setTextMoney(money: Int) {
    text = money.toString().formatMoney()
}
