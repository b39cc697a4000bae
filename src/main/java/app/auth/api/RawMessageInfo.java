/*
 * Holds a message's default instance, an encoded info string and its object table, and at
 * construction reads a flags value from the leading characters of info; isProto2 and
 * getSyntaxVersion both answer from bit 0 of those flags.
 */
package app.auth.api;

public final class RawMessageInfo implements MyPageMenuNavDirections {
    public final HoldCouponBinding defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    /**
     * Characters below 0xD800 end the flags value, while those at or above it each contribute 13
     * low bits, least significant group first, so the flags span one or more leading characters.
     */
    public RawMessageInfo(HoldCouponBinding defaultInstance, String info, Object[] objects) {
        char next;
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int index = 1;
        char first;
        // Retries on copies of the string if reading its first character fails.
        decode: {
            try {
                first = info.charAt(0);
            } catch (StringIndexOutOfBoundsException e) {
                char[] chars = info.toCharArray();
                String copy = new String(chars);
                try {
                    first = copy.charAt(0);
                    info = copy;
                } catch (StringIndexOutOfBoundsException e1) {
                    IndexOutOfBoundsException failure;
                    retry: {
                        try {
                            char[] copied = new char[copy.length()];
                            copy.getChars(0, copy.length(), copied, 0);
                            copy = new String(copied);
                        } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
                            failure = e2;
                            break retry;
                        }
                        try {
                            first = copy.charAt(0);
                            info = copy;
                            break decode;
                        } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
                            failure = e2;
                        }
                    }
                    // Reached only when info still has no first character after both copies, so an
                    // info with no characters makes construction fail with IllegalStateException.
                    throw new IllegalStateException(String.format("Failed parsing '%s' with charArray.length of %d",
                            copy, Integer.valueOf(chars.length)), failure);
                }
            }
        }
        // A first character below 0xD800 is the whole value; for example, 'A' gives flags 65.
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        // Example: characters 0xE001 then 0x0002 give value 1 here, and the terminating 2 is
        // shifted by 13, so flags = 1 | (2 << 13) = 16385.
        int value = first & 8191;
        int shift = 13;
        while (true) {
            int nextIndex = index + 1;
            // If info ends while characters are still 0xD800 or above, charAt throws
            // StringIndexOutOfBoundsException out of the constructor.
            next = info.charAt(index);
            if (next < 55296) {
                break;
            }
            value |= (next & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }
        // The final character's full value is placed above all the 13-bit groups read before it.
        this.flags = (next << shift) | value;
    }

    @Override
    public final HoldCouponBinding getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final boolean isProto2() {
        // Bit 0 marks proto2, matching getSyntaxVersion.
        return (this.flags & 1) == 1;
    }

    /**
     * Returns 1 when bit 0 is set and 2 otherwise; for example, flags 16385 has bit 0 set, so this
     * returns 1 and isProto2 returns true.
     */
    @Override
    public final int getSyntaxVersion() {
        return (this.flags & 1) != 1 ? 2 : 1;
    }
}
