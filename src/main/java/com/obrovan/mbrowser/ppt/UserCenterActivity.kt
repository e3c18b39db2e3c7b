/*
 * Shows a profile screen in one of two modes: another user's profile when the launching intent
 * carries a "userId" extra, or the signed-in user's own profile when it does not. onCreate reads
 * that extra before building the tabs, wiring the buttons and filling in the header, so every
 * later step can branch on it. Tab titles come from a magic-indicator navigator, and pages come
 * from a fragment adapter over the same ordered list. ViewPagerHelper keeps the two in step. The
 * own-profile mode depends on the stored token, and the screen closes itself once that token is
 * empty.
 */
package com.obrovan.mbrowser.ppt

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.connect.ConnectActivity
import com.obrovan.mbrowser.databinding.ActivityUserCenterBinding
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.user.SettingActivity
import com.obrovan.mbrowser.user.UserActivity
import com.umeng.analytics.MobclickAgent
import javax.inject.Inject
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class UserCenterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserCenterBinding

    @Inject
    lateinit var mUserPreferences: UserPreferences
    /**
     * Null means own-profile mode. It is set once in onCreate from the intent and decides the
     * visible buttons, the tab set, the header source and the avatar click.
     */
    private var userId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserCenterBinding.inflate(layoutInflater)
        //设置状态栏（标题栏）的颜色和外观
        with(ImmersionBar.with(this)) {
            //隐藏底部导航
            navigationBarEnable(false)
            //设置状态栏字体颜色
            statusBarDarkFont(true)
            init()
        }
        // Injection runs before initData, which reads mUserPreferences. Touching the lateinit
        // field earlier would throw.
        Injector.getInjector(this).inject(this)
        setContentView(binding.root)
        // This must be read before initView, setListener and initData, because all three branch on
        // it.
        userId = intent.getStringExtra("userId")
        initView()
        setListener()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // On every return to the foreground, the own-profile screen closes if the token is empty.
        // For example, if the token is cleared while another screen is on top, the user comes back
        // to a closed page rather than a stale profile. Another user's profile stays open whatever
        // the token holds.
        if (mUserPreferences.token.isEmpty() && userId == null) finish()
    }

    private fun setListener() {
        binding.backBtn.setOnClickListener { finish() }
        // 头像
        binding.mineAvatar.setOnClickListener {
            // The avatar opens the account screen only on one's own profile. On another user's
            // profile the click does nothing.
            if (userId == null) {
                MobclickAgent.onEvent(this, "MyHomePage-MyAvatar")
                startActivity(
                    Intent(
                        this, UserActivity::class.java
                    )
                )
            }
        }
        //设置btn
        binding.settingBtn.setOnClickListener {
            MobclickAgent.onEvent(this, "MyHomePage-SetButton")
            startActivity(
                Intent(
                    this, SettingActivity::class.java
                )
            )
        }
        //链接电视
        binding.connectTv.setOnClickListener {
            MobclickAgent.onEvent(this, "MyHomePage-ConnectTV")
            startActivity(
                Intent(
                    this, ConnectActivity::class.java
                )
            )

        }
        //ppt创作
        binding.createPpt.setOnClickListener {
            MobclickAgent.onEvent(this, "MyHomePage-CreateOpus")
            startActivity(
                Intent(
                    this, CreatePowerPointActivity::class.java
                )
            )

        }
    }

    private fun initData() {
        // The header comes from intent extras for another user and from stored preferences for
        // oneself. With no userId and an empty token, neither branch runs and the defaults stay,
        // though onResume then finishes the activity.
        if (userId != null) {
            Glide.with(this).load(intent.getStringExtra("userAvatar")).circleCrop()
                .error(R.drawable.icon_default_avatar).into(binding.mineAvatar)
            binding.mineName.text = intent.getStringExtra("userName")
        } else if (mUserPreferences.token.isNotEmpty()) {
            Glide.with(this).load(mUserPreferences.userAvatar).circleCrop()
                .error(R.drawable.icon_default_avatar).into(binding.mineAvatar)
            binding.mineName.text = mUserPreferences.userName
        }

    }

    private fun initView() {
        val list: List<String>
        val fragments: ArrayList<Fragment>
        // The titles in list and the pages in fragments are parallel. Index i of one must match
        // index i of the other, since the navigator counts titles and the adapter counts
        // fragments.
        if (userId != null) {
            binding.settingBtn.visibility = View.GONE
            binding.connectTv.visibility = View.GONE
            binding.createPpt.visibility = View.GONE
            // Another user's profile shows only their works, passing userId so the fragment can
            // load that user's list.
            list = listOf("作品")
            fragments = arrayListOf(
                WorksListFragment.newInstance(WorksListFragment.PARAM_MINE_WORKS, userId)
            )
        } else {
            binding.settingBtn.visibility = View.VISIBLE
            binding.connectTv.visibility = View.VISIBLE
            binding.createPpt.visibility = View.VISIBLE
            // On one's own profile, collections are tab 0 and works are tab 1.
            list = listOf("收藏", "作品")
            fragments = arrayListOf(
                WorksListFragment.newInstance(WorksListFragment.PARAM_COLLECT),
                WorksListFragment.newInstance(WorksListFragment.PARAM_MINE_WORKS)
            )

        }

        // 初始化顶部tab
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = list.size

            override fun getTitleView(
                context: Context, index: Int
            ): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor = Color.parseColor("#666660")
                titleView.selectedColor = Color.parseColor("#4A9CFE")
                titleView.text = list[index]
                titleView.setPadding(
                    UIUtil.dip2px(context, 40.0),
                    0,
                    UIUtil.dip2px(context, 40.0),
                    0
                )
                titleView.textSize = 15f
                titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                titleView.setOnClickListener {
                    // Index 1 exists only in own-profile mode, where it is the works tab. Index 0
                    // is the collection tab only when userId is null; for another user it is the
                    // works tab, so no collection event is logged there.
                    if (index == 1) {
                        MobclickAgent.onEvent(this@UserCenterActivity, "MyHomePage-MyOpus")
                    } else if (index == 0 && userId == null) {
                        MobclickAgent.onEvent(this@UserCenterActivity, "MyHomePage-Collection")
                    }
                    binding.viewPager.currentItem = index
                }

                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // With MODE_EXACTLY the underline keeps its fixed 21dp width instead of stretching
                // to the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(Color.parseColor("#4A9CFE"))
                indicator.lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 21.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                return indicator
            }
        }

        binding.magicIndicator.navigator = commonNavigator
        binding.viewPager.adapter = SimplePageAdapter(supportFragmentManager, fragments)
        // This binds the indicator to the pager so that swipes move the tab highlight. Title
        // clicks move the pager through currentItem.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        // 状态栏填充
        binding.statusBar.layoutParams.width = ImmersionBar.getStatusBarHeight(this)

    }

    /**
     * Serves a prebuilt, fixed list of fragments by position. The list's size and order must match
     * the title list given to the navigator.
     */
    class SimplePageAdapter(fm: FragmentManager, private val mFragments: List<Fragment>) :
        FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Titles are blank because the magic indicator draws the tab labels itself.
            return ""
        }
    }
}
