/*
 * Key made of three Class values whose equals and hashCode use all three, while toString shows
 * only the first two. Since set overwrites all three fields, one instance can be refilled and
 * reused. first and second must be non-null before equals or hashCode is called, and third may be
 * null.
 */
package app.classkey;

public final class MultiClassKey {

    public Class<?> first;

    public Class<?> second;

    public Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        set(cls, cls2, cls3);
    }

    public final void set(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        this.first = cls;
        this.second = cls2;
        this.third = cls3;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison accepts only another MultiClassKey, never a subclass or other
        // type.
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        // first and second are dereferenced directly, so a null in either throws
        // NullPointerException, while bothNullOrEqual lets two null thirds match.
        if (this.first.equals(multiClassKey.first) && this.second.equals(multiClassKey.second) && com.bumptech.glide.util.Util.bothNullOrEqual(this.third, multiClassKey.third)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields combine with multiplier 31, for example hashes 1 and 2 with a null third give
        // (1*31+2)*31+0 = 1023.
        int iHashCode = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class<?> cls = this.third;
        return iHashCode + (cls != null ? cls.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // third is not appended, so two keys differing only in third print alike.
        StringBuilder sbStartBuilder = new StringBuilder("MultiClassKey{first=");
        sbStartBuilder.append(this.first);
        sbStartBuilder.append(", second=");
        sbStartBuilder.append(this.second);
        sbStartBuilder.append('}');
        return sbStartBuilder.toString();
    }
}
