/*
 * Shows a bottom sheet that lists charge type selections, read as a JSON string from the fragment
 * arguments, and lets the user pick one. onCreate passes the decoded list to the view model.
 * onViewCreated then sets the title, builds the list and wires the buttons. Tapping a row stores
 * the pick in the view model, posts it with its position as a fragment result, and dismisses the
 * sheet. The select button instead opens the link of the view model's selected type, and its label
 * follows the view model's selected button.
 */
package com.torronor.majica.ui.main.home.chargechangemethod

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.torronor.majica.R
import com.torronor.majica.extension.autoCleared
import com.torronor.majica.extension.findBaseActivity
import com.torronor.majica.extension.setDebouncedClickListener
import com.torronor.majica.databinding.FragmentChargeChangeMethodBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import me.prilarel.common.util.GsonHelper
import me.prilarel.domain.pojo.ChargeTypeSelection
import me.prilarel.common.livedata.observeNonNull

class ChargeChangeMethodFragment : BottomSheetDialogFragment() {

    private val viewModel: ChargeChangemethodViewModel by viewModels()
    private var binding by autoCleared<FragmentChargeChangeMethodBinding>()
    private var chargeChangeAdapter by autoCleared<ChargeChangeMethodAdapter>()

    companion object {
        private const val MAX_VISIBLE_ITEMS = 3
    }

    /**
     * The getter parses the arguments JSON again on every read and caches nothing; the anonymous
     * TypeToken keeps the generic element type, so Gson can build ChargeTypeSelection items.
     */
    private val chargeTypeList: List<ChargeTypeSelection>?
        get() {
            val listJson = arguments?.getString("key_charge_change_method_list")
            val listType = object : TypeToken<List<ChargeTypeSelection>>() {}.type
            return GsonHelper.fromJson(listJson, listType)
        }

    /**
     * The elvis default covers only null arguments; Bundle.getInt already yields 0 for a missing
     * key.
     */
    private val initialPosition: Int
        get() = arguments?.getInt("key_charge_change_method_position") ?: 0

    private val titleArgument: String?
        get() = arguments?.getString("key_charge_change_method_title")

    private fun bindClickListeners() {
        binding.ivClose.setDebouncedClickListener {
            dismiss()
        }

        // Opens the link of whatever the view model holds as selected at tap time, then dismisses.
        binding.btSelect.setDebouncedClickListener {
            activity?.findBaseActivity()?.activityNavigator?.openLink(viewModel.getSelectedChargeType()?.button?.pathOrLink)
            dismiss()
        }
    }

    private fun setupList() {
        chargeTypeList?.let { list ->
            val positionLiveData = viewModel.getSelectedPosition()
            // The adapter shares the view model's position LiveData, so every row can observe
            // which position is checked.
            chargeChangeAdapter = ChargeChangeMethodAdapter(viewLifecycleOwner, positionLiveData) { position, chargeTypeSelection ->
                viewModel.select(position, chargeTypeSelection)

                val result = bundleOf(
                    "key_charge_change_current_method" to chargeTypeSelection,
                    "key_charge_change_current_method_position" to position,
                )
                // Listeners registered for this request key receive the chosen selection and its
                // position.
                setFragmentResult("request_result_charge_change_method_to_new_charge", result)

                dismiss()
            }

            binding.rvChargeChangeMethod.apply {
                val params = layoutParams
                // More than MAX_VISIBLE_ITEMS rows gets a fixed dimen_180 height so the list
                // scrolls inside it; for example, 4 items give the fixed height and 3 items wrap
                // content.
                params.height = (
                        if (list.size > MAX_VISIBLE_ITEMS) {
                            this@ChargeChangeMethodFragment.resources.getDimensionPixelOffset(R.dimen.dimen_180)
                        } else {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        )
                adapter = chargeChangeAdapter
                layoutParams = params

                // The initial selection is applied only after the adapter has committed the list;
                // initialPosition must index into the decoded list or get throws.
                chargeChangeAdapter.submitList(list) {
                    viewModel.select(initialPosition, chargeTypeList?.get(initialPosition))
                }
            }
        }
    }

    private fun setupTitle() {
        binding.tvTitle.text = titleArgument
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view exists, so the view model already holds the list when setupList and
        // the observers use it; it runs again whenever the fragment is recreated.
        viewModel.setChargeTypeList(chargeTypeList)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Touching outside the sheet does not dismiss it; the close and select buttons or a row
        // tap do.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener {
            // If the sheet view is not found, the drag lock below is not installed.
            val bottomSheet = dialog.findViewById<ViewGroup>(
                R.id.design_bottom_sheet
            ) ?: return@setOnShowListener

            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Dragging snaps the sheet back to expanded, so it can only be closed from the UI
            behavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                    override fun onStateChanged(bottomSheet: View, state: Int) {
                        if (state == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentChargeChangeMethodBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        setupList()
        bindClickListeners()

        // The select button's text tracks the title of the view model's selected button for the
        // lifetime of this view.
        val selectedChargeTypeLiveData = viewModel.getSelectedButton()
        selectedChargeTypeLiveData.observeNonNull(viewLifecycleOwner) { chargeType ->
            binding.btSelect.text = chargeType.title
        }
    }
}
