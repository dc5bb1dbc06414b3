/*
 * Tracks live activities in a static stack fed by lifecycle callbacks that App registers: each
 * created activity is pushed and each destroyed one is removed. The other methods finish the
 * newest activity, every activity, all but the newest, or the first activity of a given class, and
 * the two exit methods also end the process. The stack is created lazily on the first push, so
 * every method except pushActivity, popActivity and exitApp assumes at least one activity has been
 * created.
 */
package com.calrora.xixiangyu.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.signing.SignatureProvider;

import java.util.Stack;

public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppManager";

    /**
     * Null until the first push; the newest activity sits at the end.
     */
    private static Stack<Activity> activityStack;

    private static AppManager instance;

    private AppManager() {
    }

    /**
     * Creates the single instance on the first call and returns that same instance on every later
     * call.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        Logger2.debug("添加Activity到堆栈:" + activity.getClass().getName());
        activityStack.add(activity);
    }


    public void finishTopActivity() {
        // The stack must exist and be non-empty; lastElement throws on an empty stack.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    public void popActivity(Activity activity) {
        if (activityStack != null) {
            Logger2.debug("删除堆栈的Activity:" + activity.getClass().getName());
            // Removing an activity that is no longer present does nothing. This happens when its
            // destroy callback arrives after finishAllActivities has cleared the stack.
            activityStack.remove(activity);
        }
    }

    /**
     * 结束其他
     */
    public void finishOtherActivities() {
        // Finishes every activity except the newest, then clears the stack and tracks only the
        // survivor again, so its later pop removes it.
        Activity top = activityStack.isEmpty() ? null : activityStack.lastElement();
        for (Activity activity : activityStack) {
            if (activity != null) {
                // The stack is not modified inside this loop, so getTopActivity returns the same
                // newest activity on every pass, and it logs once per pass.
                if (getTopActivity() != activity) {
                    activity.finish();
                }
            }
        }
        activityStack.clear();
        if (top != null) {
            activityStack.add(top);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        // Throws NoSuchElementException when the stack is empty.
        Activity activity = activityStack.lastElement();
        Logger2.debug("获取堆栈中最后一个压入的:" + activity.getClass().getName());
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Pairs with onActivityDestroyed, so the stack mirrors the activities that currently
        // exist.
        pushActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        popActivity(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finish, so the stack no longer lists the activity before its destroy
            // callback calls popActivity.
            activityStack.remove(activity);
            activity.finish();
        }
    }


    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        // finish only requests destruction; the later destroy callbacks find the stack already
        // cleared.
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivityByClass(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                // The break is required because finishActivity removes an element from the stack
                // being iterated, and continuing the loop would throw
                // ConcurrentModificationException. As a result, only the first matching activity
                // is finished.
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * 退出应用程序
     */
    @SuppressLint("MissingPermission")
    public void killAppProcesses(Context context) {
        try {
            finishAllActivities();

            //杀掉该应用进程
            ActivityManager activityMrg = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // If any step before System.exit throws, the exception is only printed and the process
            // keeps running.
            activityMrg.killBackgroundProcesses(context.getPackageName());


            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        if (activityStack != null && !activityStack.empty()) {
            // Pops and finishes the newest activity first, so activities close in reverse creation
            // order.
            synchronized (activityStack) {
                while (!activityStack.empty()) {
                    activityStack.pop().finish();
                }
            }
        }
        // Released here because onTerminate will not run when the process is killed on the next
        // line.
        SignatureProvider.getInstance().release();

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

}
