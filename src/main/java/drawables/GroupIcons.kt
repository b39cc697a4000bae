package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import app.auth.signinemail.ModelMapper
import com.torronor.majica.features.auth.store.follow.BusinessGroupStoreItem

/**
 * The bundled icon of this business group, for groups that use a local image; null when the app
 * has none for it.
 */
fun BusinessGroupStoreItem.BusinessGroupItem.iconDrawable(context: Context): Drawable? =
    ModelMapper.loadCategoryIcon(context, businessGroupUi.businessGroupId)
