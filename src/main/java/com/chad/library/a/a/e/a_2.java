package com.chad.library.a.a.e;

import android.util.SparseIntArray;

import androidx.annotation.B;

import java.util.List;

public abstract class a_2<T> {
  private static final int a = -255;
  private boolean c;
  private boolean d;
  private SparseIntArray b;

  protected abstract int a(T item);

  public a_2() {
  }

  public a_2(SparseIntArray layouts) {
    this.b = layouts;
  }

  public final int a(List<T> data, int position) {
    T item = data.get(position);
    return item != null ? this.a(item) : -255;
  }

  public final int a(int type) {
    return this.b.get(type, -404);
  }

  public a_2 a(@B int... layoutResIds) {
    this.c = true;
    this.a(this.d);

    for (int i = 0; i < layoutResIds.length; ++i) {
      this.b(i, layoutResIds[i]);
    }

    return this;
  }

  public a_2 a(int type, @B int layoutResId) {
    this.d = true;
    this.a(this.c);
    this.b(type, layoutResId);
    return this;
  }

  // The two registration modes must not be mixed
  private void a(boolean otherModeUsed) {
    if (otherModeUsed) {
      throw new RuntimeException("Don't mess two register mode");
    }
  }

  private void b(int type, @B int layoutResId) {
    if (this.b == null) {
      this.b = new SparseIntArray();
    }

    this.b.put(type, layoutResId);
  }
}
