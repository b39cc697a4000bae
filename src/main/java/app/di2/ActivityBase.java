package app.di2;

/**
 * No members; this only groups the interfaces the activity component must implement.
 */
public abstract class ActivityBase implements ha.h_2, qa.c, mj.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2, oj.a_2 {
}
