/*
 * A MyPageResult case with no fields and no equals override, so compare it with INSTANCE.
 */
package app.mypage2;

public final class Initial implements MyPageResult {
    public static final Initial INSTANCE = new Initial();
}
