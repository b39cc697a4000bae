/*
 * Feeds regex match positions to SplitIterator: getStart searches from index i and returns the
 * match start, or -1 when nothing is found.
 */
package app.auth.api;

public final class MatcherSplitter extends SplitIterator {
    public final RegexMatcher matcher;

    public MatcherSplitter(com.google.android.gms.internal.firebase_auth_api.e splitter, CharSequence charSequence,
            RegexMatcher regexMatcher) {
        super(splitter, charSequence);
        this.matcher = regexMatcher;
    }

    /**
     * Ignores its argument and reads the end of the match from the preceding getStart, so it must
     * follow a successful getStart or the matcher throws.
     */
    @Override
    public final int getEnd(int i) {
        return this.matcher.delegate.end();
    }

    @Override
    public final int getStart(int i) {
        if (this.matcher.delegate.find(i)) {
            return this.matcher.delegate.start();
        }
        return -1;
    }
}
