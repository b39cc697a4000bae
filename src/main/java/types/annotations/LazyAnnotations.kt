/*
 * Annotations whose list is computed by the storage manager on first use and then reused.
 */
package types.annotations

import types.delegates.getValue
import types.descriptors.AnnotationDescriptor
import types.descriptors.Annotations
import types.storage.StorageManager

open class LazyAnnotations(
    storageManager: StorageManager,
    computation: () -> List<AnnotationDescriptor>,
) : Annotations {
    /**
     * The computation runs on the first isEmpty or iterator call.
     */
    private val annotations by storageManager.createLazyValue(computation)

    override fun isEmpty(): Boolean = annotations.isEmpty()
    final override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()
}
