package com.alvivel.mpos.di;

public abstract class BaseDialog implements e.a.b.b.d_2, e.a.b.c.c.c_2.b_2, e.a.c.a {
}
