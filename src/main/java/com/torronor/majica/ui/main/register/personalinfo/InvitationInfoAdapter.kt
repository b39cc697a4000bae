package com.torronor.majica.ui.main.register.personalinfo

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseAdapter
import me.prilarel.domain.pojo.InvitationInfo

/**
 * The invitation (PR) code inputs of the personal info step: one row per field the server
 * describes, its description above an input whose text is kept in the item's invitationCode.
 */
class InvitationInfoAdapter : BaseAdapter<InvitationInfo, InvitationInputCodeViewHolder>() {

    override fun getItemLayoutResId(position: Int): Int = R.layout.item_invitation_input_code

    override fun createViewHolder(view: View, viewType: Int): InvitationInputCodeViewHolder =
        InvitationInputCodeViewHolder(view)

    override fun onBindViewHolder(holder: InvitationInputCodeViewHolder, position: Int) {
        val item = items[position]
        val input = holder.vInputInvitationCode
        // A recycled row still carries the watcher of the item it showed before.
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        holder.vdescription.text = item.description?.takeIf { it.isNotEmpty() } ?: item.title
        input.hint = item.placeholder
        input.setText(item.invitationCode)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                item.invitationCode = s?.toString().orEmpty().trim()
            }
        }
        input.addTextChangedListener(watcher)
        input.tag = watcher
    }

    /** The entered codes, blanks left out, joined with commas. */
    fun codesText(): String = items.map { it.invitationCode }.filter { it.isNotEmpty() }.joinToString(",")
}
