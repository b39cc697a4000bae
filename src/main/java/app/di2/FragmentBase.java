package app.di2;

/**
 * No members; groups the fragment component's interfaces.
 */
public abstract class FragmentBase implements mj.b_2.b_3, oj.a_2 {
}
