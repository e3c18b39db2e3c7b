/*
 * Shows the open tabs as an overlapping stack of cards and turns taps into browser events.
 * onCreate injects the TabsManager, loads snapshots of all tabs into StackTabsAdapter, sets up the
 * recycler and buttons, and registers the activity as a tab-count listener; onDestroy removes it.
 * Tab clicks and the add button send BrowserControllerEvents on RxBus and then finish.
 */
package com.obrovan.mbrowser.browser.tabs

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.browser.TabsManager
import com.obrovan.mbrowser.bus.BrowserControllerEvent
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.log.Logger
import com.umeng.analytics.MobclickAgent

import javax.inject.Inject

/**
 * Implementing (Int)->Unit lets the activity itself be passed to the tab-count listener methods.
 */
class TabsActivity : AppCompatActivity(), (Int)->Unit {

    @Inject lateinit var tabsManager: TabsManager
    @Inject lateinit var logger: Logger

    lateinit var adapter: StackTabsAdapter

    fun AppCompatActivity.startActivityWithOptions(options: ActivityOptionsCompat, function: (Context) -> Intent)
            = startActivity(function(applicationContext), options.toBundle())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(R.color.color_272727)
            .navigationBarColor(R.color.color_272727)
            .statusBarDarkFont(false)
            .init()

        Injector.getInjector(this).inject(this)

        setContentView(R.layout.activity_tabs)

        adapter = StackTabsAdapter(this, tabsManager).apply {
            submitList(tabsManager.allTabs.map { it.asTabViewState() })

            // Only the position goes into the event; the model is unused.
            onItemClickListener = { model, position ->
                RxBus.send(BrowserControllerEvent("tabClicked", position))
                finish()
            }
        }.also {
            findViewById<RecyclerView>(R.id.recycler).postDelayed({
                findViewById<RecyclerView>(R.id.recycler).smoothScrollToPosition(it.tabsManager.indexOfCurrentTab())
            },200)
        }

        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        // Negative bottom offset makes the tab cards overlap into a stack, except for the last one
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition=parent.getChildPosition(view)
                // With 3 tabs, positions 0 and 1 get -330 and position 2 gets 0, so only the last
                // card is fully shown.
                if (itemPosition!=adapter.itemCount-1){
                    outRect.bottom=-330
                }
            }
        })

        findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.addBtn).setOnClickListener {
            MobclickAgent.onEvent(this,"MultiTab-AddTab")
            RxBus.send(BrowserControllerEvent("newTabButtonClicked"))
            finish()
        }

        // Paired with the removal in onDestroy so the manager keeps no reference to a finished
        // activity.
        tabsManager.addTabNumberChangedListener(this)
    }

    override fun onDestroy() {
        tabsManager.removeTabNumberChangedListener(this)
        super.onDestroy()
    }

    /**
     * The count argument is ignored. Every change rebuilds snapshots of all tabs and lets the
     * adapter diff them.
     */
    override fun invoke(tabChange: Int) {
        adapter.submitList(
                tabsManager.allTabs.map { it.asTabViewState() }
        )
    }
}
