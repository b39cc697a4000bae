/*
 * A BinaryReader visitor that sets the shared flag to true when a visited name equals
 * KnownKeys.MARKER. It returns null from every visit and does nothing at the end.
 */
package app.tracking

import app.ids.ClassKey
import app.keys.KnownKeys
import app.origin.SourceOrigin
import app.reader.BinaryReader
import kotlin.jvm.internal.Ref

class BooleanFlagCallback(private val flag: Ref.BooleanRef) : BinaryReader.Visitor {
    override fun onVisit(name: ClassKey, value: SourceOrigin): BinaryReader.NestedVisitor? {
        if (name == KnownKeys.MARKER) {
            flag.element = true
        }
        return null
    }

    override fun onEnd() {}
}
