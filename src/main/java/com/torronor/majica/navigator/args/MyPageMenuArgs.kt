/*
 * Bundles the sections of a menu page, five lists of SubCategoryArgs plus profile, note detail and
 * SNS data, into one Parcelable value. writeToParcel emits every field in declaration order, each
 * preceded by an Int flag of 0 for null or 1 for present. Lists then add their size and each
 * element's own writeToParcel output. MyPageMenuArgsCreator reads the same sequence back using
 * each nested type's CREATOR directly, so adding, removing or reordering a field means changing
 * both methods and the constructor call together.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * All fields default to null, so a value built with no arguments writes nine 0 flags and reads
 * back equal to itself.
 */
data class MyPageMenuArgs(
    val integration: List<SubCategoryArgs>? = null,
    val application: List<SubCategoryArgs>? = null,
    val linkage: List<SubCategoryArgs>? = null,
    val security: List<SubCategoryArgs>? = null,
    val terms: List<SubCategoryArgs>? = null,
    val profile: ProfileArgs? = null,
    val noteDetail: NoteDetailArgs? = null,
    val sns: SnsArgs? = null,
    val snsInfo: List<SnsInfoArgs>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: if integration holds two entries and everything else is null, this writes 1, 2, the
     * two entries, then eight 0 flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (integration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the creator can presize its ArrayList and know
            // when to stop reading SubCategoryArgs records.
            dest.writeInt(integration.size)
            for (subCategoryArgs0 in integration) {
                subCategoryArgs0.writeToParcel(dest, flags)
            }
        }
        if (application == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(application.size)
            for (subCategoryArgs0 in application) {
                subCategoryArgs0.writeToParcel(dest, flags)
            }
        }
        if (linkage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(linkage.size)
            for (subCategoryArgs0 in linkage) {
                subCategoryArgs0.writeToParcel(dest, flags)
            }
        }
        if (security == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(security.size)
            for (subCategoryArgs0 in security) {
                subCategoryArgs0.writeToParcel(dest, flags)
            }
        }
        if (terms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(terms.size)
            for (subCategoryArgs0 in terms) {
                subCategoryArgs0.writeToParcel(dest, flags)
            }
        }
        // Single nested objects get a flag but no size, because the creator reads exactly one
        // record when the flag is nonzero.
        if (profile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            profile.writeToParcel(dest, flags)
        }
        if (noteDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            noteDetail.writeToParcel(dest, flags)
        }
        if (sns == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sns.writeToParcel(dest, flags)
        }
        // snsInfo is the only list not made of SubCategoryArgs, and it is written last, after the
        // three single objects.
        if (snsInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(snsInfo.size)
            for (snsInfoArgs0 in snsInfo) {
                snsInfoArgs0.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyPageMenuArgs> = MyPageMenuArgsCreator()
    }

    class MyPageMenuArgsCreator :
        Parcelable.Creator<MyPageMenuArgs> {
        /**
         * Any nonzero flag counts as present, not only 1. Each branch reads exactly the Ints and
         * records the writer produced for that field before the next field's flag is read.
         */
        override fun createFromParcel(source: Parcel): MyPageMenuArgs {
            val int = source.readInt()
            var arrayList = if (int == 0) {
                null
            } else {
                val size = source.readInt()
                // ArrayList with a negative capacity throws IllegalArgumentException, so a
                // negative size read from the Parcel fails here rather than in the loop.
                val subCategoryArgs1 = ArrayList<SubCategoryArgs>(size)
                var i = 0
                // With size 0 the check breaks on the first pass and an empty list is kept, which
                // is distinct from the null produced by a 0 flag.
                do {
                    if (i == size) {
                        break
                    }
                    subCategoryArgs1.add(SubCategoryArgs.CREATOR.createFromParcel(source))
                    i++
                } while (true)
                subCategoryArgs1
            }
            val int2 = source.readInt()
            var arrayList2 = if (int2 == 0) {
                null
            } else {
                val size = source.readInt()
                val subCategoryArgs12 = ArrayList<SubCategoryArgs>(size)
                var i = 0
                do {
                    if (i == size) {
                        break
                    }
                    subCategoryArgs12.add(SubCategoryArgs.CREATOR.createFromParcel(source))
                    i++
                } while (true)
                subCategoryArgs12
            }
            val int3 = source.readInt()
            var arrayList3 = if (int3 == 0) {
                null
            } else {
                val size = source.readInt()
                val subCategoryArgs13 = ArrayList<SubCategoryArgs>(size)
                var i = 0
                do {
                    if (i == size) {
                        break
                    }
                    subCategoryArgs13.add(SubCategoryArgs.CREATOR.createFromParcel(source))
                    i++
                } while (true)
                subCategoryArgs13
            }
            val int4 = source.readInt()
            // arrayList5 holds the fourth list, security, and arrayList6 below holds terms; the
            // names skip numbers, but the read order matches writeToParcel.
            var arrayList5 = if (int4 == 0) {
                null
            } else {
                val size = source.readInt()
                val subCategoryArgs14 = ArrayList<SubCategoryArgs>(size)
                var i = 0
                do {
                    if (i == size) {
                        break
                    }
                    subCategoryArgs14.add(SubCategoryArgs.CREATOR.createFromParcel(source))
                    i++
                } while (true)
                subCategoryArgs14
            }
            val int5 = source.readInt()
            var arrayList6 = if (int5 == 0) {
                null
            } else {
                val size = source.readInt()
                val subCategoryArgs15 = ArrayList<SubCategoryArgs>(size)
                var i = 0
                do {
                    if (i == size) {
                        break
                    }
                    subCategoryArgs15.add(SubCategoryArgs.CREATOR.createFromParcel(source))
                    i++
                } while (true)
                subCategoryArgs15
            }
            // ProfileArgs, NoteDetailArgs and SnsArgs are read in that order, each only when its
            // flag is nonzero.
            val profileArgs = if (source.readInt() == 0
            ) {
                null
            } else {
                ProfileArgs.CREATOR.createFromParcel(
                    source
                )
            }
            val noteDetailArgs = if (source.readInt() == 0
            ) {
                null
            } else {
                NoteDetailArgs.CREATOR.createFromParcel(
                    source
                )
            }
            val snsArgs = if (source.readInt() == 0
            ) {
                null
            } else {
                SnsArgs.CREATOR.createFromParcel(
                    source
                )
            }
            // arrayList1 collects snsInfo with the same size-then-records pattern, using
            // SnsInfoArgs.CREATOR.
            var arrayList1 = if (source.readInt() == 0
            ) {
                null
            } else {
                val size = source.readInt()
                val snsInfoArgs = ArrayList<SnsInfoArgs>(size)
                var i = 0
                do {
                    if (i == size) {
                        break
                    }

                    snsInfoArgs.add(SnsInfoArgs.CREATOR.createFromParcel(source))
                    i++
                } while (true)
                snsInfoArgs
            }
            // Named arguments tie each local to its field, so the odd local names do not change
            // which field receives which list.
            return MyPageMenuArgs(
                integration = arrayList,
                application = arrayList2,
                linkage = arrayList3,
                security = arrayList5,
                terms = arrayList6,
                profile = profileArgs,
                noteDetail = noteDetailArgs,
                sns = snsArgs,
                snsInfo = arrayList1
            )
        }

        override fun newArray(size: Int): Array<MyPageMenuArgs?> {
            return arrayOfNulls(size)
        }
    }
}
