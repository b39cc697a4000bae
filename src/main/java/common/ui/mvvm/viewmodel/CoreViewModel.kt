package common.ui.mvvm.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import me.prilarel.core.base.CoreInterface

/**
 * Base of the screens' view models (the dagger-android generation): receives the screen's
 * arguments and its lifecycle calls from CoreFragment/CoreActivity, and holds the subscriptions
 * it starts, which end when the view model is cleared.
 */
abstract class CoreViewModel : ViewModel(), CoreInterface.AndroidViewModel {

    protected val compositeDisposable = CompositeDisposable()

    /**
     * The screen's arguments as handleArguments last received them; empty until then.
     */
    protected var arguments: Bundle = Bundle()
        private set

    /**
     * The fragment's or activity's arguments, given before onViewCreate.
     */
    open fun handleArguments(arguments: Bundle) {
        this.arguments = arguments
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
