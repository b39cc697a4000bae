/*
 * Wraps a Set and rejects, at construction, a backing set that is empty or is itself a
 * NonEmptySet. The backing set is kept by reference, not copied. Size, iteration, hashing and
 * equality all delegate to it.
 */
package app.shared;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NonEmptySet<T> extends AbstractSet<T> {

    @NotNull
    public final Set<T> set;

    @NotNull
    @Override
    public String toString() {
        // A limit of -1 means no truncation, so every element is listed, separated by ", ".
        return "NonEmptySet(" + CollectionsKt.joinToString(this.set, ", ", "", "", -1, "...", null) + ")";
    }

    public NonEmptySet(@NotNull Set<T> set) {
        this.set = set;
        // The double negations reduce to two checks: throw if the set is empty, then throw if it
        // is already a NonEmptySet, which prevents one wrapper from nesting inside another.
        if (!(!this.set.isEmpty())) {
            throw new IllegalArgumentException("Require: set is not empty!".toString());
        } else if (!(!(this.set instanceof NonEmptySet))) {
            throw new IllegalArgumentException("Require: set is not a NonEmptySet!".toString());
        }
    }

    /**
     * A set of the given elements; none given throws IllegalArgumentException.
     */
    @SafeVarargs
    public static <T> NonEmptySet<T> of(T... elements) {
        // Duplicate arguments collapse to one element, so of("a", "a") has size 1.
        return new NonEmptySet<>(SetsKt.setOf(elements));
    }

    @Override
    public int size() {
        return this.set.size();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(other.getClass()), Reflection.getOrCreateKotlinClass(NonEmptySet.class))) {
            return false;
        } else {
            NonEmptySet<?> otherSet = (NonEmptySet) other;
            return Intrinsics.areEqual(this.set, otherSet.set);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals, which also compares only the backing sets.
        return this.set.hashCode();
    }

    @NotNull
    @Override
    public Iterator<T> iterator() {
        return this.set.iterator();
    }
}
