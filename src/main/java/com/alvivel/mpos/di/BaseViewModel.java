package com.alvivel.mpos.di;

public abstract class BaseViewModel implements e.a.b.b.b_2, dagger.hilt.android.internal.managers.a.a_2, dagger.hilt.android.internal.managers.b_2.d_2, e.a.c.a {
}
