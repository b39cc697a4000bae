/*
 * Dialog that lists the address candidates found for a zip code, split into two parts, and reports
 * the one the user taps. The caller sets zipCodeFirst, zipCodeSecond, addressList and onClickItem
 * before initView runs, because initView reads them once to fill the header text and the list. A
 * tap passes the AddressData at that row to onClickItem. The dialog does not close itself after a
 * tap. Only the close icon dismisses it.
 */
package com.torronor.majica.ui.main.register.personalinfo

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.ui.base.dialog.BaseDialog
import me.prilarel.common.util.ItemClickSupport
import me.prilarel.domain.pojo.AddressData

class DialogAddress(context: Context) :
    BaseDialog(context) {

    override val layoutId = R.layout.dialog_zipcode
    var zipCodeFirst: String? = null
    var zipCodeSecond: String? = null
    /**
     * Must be assigned before the first row tap. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickItem: (AddressData) -> Unit
    var addressList: List<AddressData>? = null

    override fun initView() {
        val tvDesc: TextView? = findViewById(R.id.tv_dialog_zipcode_desc)
        val ivClose: AppCompatImageView? = findViewById(R.id.iv_close)
        val rcvList = findViewById<RecyclerView>(R.id.rv_zip_code)
        tvDesc?.text = context
            .getString(R.string.desc_zip_code, "$zipCodeFirst-$zipCodeSecond")
        rcvList?.layoutManager = LinearLayoutManager(context)
        val adapter = AddressAdapter()
        ItemClickSupport.addTo(rcvList).setOnItemClickListener(object : ItemClickSupport.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
                // The listener reads adapter.items at tap time, so it sees the list assigned
                // further down.
                onClickItem(adapter.items[position])
            }
        })
        rcvList?.adapter = adapter
        // A null addressList gives an empty list. toMutableList copies the list, so later changes
        // to addressList do not reach the adapter.
        adapter.items = addressList.orEmpty().toMutableList()
        ivClose?.setDebouncedClick {
            dismiss()
        }
    }

}
