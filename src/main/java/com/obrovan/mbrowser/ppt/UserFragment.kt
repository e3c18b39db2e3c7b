/*
 * Builds the logged-in user's home page. The header buttons log an analytics event and open the
 * settings, profile or creation screen. A one-tab ViewPager holds the user's own works list, with
 * a MagicIndicator title strip bound to it. Each resume reapplies the status bar and reloads the
 * avatar and name from UserPreferences. Injection in onActivityCreated must happen before onResume
 * reads mUserPreferences.
 */
package com.obrovan.mbrowser.ppt

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.user.SettingActivity
import com.obrovan.mbrowser.user.UserActivity
import com.umeng.analytics.MobclickAgent

import javax.inject.Inject

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class UserFragment: Fragment() {

    /**
     * Filled by Injector in onActivityCreated; onResume reads it, so a resume before injection
     * would fail on the uninitialized lateinit.
     */
    @Inject
    lateinit var mUserPreferences: UserPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_user, container, false
        )
    }

    /**
     * All wiring here goes through requireView, so it relies on the layout returned from
     * onCreateView already being attached to this fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Injector.getInjector(this).inject(this)

        // The back arrow goes through back(), which does nothing unless the host is a
        // BulletinActivity.
        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            back()
        }

        requireView().findViewById<ImageView>(R.id.setting).setOnClickListener {
            // Each header button records its analytics event first and then starts its activity.
            MobclickAgent.onEvent(requireContext(), "MyHomePage-SetButton")
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }

        requireView().findViewById<ImageView>(R.id.avatar).setOnClickListener {
            MobclickAgent.onEvent(requireContext(), "MyHomePage-MyAvatar")
            startActivity(Intent(requireContext(), UserActivity::class.java))
        }

        requireView().findViewById<FrameLayout>(R.id.create_btn).setOnClickListener {
            MobclickAgent.onEvent(requireContext(), "MyHomePage-CreateOpus")
            startActivity(Intent(requireContext(), CreateBulletinActivity::class.java))
        }

        // tabs and fragments are parallel lists: tabs[i] titles fragments[i], and getCount uses
        // tabs.size, so both lists must grow together.
        val tabs = listOf("作品")
        // No userId is passed, so WorksListFragment requests the caller's own created works rather
        // than another user's.
        val fragments = arrayListOf(
            WorksListFragment.newInstance(WorksListFragment.PARAM_MINE_WORKS),
        )
        // The navigator asks the adapter below for one title view per tab and a single shared
        // indicator.
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = ColorTransitionPagerTitleView(context)
                // Normal and selected colours are both black, so the title keeps its colour when
                // selected; only the indicator line marks the current tab.
                pagerTitleView.normalColor = Color.parseColor("#000000")
                pagerTitleView.selectedColor = Color.parseColor("#000000")
                pagerTitleView.text = tabs[index]
                pagerTitleView.textSize = 15f
                // The title is fixed at 90 dp converted to pixels, for example 270 px on a
                // density-3 screen.
                pagerTitleView.width = UIUtil.dip2px(context,90.0)
                pagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Tapping a title moves the pager to that index. Only index 0 logs its analytics
                // event.
                pagerTitleView.setOnClickListener {
                    if(index == 0) {
                        MobclickAgent.onEvent(requireContext(), "MyHomePage-MyOpus")
                    }
                    requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = index
                }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_NORMAL
                linePagerIndicator.setColors(Color.parseColor("#000000"))
                // The underline is 2 dp tall, converted to pixels for the screen density.
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                return linePagerIndicator
            }
        }
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Pages come from the fragments list through childFragmentManager, so the page fragments
        // are children of this fragment.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
            UserCenterActivity.SimplePageAdapter(childFragmentManager, fragments)
        // Binding makes pager swipes and scrolls move the indicator too, not only taps on a title.
        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator),
            requireView().findViewById<ViewPager>(R.id.viewPager)
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the status bar setup is reapplied after returning from the
        // screens opened above.
        with(ImmersionBar.with(this)) {
            statusBarView(R.id.status_bar)
            init()
        }

        // An empty token leaves the avatar and name as they are. Otherwise the avatar is loaded
        // circle-cropped, with the default avatar drawable used when loading fails.
        if(mUserPreferences.token.isNotEmpty()) {
            Glide.with(this)
                .load(mUserPreferences.userAvatar)
                .circleCrop()
                .error(R.drawable.icon_default_avatar)
                .into(requireView().findViewById<ImageView>(R.id.avatar))
            requireView().findViewById<TextView>(R.id.name).text = mUserPreferences.userName
        }
    }

    /**
     * Closes the page only inside a BulletinActivity; in any other host the back button has no
     * effect.
     */
    private fun back(){
        val activity = requireActivity()
        if (activity is BulletinActivity) {
            activity.onBackPressed()
        }
    }
}
