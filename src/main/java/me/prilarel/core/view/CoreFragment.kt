package me.prilarel.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import common.ui.mvvm.Navigator
import common.ui.mvvm.viewmodel.CoreViewModel
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import me.prilarel.core.base.CoreInterface

/**
 * Abstract Fragment class that other view fragments can extend to inherit capabilities of app developed
 * injectable Fragment implementation
 *
 * @see Fragment
 */
abstract class CoreFragment<P : CoreViewModel> : DaggerFragment(), CoreInterface.AndroidView {

    open val resourceId: Int = 0

    private var unbinder: Unbinder? = null

    open val isLazyInitEnabled: Boolean get() = false

    protected var cachedView: View? = null
    protected var isFreshView = true

    // Allow overriding this property for all screen views set to retain mode
    open val isRetainView: Boolean = false

    @Inject
    lateinit var viewModelFactory:  ViewModelProvider.Factory
    lateinit var navigator:         Navigator

    lateinit var viewModel: P

    /**
     * Instance of [CompositeDisposable] to keep track of each subscription
     */
    protected val disposables = CompositeDisposable()

    override fun bindViewModel() {
        CoreInterface.AndroidView.AndroidViewDefaults.bindViewModel(this)
    }

    override fun createView(
        viewState: Bundle?,
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return CoreInterface.AndroidView.AndroidViewDefaults.createView(
            this, viewState, layoutInflater, container
        )
    }

    override fun initView() {
        CoreInterface.AndroidView.AndroidViewDefaults.initView(this)
    }

    /**
     * Called once the page view model is ready
     */
    @Suppress("EmptyFunctionBlock")
    open fun onViewModelReady(args: Bundle?) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model class is read from the first type argument of the direct superclass, so the
        // fragment must extend CoreFragment<ConcreteModel> directly or the cast throws.
        // viewModelFactory is injected by DaggerFragment in onAttach, before this runs.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<P>
        )

        // Pass the fragment arguments to the view model
        arguments?.let { viewModel.handleArguments(it) }

        // Runs after the arguments reach the view model and before onViewCreate.
        onViewModelReady(savedInstanceState)

        viewModel.onViewCreate()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without retain mode a new view is inflated and bound on every call.
        return if ( !isRetainView ) {
            createView(savedInstanceState, inflater, container)?.also {
                unbinder = ButterKnife.bind(this@CoreFragment, it)
            }
        }
        else {
            // Reuse the cached view when the fragment retains its view
            isFreshView = if (cachedView == null) {
                // Retain mode inflates only while cachedView is null; with layoutResId 0 it stays
                // null and every call tries again.
                createView(savedInstanceState, inflater, container).also { cachedView = it }
                true
            }
            else {
                false
            }
            cachedView.also {
                if (it != null) {
                    unbinder = ButterKnife.bind(this@CoreFragment, it)
                }
            }
        }
    }

    /**
     * The view model is told of destruction before the bindings are released and the view is torn
     * down.
     */
    override fun onDestroyView() {
        disposables.clear()
        viewModel.onViewDestroy()
        unbinder?.unbind()
        super.onDestroyView()
    }

    /**
     * Pause and stop notify the view model before super; start and resume do it after super.
     */
    override fun onPause() {
        viewModel.onViewPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onViewStart()
    }

    override fun onStop() {
        viewModel.onViewStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For fragment views that have the retainView feature enabled
        // On subsequent onViewCreated calls without a view being recreated, just bind view model
        if (isRetainView && !isFreshView) {
            // A reused retained view skips initView and onViewCreatedView and is only rebound.
            bindViewModel()
        }
        else {
            initView()
            bindViewModel()

            viewModel.onViewCreatedView()

        }
    }
}
