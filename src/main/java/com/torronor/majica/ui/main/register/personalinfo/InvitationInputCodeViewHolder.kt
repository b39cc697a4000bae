/*
 * Holds the views of the invitation-code row, the code input field and its description text, bound
 * by ButterKnife through @BindView.
 */
package com.torronor.majica.ui.main.register.personalinfo

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseViewHolder

class InvitationInputCodeViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The lateinit fields stay unset until the binding runs, and reading them before that throws.
     */
    @BindView(R.id.ed_input)
    lateinit var vInputInvitationCode: AppCompatEditText

    @BindView(R.id.tv_description)
    lateinit var vdescription: TextView
}
