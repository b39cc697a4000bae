package me.prilarel.core.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import common.ui.mvvm.Navigator
import common.ui.mvvm.viewmodel.CoreViewModel
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import me.prilarel.core.base.CoreInterface

/**
 * The activity counterpart of CoreFragment: an injectable activity that creates its view model
 * from the injected factory (the model class is the first type argument of the direct
 * superclass), hands it the intent's extras, sets the layoutResId layout (none when 0) bound with
 * ButterKnife, and forwards its lifecycle to the view model.
 */
abstract class CoreActivity<P : CoreViewModel> : DaggerAppCompatActivity(), CoreInterface.AndroidView {

    private var unbinder: Unbinder? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var navigator: Navigator

    lateinit var viewModel: P

    /**
     * The subscriptions of this screen, cleared when it is destroyed.
     */
    protected val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<P>
        )
        intent?.extras?.let { viewModel.handleArguments(it) }

        createView(savedInstanceState, layoutInflater, null)?.let {
            setContentView(it)
            unbinder = ButterKnife.bind(this)
        }
        initView()
        bindViewModel()
        viewModel.onViewCreate()
        viewModel.onViewCreatedView()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onViewStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewResume()
    }

    override fun onPause() {
        viewModel.onViewPause()
        super.onPause()
    }

    override fun onStop() {
        viewModel.onViewStop()
        super.onStop()
    }

    override fun onDestroy() {
        disposables.clear()
        viewModel.onViewDestroy()
        unbinder?.unbind()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (!viewModel.onBackPressed()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
