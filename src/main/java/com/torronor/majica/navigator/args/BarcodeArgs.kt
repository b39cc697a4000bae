/*
 * Bundles two images, each either a URL or raw bytes, with a flag into one Parcelable argument.
 * Each image is a case of the sealed ImageUrlOrImageBytes type and is written with
 * writeParcelable, so the parcel records which concrete class it is and reads it back through that
 * class's own CREATOR. Equality and hashing reach down to the images, where ImageBytes compares
 * array contents, so two BarcodeArgs built from separate but identical byte arrays are equal.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

public class BarcodeArgs(
    public val barcodeImage: ImageUrlOrImageBytes,
    public val cardnoImage: ImageUrlOrImageBytes,
    public val isFromUpdateMelroRex: Boolean,
) : Parcelable { 
    override fun toString(): String = "BarcodeArgs(barcodeImage=$barcodeImage, cardnoImage=$cardnoImage, isFromUpdateMelroRex=$isFromUpdateMelroRex)"
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeArgs) return false
        if (barcodeImage != other.barcodeImage) return false
        if (cardnoImage != other.cardnoImage) return false
        if (isFromUpdateMelroRex != other.isFromUpdateMelroRex) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = barcodeImage.hashCode()
        result = 31 * result + cardnoImage.hashCode()
        // Adds the flag as 1 or 0, the same int form that writeToParcel uses.
        result = 31 * result + (if (isFromUpdateMelroRex) 1 else 0)
        return result
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable stores the concrete class name before the image's own fields; the order
        // barcodeImage, cardnoImage, flag must match createFromParcel.
        out.writeParcelable(barcodeImage, flags)
        out.writeParcelable(cardnoImage, flags)
        // The Boolean travels as an int: true as 1 and false as 0, and on reading any non-zero
        // value counts as true.
        out.writeInt(if (isFromUpdateMelroRex) 1 else 0)
    }

    
    /**
     * This is a closed set of image sources, either a URL or the image bytes themselves, and each
     * case parcels itself and has its own CREATOR.
     */
    public sealed interface ImageUrlOrImageBytes : Parcelable {
        public class ImageUrl(
            public val url: String,
        ) : ImageUrlOrImageBytes {
            override fun toString(): String = "ImageUrl(url=$url)"
            
            override fun describeContents(): Int {
                return 0
            }
            
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ImageUrl) return false
                if (url != other.url) return false
                
                return true
            }
            
            override fun hashCode(): Int {
                return url.hashCode()
            }
            
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(url)
            }

            
            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<ImageUrl> =
                    object : Parcelable.Creator<ImageUrl> {
                        override fun createFromParcel(parcel: Parcel): ImageUrl {
                            return ImageUrl(
                                url = parcel.readString()!!,
                            )
                        }
                        
                        override fun newArray(size: Int): Array<ImageUrl?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
        
        public class ImageBytes(
            public val bytes: ByteArray,
        ) : ImageUrlOrImageBytes {
            /**
             * Prints every byte, so the string grows with the image size.
             */
            override fun toString(): String = "ImageBytes(bytes=${bytes.contentToString()})"
            
            override fun describeContents(): Int {
                return 0
            }
            
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Requires the exact class rather than using is; with contentEquals below, two
                // instances are equal whenever their arrays hold the same bytes, even when they
                // are different array objects.
                if (other?.javaClass != ImageBytes::class.java) return false
                
                other as ImageBytes
                
                if (!bytes.contentEquals(other.bytes)) return false
                
                return true
            }
            
            override fun hashCode(): Int {
                // Hashes by content so it agrees with equals: arrays holding the same bytes give
                // the same hash.
                return bytes.contentHashCode()
            }
            
            override fun writeToParcel(out: Parcel, flags: Int) {
                // writeByteArray records the length before the bytes, and createByteArray relies
                // on that length to rebuild an array of the right size.
                out.writeByteArray(bytes)
            }
            
            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<ImageBytes> =
                    object : Parcelable.Creator<ImageBytes> {
                        override fun createFromParcel(parcel: Parcel): ImageBytes {
                            return ImageBytes(
                                bytes = parcel.createByteArray()!!,
                            )
                        }
                        
                        override fun newArray(size: Int): Array<ImageBytes?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BarcodeArgs> =
            object : Parcelable.Creator<BarcodeArgs> {
                override fun createFromParcel(parcel: Parcel): BarcodeArgs {
                    return BarcodeArgs(
                        barcodeImage = parcel.readParcelable<ImageUrlOrImageBytes>(BarcodeArgs::class.java.classLoader)!!,
                        cardnoImage = parcel.readParcelable<ImageUrlOrImageBytes>(BarcodeArgs::class.java.classLoader)!!,
                        isFromUpdateMelroRex = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<BarcodeArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
