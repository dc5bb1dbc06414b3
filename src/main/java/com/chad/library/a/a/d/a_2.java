package com.chad.library.a.a.d;

import androidx.annotation.B;
import androidx.annotation.w;

import com.chad.library.a.a.p;

public abstract class a_2 {
  public static final int a = 1;
  public static final int b = 2;
  public static final int c = 3;
  public static final int d = 4;
  private int e = a;
  private boolean f = false;

  @B
  public abstract int a();

  public void a(int mode) {
    this.e = mode;
  }

  public int d() {
    return e;
  }

  @Deprecated
  public boolean f() {
    return f;
  }

  public final boolean g() {
    int viewId = b();
    return viewId == 0 || f;
  }

  @w
  protected abstract int b();

  @w
  protected abstract int c();

  @w
  protected abstract int e();

  // Shows at most one of the three state views, depending on the current mode
  public void a(p holder) {
    switch (e) {
      case a:
        c(holder, false);
        b(holder, false);
        a(holder, false);
        break;
      case b:
        c(holder, true);
        b(holder, false);
        a(holder, false);
        break;
      case c:
        c(holder, false);
        b(holder, true);
        a(holder, false);
        break;
      case d:
        c(holder, false);
        b(holder, false);
        a(holder, true);
        break;
      default:
        break;
    }
  }

  private void c(p holder, boolean visible) {
    holder.setVisible(e(), visible);
  }

  private void b(p holder, boolean visible) {
    holder.setVisible(c(), visible);
  }

  // The view id may be 0 when no such view exists
  private void a(p holder, boolean visible) {
    int viewId = b();
    if (viewId != 0) {
      holder.setVisible(viewId, visible);
    }
  }

  public final void a(boolean value) {
    this.f = value;
  }
}
