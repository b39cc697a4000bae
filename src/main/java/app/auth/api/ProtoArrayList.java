/*
 * Array-backed list where elements[0..size) hold the contents and any slots past size are spare
 * capacity. Each mutating method calls ensureMutable first, and EMPTY is a shared zero-length
 * instance whose mutable flag the static block clears. Growth and index checks follow the
 * ArrayList pattern, with modCount bumped on each change.
 */
package app.auth.api;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ProtoArrayList<E> extends AbstractProtoList<E> implements RandomAccess {
    public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>(new Object[0], 0);
    public E[] elements;

    public int size;

    static {
        EMPTY.mutable = false;
    }

    public final String indexOutOfBoundsMessage(int i) {
        return "Index:" + i + ", Size:" + this.size;
    }

    @Override
    public final void add(int i, E e) {
        int currentSize;
        ensureMutable();
        // i may equal size, which appends at the end.
        if (i < 0 || i > (currentSize = this.size)) {
            throw new IndexOutOfBoundsException(indexOutOfBoundsMessage(i));
        }
        E[] array = this.elements;
        if (currentSize < array.length) {
            System.arraycopy(array, i, array, i + 1, currentSize - i);
        } else {
            // Capacity grows to size*3/2+1, so 4 becomes 7 and 0 becomes 1, and the two copies
            // leave slot i free for the new element.
            E[] grown = (E[]) new Object[currentSize * 3 / 2 + 1];
            System.arraycopy(array, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
            this.elements = grown;
        }
        this.elements[i] = e;
        this.size++;
        modCount++;
    }

    @Override
    public final boolean add(E e) {
        ensureMutable();
        int currentSize = this.size;
        E[] array = this.elements;
        if (currentSize == array.length) {
            // Same growth rule; a zero-length array grows to length 1.
            this.elements = Arrays.copyOf(array, ((currentSize * 3) / 2) + 1);
        }
        E[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = e;
        modCount++;
        return true;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(indexOutOfBoundsMessage(i));
        }
    }

    @Override
    public final E get(int i) {
        ensureIndexInRange(i);
        return this.elements[i];
    }

    @Override
    public final ProtoListApi copyWithCapacity(int i) {
        // The new capacity must be at least size, otherwise IllegalArgumentException; the copy has
        // its own array, so later changes do not reach this list.
        if (i >= this.size) {
            return new ProtoArrayList<>(Arrays.copyOf(this.elements, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final E remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        E[] array = this.elements;
        E removed = array[i];
        int currentSize = this.size;
        if (i < currentSize - 1) {
            // Shifts the tail left over the removed slot; removing the last element needs no copy.
            System.arraycopy(array, i + 1, array, i, (currentSize - i) - 1);
        }
        this.size--;
        modCount++;
        return removed;
    }

    @Override
    public final E set(int i, E e) {
        ensureMutable();
        ensureIndexInRange(i);
        E[] array = this.elements;
        E previous = array[i];
        array[i] = e;
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public ProtoArrayList(E[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }
}
