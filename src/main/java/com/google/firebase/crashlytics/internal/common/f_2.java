package com.google.firebase.crashlytics.internal.common;

import history.listeners.FilterToggleClickListener;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import pl.com.bravivex.mobilenet.view.activity.history.HistoryActivity;

public final class f_2
  implements Runnable
{
  /**
   * 0 selects the task-call branch; every other value builds the history filter toggle.
   */
  public final int a;
  public final Object b;
  public final Object c;
  public final Object d;

  /**
   * The argument order is b, c, then the selector, then d.
   */
  public f_2(Object paramObject1, Object paramObject2, int paramInt, Object paramObject3)
  {
    this.a = paramInt;
    this.b = paramObject1;
    this.c = paramObject2;
    this.d = paramObject3;
  }

  @Override
  public final void run()
  {
    switch (this.a)
    {
    case 0:
      // Here b must be a Callable giving a Task, c an Executor and d a TaskCompletionSource: the
      // callable runs now and its task's outcome is passed on to d on the executor.
      try {
        ((Task)((Callable)this.b).call()).continueWith((Executor)this.c, new d_2(this.d, 0));
      } catch (Exception localException) {
        ((TaskCompletionSource)this.d).setException(localException);
      }
      return;
    default:
      HistoryActivity localHistoryActivity = (HistoryActivity)this.b;
      View localView1 = (View)this.c;
      View localView2 = (View)this.d;
      // c is the view that receives the listener, and d is passed to the listener along with it.
      localView1.setOnClickListener(new FilterToggleClickListener(localHistoryActivity, localView1, false, localView2));
      return;
    }
  }
}
