/*
 * Shows each MethodAuthData row in a single shared layout with its title, a checkmark and an icon.
 * The checkmark and icon are chosen from the row's selected flag and typeSetting value on every
 * bind.
 */
package com.torronor.majica.ui.main.home.menu.setting.methodauth

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseAdapter
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import me.prilarel.domain.pojo.MethodAuthData

class SettingMethodAuthAdapter : BaseAdapter<MethodAuthData, SettingMethodAuthAdapter.MethodAuthViewHolder>() {

    inner class MethodAuthViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.iv_setting_checked)
        lateinit var ivSettingChecked: AppCompatImageView

        @BindView(R.id.tv_setting_title)
        lateinit var tvTitle: TextView

        @BindView(R.id.iv_setting_icon)
        lateinit var ivSettingIcon: AppCompatImageView
    }

    /**
     * Every position uses this same layout, so position is ignored.
     */
    override fun getItemLayoutResId(position: Int): Int = R.layout.item_setting_method_authentication

    override fun createViewHolder(view: View, viewType: Int): MethodAuthViewHolder {
        return MethodAuthViewHolder(view)
    }

    override fun onBindViewHolder(holder: MethodAuthViewHolder, i: Int) {
        holder.tvTitle.text = items[i].title

        // selected is nullable, so comparing with true treats null as not selected and hides the
        // checkmark.
        holder.ivSettingChecked.visibility = if (items[i].selected == true) View.VISIBLE else View.GONE
        // Only typeSetting 0 and 1 set an image here, so any other value sets no icon in this
        // bind.
        when (items[i].typeSetting) {
            0 -> holder.ivSettingIcon.setImageResource(R.drawable.ic_auth_type_pass)
            1 -> holder.ivSettingIcon.setImageResource(R.drawable.ic_auth_type_touchid)
        }
    }
}
