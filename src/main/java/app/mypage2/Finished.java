/*
 * A MyPageResult case with no fields, used through the shared INSTANCE object.
 */
package app.mypage2;

public final class Finished implements MyPageResult {
    public static final Finished INSTANCE = new Finished();
}
