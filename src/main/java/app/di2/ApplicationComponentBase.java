package app.di2;

import app.personalinfo.model.z_2;

import app.memberinfo.x;

/**
 * No members. It lists every interface the application component must implement, so adding an
 * injected type means adding its interface here.
 */
public abstract class ApplicationComponentBase
        implements j3.b_2, j3.f_2, q3.c, q3.d_2, w4.g, y4.b_2, z4.d_2, a5.f_2, b5.f_2, c5.i_2, d5.g,
        e5.b_2, f5.i_2, h5.e, k5.i_2, l5.j_2, m5.f_2, n5.e, z_2, p5.e, q5.j_2, r5.m, s5.b_2, t5.m, u5.g, v5.k_2, w5.e,
        w5.j_2, x5.g, y5.d_2, z5.f_2, a6.d_2, b6.g, c6.b_2, d6.d_2, e6.c, f6.c, h6.b_2, i6.c, j6.a_2, k6.j_2, n6.c,
        o6.g, o6.o_2, p6.f_2, q6.b_2, r6.e, s6.e, t6.d_2, u6.h_2, v6.c, w6.h_2, x6.b_2, y6.e, z6.c, a7.d_2, b7.d_2,
        c7.b_2, d7.f_2, d7.i_2, f7.d_2, g7.c, h7.b_2, i7.h_2, j7.c, l7.b_2, m7.j_2, p7.k_2, q7.e, x, t7.d_2, u7.k_2,
        w7.b_2, y7.b_2, z7.b_2, a8.a_2, b8.c, b8.g, b8.l_2, c8.b_2, d8.e, d8.h_2, e8.b_2, g8.c, h8.c, i8.b_2, j8.a_2,
        k8.d_2, l8.b_2, m8.f_2, n8.e, o8.c, p8.c, p8.d_2, q8.c, s8.c, t8.i_2, u8.c, v8.d_2, w8.c, x8.d_2, z8.c, a9.d_2,
        b9.c, c9.c, e9.g, h9.c, h9.k_2, j9.d_2, k9.d_2, l9.b_2, l9.g, m9.d_2, n9.b_2, o9.c, r9.e, t9.g, u9.g, w9.c,
        x9.b_2, y9.e, z9.d_2, aa.e, ba.f_2, da.e, fa.j_2, fa.l_2, ga.m, ha.j_2, ja.c, ya.d_2, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
