package app.di2;

/**
 * No members; groups the interfaces of the retained component.
 */
public abstract class ActivityRetainedBase implements jj.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c.c_2, oj.a_2 {
}
