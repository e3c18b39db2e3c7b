/*
 * Tracks the app's live activities and a foreground flag by registering itself for the
 * application's activity lifecycle callbacks. Activities are added to a synchronized vector when
 * created and removed when destroyed. The last entry serves as the top activity. One shared
 * instance is built by init and read through getInstance, which throws until init has run. Class
 * lookups match exact runtime classes, not subclasses.
 */
package com.obrovan.mbrowser.controller

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import java.util.Vector

/**
 * 管理项目中的所有Activity
 */
class ActivityManager(application: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Kept in creation order; topActivity takes the newest activity that is created and not yet
     * destroyed.
     */
    private val activityList = Vector<Activity>()//创建Activity集合
    // 添加一个 LiveData，用于触发刷新事件
    val topicRefreshTrigger = MutableLiveData<Unit>()


    companion object {
        // 静态只初始化一次
        @Volatile
        private var instance: ActivityManager? = null

        // Throws instead of creating, so init must have run before any caller uses this.
        fun getInstance(): ActivityManager {
            if (instance == null) {
                throw RuntimeException("ActivityManager not initialized yet!")
            }
            return instance!!
        }

        // Double-checked locking on a volatile field. Once the instance is set, later calls skip
        // the lock and ignore their application argument.
        fun init(application: Application): ActivityManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ActivityManager(application)
                    }
                }
            }
            return instance!!
        }
    }

    //添加加Activity到集合中
    fun addActivity(activity: Activity) {
        activityList.add(activity)
    }

    //移除集合中的Activity
    fun removeActivity(activity: Activity) {
        activityList.remove(activity)
    }

    //根据name判断集合中某一个Activity是否存在
    fun isExist(activityName: String): Boolean {
        // Compares the fully qualified class name exactly; a simple name never matches.
        val size = activityList.size
        for (i in 0 until size) {
            val activity = activityList[i]
            if (activity.javaClass.name == activityName) {
                return true
            }
        }
        return false
    }

    //判断某一个Activity是否存在
    fun isExist(cls: Class<*>): Boolean {
        val size = activityList.size
        for (i in 0 until size) {
            val activity = activityList[i]
            if (activity.javaClass == cls) {
                return true
            }
        }
        return false
    }

    fun <T : Activity> getActivity(cls: Class<T>): T? {
        val size = activityList.size
        for (i in 0 until size) {
            val activity = activityList[i]
            if (activity.javaClass == cls) {
                // This unchecked cast holds because the runtime class equals cls.
                return activity as T
            }
        }
        return null
    }

    val topActivity: Activity?
        get() = if (activityList.size > 0) {
            activityList[activityList.size - 1]
        } else {
            null
        }

    //退出全部Activity
    fun exit() {
        val size = activityList.size
        for (i in 0 until size) {
            val activity = activityList[i]
            // finish only requests closing. Entries leave the list later, as onActivityDestroyed
            // fires.
            activity.finish()
        }
    }

    /**
     * 判断是否正在前台显示
     */
    fun <T : Activity> isActivityOnTheTop(t: Class<T>): Boolean {
        // False when no activity is tracked, because a null class never equals t.
        return t == topActivity?.javaClass
    }


    /**
     * Brings the last task in the system's list for this app to the front; does nothing when there
     * are none.
     */
    private fun moveAppToFront(context: Context) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val tasksList = am.appTasks

        if (tasksList != null && tasksList.size > 0) {
            tasksList.last().moveToFront()
        }
    }


    /**
     * These flags follow the latest pause or resume of any activity, not of each one.
     */
    private var paused = false
    private var resumed = false
    /**
     * 是否已经在前台
     * @return boolean
     */
    fun isForeground(): Boolean {
        // Turns false on any pause and true on the next resume, so it may read false briefly while
        // switching activities.
        return resumed
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        addActivity(activity)

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        paused = false
        resumed = true
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true
        resumed = false
    }


    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        removeActivity(activity)
    }

    /**
     * Registration runs in the constructor, so only activities created after init are tracked.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

}
