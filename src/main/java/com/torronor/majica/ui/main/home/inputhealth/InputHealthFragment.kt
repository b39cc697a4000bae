/*
 * Shows a screen where the user enters or views a hospital name, and its layout depends on a mode
 * read from the fragment arguments. initView reads the mode. In contact or input mode it sets up
 * the rule and note views straight away. In view-info mode it hides the scroll layout and asks the
 * view model for hospital info, and the bindViewModel observer fills in and reveals the layout
 * when the data arrives. Saving goes from submitHospital to the view model's updateHospital, and a
 * success event returns to home with a flash message.
 */
package com.torronor.majica.ui.main.home.inputhealth

import android.annotation.SuppressLint
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.setOnDebouncedClick
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.InputView
import com.torronor.majica.util.DialogUtil
import com.google.android.material.button.MaterialButton
import me.prilarel.common.LiveDataObserver

class InputHealthFragment :
    BaseApiFragment<InputHealthViewModel>() {

    /**
     * Mode values passed under "key_mode_health"; any value other than 0 or 1 takes the view-info
     * branches.
     */
    companion object {
        const val MODE_CONTACT = 0
        const val MODE_INPUT = 1
        const val MODE_VIEW_INFO = 2
    }

    @BindView(R.id.bt_save)
    lateinit var btSaveHospital: MaterialButton

    @BindView(R.id.input_hospital)
    lateinit var vInputHospital: InputView

    @BindView(R.id.ll_rule_description)
    lateinit var vLLRuleDes: LinearLayout

    @BindView(R.id.tv_rule_description)
    lateinit var vTvRuleDes: TextView

    @BindView(R.id.cb_accept)
    lateinit var vCbAccept: CheckBox

    @BindView(R.id.tv_note_title)
    lateinit var vTvNoteTitle: TextView

    @BindView(R.id.tv_note_desc)
    lateinit var vTvNoteDes: TextView

    @BindView(R.id.tv_label_health_input)
    lateinit var vTvLabelHealthInput: TextView

    @BindView(R.id.scr_layout)
    lateinit var vScrollLayout: ScrollView

    /**
     * Stays MODE_INPUT only when the fragment has no arguments at all.
     */
    private var mode: Int = MODE_INPUT

    override fun bindViewModel() {
        super.bindViewModel()
        // The observer is chosen from mode, so mode must already hold the argument value when this
        // runs.
        when (mode) {
            MODE_CONTACT, MODE_INPUT -> {
                viewModel.updateSuccess.LiveDataObserver(viewLifecycleOwner) {
                    backToHome(R.string.flash_message_update_input_success)
                }
            }
            else -> {
                viewModel.hospitalInfo.LiveDataObserver(viewLifecycleOwner) { data ->
                    data.contactFlg?.let {
                        // True repeats the MODE_CONTACT setup from initView, and false repeats the
                        // MODE_INPUT setup.
                        if (it) {
                            vTvNoteTitle.show()
                            vTvNoteDes.show()
                            vLLRuleDes.show()
                            vTvRuleDes.movementMethod = ScrollingMovementMethod()
                            setRuleDescriptionTouchListener()
                            vTvLabelHealthInput.text =
                                getString(R.string.tv_input_heal_title_info)
                        } else {
                            vLLRuleDes.hide()
                            vTvNoteTitle.hide()
                            vTvNoteDes.hide()
                            vTvLabelHealthInput.text =
                                getString(R.string.text_input_confirm_health)
                        }
                        data.hospitalName?.let {
                            vInputHospital.setTextInput(it)
                        }
                        // Revealed only after the fetched data has been applied, so the user never
                        // sees the empty layout.
                        vScrollLayout.show()
                    }
                }
            }
        }
    }

    override val layoutResId: Int get() = R.layout.fragment_input_health

    override val screenName: String get() {
        return ""
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        arguments?.let {
            // A bundle without this key gives 0 from getInt, which is MODE_CONTACT, not the
            // MODE_INPUT default.
            mode = it.getInt("key_mode_health")
            // Prefills the field; in view-info mode a fetched hospitalName later overwrites it.
            it.getString("key_hospital_name")?.let {
                vInputHospital.setTextInput(it)
            }
        }

        when (mode) {
            MODE_CONTACT -> {
                sendTrackingAA("conf_user_contact")
                vLLRuleDes.show()
                vTvNoteTitle.show()
                vTvNoteDes.show()
                vTvRuleDes.movementMethod = ScrollingMovementMethod()
                // Installed after the movement method, so the inner text can scroll instead of the
                // ScrollView taking the drag.
                setRuleDescriptionTouchListener()
                vTvLabelHealthInput.text = getString(R.string.tv_input_heal_title_info)
            }
            MODE_INPUT -> {
                sendTrackingAA("conf_user_contact_medicalname")
                vLLRuleDes.hide()
                vTvNoteTitle.hide()
                vTvNoteDes.hide()
                vTvLabelHealthInput.text = getString(R.string.text_input_confirm_health)
            }
            else -> {
                // Stays hidden until the hospitalInfo observer in bindViewModel shows it.
                vScrollLayout.hide()
                viewModel.fetchHospitalInfo()
            }
        }

        btSaveHospital.setOnDebouncedClick {
            submitHospital()
        }
    }

    private fun submitHospital() {
        hideKeyboard()
        when (mode) {
            // Contact mode sends nothing unless the accept box is ticked; otherwise it shows an
            // error dialog.
            MODE_CONTACT -> if (vCbAccept.isChecked) {
                viewModel.updateHospital(vInputHospital.getTextValue())
            } else {
                DialogUtil.showErrorMessage(
                    context,
                    getString(R.string.text_health_error)
                )
            }
            else -> viewModel.updateHospital(vInputHospital.getTextValue())
        }
    }

    // Lets the rule text scroll on its own inside the outer ScrollView.
    private object DisallowInterceptTouchListener : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            // Stops ancestors from intercepting this gesture, and returning false leaves the event
            // to the TextView so its ScrollingMovementMethod still scrolls.
            view.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }

    private fun setRuleDescriptionTouchListener() {
        vTvRuleDes.setOnTouchListener(DisallowInterceptTouchListener)
    }

}
