package me.prilarel.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Top level core module interface
 */
interface CoreInterface {

    /**
     * Super interface defining generic android view contracts
     */
    interface View

    /**
     * Interface defining android view contracts
     */
    interface AndroidView : View {

        /**
         * Android screen layoutResId associated with this view
         * @see createView
         */
        val layoutResId: Int

        /**
         * Carry out data binding against android view
         */
        fun bindViewModel() = AndroidViewDefaults.bindViewModel(this)

        /**
         * Carry out view initialization
         */
        fun initView() = AndroidViewDefaults.initView(this)

        /**
         * Generic method to launch a new android view. This provides more flexibility than using a
         * set layoutResId for cases where screen layouts are dynamic. The default implementation launches
         * a view from a layoutResId resource
         * @param viewState Bundle view saved state instance
         * @param layoutInflater LayoutInflater inflater
         * @param container ViewGroup view base container
         * @return View created view instance or null when layoutResId is 0
         * @see layoutResId
         */
        fun createView(viewState: Bundle?, layoutInflater: LayoutInflater, container: ViewGroup?): android.view.View? =
            AndroidViewDefaults.createView(this, viewState, layoutInflater, container)

        object AndroidViewDefaults {

            /**
             * Default implementation generic method to launch a new android view. The default implementation
             * launches a view from a layoutResId resource
             * @param view AndroidView instance of the view
             * @param bundle Bundle view saved state instance
             * @param layoutInflater LayoutInflater inflater
             * @param group ViewGroup view base container
             * @return View created view instance or null when layoutResId is 0
             */
            @JvmStatic
            fun createView(
                view: AndroidView,
                bundle: Bundle?,
                layoutInflater: LayoutInflater,
                group: ViewGroup?
            ): android.view.View? {
                // A layoutResId of 0 means this view has no layout resource, so nothing is
                // inflated.
                return view.layoutResId.let {
                    if (it != 0) {
                        // attachToRoot is false: group only supplies layout params, and the
                        // returned view is left for the fragment host to attach.
                        layoutInflater.inflate(it, group, false)
                    }
                    else {
                        // A null result makes onCreateView return no view for the fragment.
                        null
                    }
                }
            }

            /**
             * Default implementation to carry out data binding against android view interface methods
             * @param view AndroidView instance of the view
             */
            @JvmStatic
            @Suppress("EmptyFunctionBlock")
            fun bindViewModel(view: AndroidView) { }

            /**
             * Default implementation to carry out view initialization in the interface methods
             * @param view AndroidView instance of the view
             */
            @JvmStatic
            @Suppress("EmptyFunctionBlock")
            fun initView(view: AndroidView) { }

        }

    }

    /**
     * Super interface defining generic data binding contracts without framework declarations
     */
    interface ViewModel

    /**
     * Interface defining Android data binding contracts
     */
    interface AndroidViewModel : ViewModel {

        /**
         * Intercepts the callback invoked on an activity screen back button pressed event.
         * Useful for conditional logic while determining how to handle a back button press event
         * @return boolean indicating whether or not the activity back button press is being handled
         */
        fun onBackPressed(): Boolean = AndroidViewModelDefaults.onBackPressed(this)

        /**
         * Android onCreate lifecycle method
         * @see Fragment.onCreate
         */
        fun onViewCreate() = AndroidViewModelDefaults.onViewCreate(this)

        /**
         * Android after onViewCreate lifecycle method
         * @see Fragment.onViewCreated
         */
        fun onViewCreatedView() = AndroidViewModelDefaults.onViewCreatedView(this)

        /**
         * Android onStart lifecycle method
         * @see Fragment.onStart
         */
        fun onViewStart() = AndroidViewModelDefaults.onViewStart(this)

        /**
         * Android onResume lifecycle method
         * @see Fragment.onResume
         */
        fun onViewResume() = AndroidViewModelDefaults.onViewResume(this)

        /**
         * Android onPause lifecycle method
         * @see Fragment.onPause
         */
        fun onViewPause() = AndroidViewModelDefaults.onViewPause(this)

        /**
         * Android onStop lifecycle method
         * @see Fragment.onStop
         */
        fun onViewStop() = AndroidViewModelDefaults.onViewStop(this)

        /**
         * Android onDestroyView lifecycle method
         * @see Fragment.onDestroyView
         */
        fun onViewDestroy() = AndroidViewModelDefaults.onViewDestroy(this)

        /**
         * Shared default bodies for the lifecycle hooks, so an override can still reach the
         * default.
         */
        object AndroidViewModelDefaults {

            /**
             * Default implementation of [AndroidViewModel.onBackPressed]
             * @param model AndroidViewModel instance of the view model
             * @return Boolean false
             */
            @Suppress("UNUSED_PARAMETER")
            fun onBackPressed(model: AndroidViewModel): Boolean {
                // False reports the back press as not handled; a model must override this to
                // consume it.
                return false
            }

            /**
             * Default implementation of [AndroidViewModel.onViewCreate]
             * @param model AndroidViewModel instance of the view model
             */
            @Suppress("EmptyFunctionBlock")
            fun onViewCreate(model: AndroidViewModel) { }

            /**
             * Default implementation of [AndroidViewModel.onViewCreatedView]
             * @param model AndroidViewModel instance of the view model
             */
            @Suppress("EmptyFunctionBlock")
            fun onViewCreatedView(model: AndroidViewModel) { }

            /**
             * Default implementation of [AndroidViewModel.onViewStart] and [AndroidViewModel.onViewResume]
             * @param model AndroidViewModel instance of the view model
             */
            @Suppress("EmptyFunctionBlock")
            fun onViewStart(model: AndroidViewModel) { }
            // Kept apart from onViewStart so that start and resume can be overridden on their own.
            @Suppress("EmptyFunctionBlock")
            fun onViewResume(model: AndroidViewModel) { }

            /**
             * Default implementation of [AndroidViewModel.onViewPause] and [AndroidViewModel.onViewStop]
             * @param model AndroidViewModel instance of the view model
             */
            @Suppress("EmptyFunctionBlock")
            fun onViewPause(model: AndroidViewModel) { }
            // Kept apart from onViewPause so that pause and stop can be overridden on their own.
            @Suppress("EmptyFunctionBlock")
            fun onViewStop(model: AndroidViewModel) { }

            /**
             * Default implementation of [AndroidViewModel.onViewDestroy]
             * @param model AndroidViewModel instance of the view model
             */
            @Suppress("EmptyFunctionBlock")
            fun onViewDestroy(model: AndroidViewModel) { }

        }

    }

}
