/*
 * Shows tutorial images in a RecyclerView, loading each ImageUi path with the supplied Glide
 * RequestManager. Lists are diffed by plain equality. Each view holder's binding is created by
 * reflectively calling the binding class's static inflate method, which must take three
 * parameters.
 */
package app.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import viewbinding.findInflateMethod
import app.databinding.TutorialItemBinding
import com.bumptech.glide.RequestManager
import com.torronor.majica.caution.api.CautionStatementUI.TutorialsUi

class TutorialAdapter(val imageLoader: RequestManager) :
    ListAdapter<TutorialsUi.ImageUi, TutorialAdapter.TutorialViewHolder>(diff) {

    companion object {

        /**
         * Both checks use equals, so an item whose contents change is treated as a new item and is
         * removed and inserted rather than rebound in place.
         */
        private val diff = object : DiffUtil.ItemCallback<TutorialsUi.ImageUi>() {
            override fun areItemsTheSame(oldItem: TutorialsUi.ImageUi, newItem: TutorialsUi.ImageUi): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TutorialsUi.ImageUi, newItem: TutorialsUi.ImageUi): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class TutorialViewHolder(val binding: TutorialItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Looks up the inflate method by reflection each time a holder is created.
         */
        val method = findInflateMethod(TutorialItemBinding::class.java)
        // Only an inflate(inflater, parent, attachToParent) method can inflate without attaching
        if (method.parameterTypes.size != 3) {
            throw IllegalArgumentException(
                "attachToParent is always true for ${TutorialItemBinding::class.java.simpleName}.inflate"
            )
        }
        /**
         * Invoked with a null receiver as a static method. The parent supplies layout params, and
         * false leaves attaching to RecyclerView.
         */
        val binding = method.invoke(null, inflater, parent, false) as TutorialItemBinding
        return TutorialViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        val tutorial = getItem(position)
        // Glide loads the path into this holder's ImageView, replacing any request the recycled
        // view still had.
        imageLoader.load(tutorial.path).into(holder.binding.imgTutorial)
    }
}
