// Stand-in for an NCMB SDK class (named base.EntryKey in the decompiled source tree), which is not
// available here: the key type of the tree's ServiceTypeMaps maps. Nothing of it is called.
package base;

public final class EntryKey {
}
