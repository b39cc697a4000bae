/*
 * Shows the tutorial screen: an image pager with a page indicator and two buttons that open the
 * login or register flow. The view model's image list drives setupPager, which either shows one
 * still page or fills the pager with many copies of the list so it can scroll in a loop. initView
 * builds the exit toast, blocks touches on the root view, sizes the buttons once layout is done
 * and wires the buttons. Back presses work as a two-step exit, using the toast's shown state,
 * which a callback tracks on Android R and newer.
 */
package com.torronor.majica.ui.main.tutorial

import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.asksira.loopingviewpager.LoopingViewPager
import com.torronor.majica.KeyTermOfUse
import com.torronor.majica.R
import com.torronor.majica.databinding.TutorialBinding
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.ui.main.MainActivity
import com.torronor.majica.util.DisplayUtils
import me.prilarel.common.livedata.observeNonNull

class TutorialFragment : BaseApiBindingFragment<TutorialViewModel, TutorialBinding>() {

    override val layoutResId = R.layout.fragment_main_tutorial

    override val screenName = "tutorial"

    private var exitToast: Toast? = null

    private var exitToastShown = false

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.tutorialImages.observeNonNull(viewLifecycleOwner) { imageTutorial ->
            setupPager(imageTutorial)
        }
    }

    /**
     * Retries on the next frame until both the button block and the pager have been measured,
     * since both heights are 0 before the first layout pass.
     */
    private fun adjustLayout() {
        val llHeight = bindingOrNull()?.llTutorial?.height ?: 0
        val vpHeight = bindingOrNull()?.vpTutorial?.height ?: 0

        if (llHeight == 0 || vpHeight == 0) {
            bindingOrNull()?.vpTutorial?.post { adjustLayout() }
            return
        }

        // If the buttons do not fit under the pager, for example a screen of 1800 px with a 1300
        // px pager and a 550 px block, the margins are replaced by the dimen_12 value above both
        // buttons and twice that below the login button.
        val screenHeight = DisplayUtils.getScreenHeight() - DisplayUtils.getStatusBarHeight()
        val remainingSpace = screenHeight - vpHeight

        if (llHeight > remainingSpace) {
            val margin = resources.getDimensionPixelSize(R.dimen.dimen_12)
            applyMargins(bindingOrNull()?.btGoRegister, margin, 0)
            applyMargins(bindingOrNull()?.btGoLogin, margin, margin * 2)
        }
    }

    private fun applyMargins(view: View?, top: Int, bottom: Int) {
        // Only LinearLayout parameters are edited; assigning them back makes the view lay itself
        // out again.
        val params = view?.layoutParams as? LinearLayout.LayoutParams
        params?.apply {
            setMargins(0, top, 0, bottom)
        }
        view?.layoutParams = params
    }

    override fun onBackPressed(): Boolean {
        // On Android R and newer a text toast has no view to query, so the flag kept by the toast
        // callback is used instead.
        val isToastShown = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            exitToastShown
        } else {
            exitToast?.view?.isShown == true
        }
        // A second back press while the toast is still visible closes every activity in the task;
        // otherwise the press only shows the toast, and true always consumes it.
        if (isToastShown) {
            activity?.finishAffinity()
        } else {
            exitToast?.show()
        }
        return true
    }

    override fun initView() {
        super.initView()
        exitToast = Toast.makeText(requireContext(), R.string.message_toast_exit_app, Toast.LENGTH_SHORT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            exitToast?.addCallback(object : Toast.Callback() {
                override fun onToastShown() {
                    exitToastShown = true
                }

                override fun onToastHidden() {
                    exitToastShown = false
                }
            })
        }
        adjustLayout()
        // Every touch on the root is consumed so it cannot reach views underneath.
        binding.layoutRoot.setOnTouchListener(TouchBlocker)
        (activity as? MainActivity)?.updateVisibility(false)

        binding.btGoLogin.setDebouncedClick {
            appActivityNavigator.openFlow(KeyTermOfUse.FLOW_LOGIN)
        }
        binding.btGoRegister.setDebouncedClick {
            appActivityNavigator.openFlow(KeyTermOfUse.FLOW_REGISTER)
        }
    }

    override fun onPause() {
        binding.vpTutorial.w()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.vpTutorial.x()
    }

    private fun setupPager(imageTutorial: List<String>) {
        // A single image gets a non-looping adapter and no indicator.
        if (imageTutorial.size == 1) {
            binding.vpTutorial.adapter = TutorialPagerAdapter(requireContext(), imageTutorial, false)
            binding.vpTutorial.x()
            binding.pageIndicator.hide()
        } else {
            // Repeat the pages 32 times so the pager can start in the middle and loop
            val originalItems = imageTutorial.toMutableList()
            val realSize = originalItems.size
            originalItems.addAll(originalItems)
            originalItems.addAll(originalItems)
            originalItems.addAll(originalItems)
            originalItems.addAll(originalItems)
            originalItems.addAll(originalItems)

            binding.vpTutorial.adapter = TutorialPagerAdapter(requireContext(), originalItems, true)
            // Starts in the middle copy, one page past its start. For 3 images the list holds 96
            // items and the pager opens at item 49.
            binding.vpTutorial.currentItem = realSize * loopFactor + 1

            // An empty image list also reaches this branch and stays empty, so the indicator is
            // hidden and no modulo by zero runs.
            if (originalItems.size > 1) {
                binding.pageIndicator.count = realSize
                binding.pageIndicator.show()
                binding.vpTutorial.setIndicatorPageChangeListener(object : LoopingViewPager.IndicatorPageChangeListener {
                    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {
                        // Maps a position in the repeated list back to its real page, such as 49 %
                        // 3 = 1.
                        bindingOrNull()?.pageIndicator?.l(selectingPosition % realSize, progress)
                    }

                    override fun onIndicatorPageChange(newIndicatorPosition: Int) {}
                })
            } else {
                binding.pageIndicator.hide()
            }
        }
    }

    companion object {
        private const val loopFactor = 16
    }

    private object TouchBlocker : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
    }
}
