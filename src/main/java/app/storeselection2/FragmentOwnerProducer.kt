/*
 * Returns the fragment it was built with, as a ViewModel owner.
 */
package app.storeselection2

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
