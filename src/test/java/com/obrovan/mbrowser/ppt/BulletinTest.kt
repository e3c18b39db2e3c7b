package com.obrovan.mbrowser.ppt

import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obrovan.mbrowser.AppTest
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.TestEnv
import com.obrovan.mbrowser.ppt.custom.PowerPointSection
import com.obrovan.mbrowser.user.LoginFragment
import com.obrovan.mbrowser.user.SettingActivity
import com.obrovan.mbrowser.user.UserActivity
import com.obrovan.mbrowser.view.PhoneCode
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test

class BulletinTest : AppTest() {
    @Before
    fun agreed() { prefs.agreedServices = true }

    /**
     * The main screen's pager: page 1 is the feed, page 0 the user page.
     */
    private val BulletinActivity.pager get() = findViewById<ViewPager>(R.id.view_pager)

    /**
     * single() fails unless exactly one BulletinFragment is attached.
     */
    private fun BulletinActivity.feed() = supportFragmentManager.fragments.filterIsInstance<BulletinFragment>().single().requireView()

    /**
     * Starts a fresh detail screen for the bulletin id and waits for its first row; returns the
     * screen and that row.
     */
    private fun detailRow(id: String) = start<BulletinDetailActivity> { putExtra("id", id) }.let { it to row(it.findViewById(R.id.recycler), 0) }

    @Test
    fun opensOnFeedBackOnUserPageReturnsDoubleBackExits() {
        val a = start<BulletinActivity>()
        assertEquals(1, a.pager.currentItem)
        // Back from the user page must return to the feed, not exit.
        a.pager.currentItem = 0
        a.onBackPressed()
        assertEquals(1, a.pager.currentItem)
        // On the feed the first back only warns with a toast and the second finishes the screen.
        a.onBackPressed()
        assertEquals("再按一次退出程序", toast())
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun guideOverlaysShowOnce() {
        val v = start<BulletinActivity>().feed()
        // Guide 1 shows first, guide 2 after guide 1 is dismissed, and neither after guide 2.
        assertEquals(listOf(true, false), v.shown(R.id.guide1, R.id.guide2))
        click(v.findViewById(R.id.guide1))
        assertEquals(listOf(false, true), v.shown(R.id.guide1, R.id.guide2))
        click(v.findViewById(R.id.guide2))
        assertEquals(listOf(false, false), v.shown(R.id.guide1, R.id.guide2))
        // A newly started main screen also shows neither, so the dismissal outlives the activity.
        assertEquals(listOf(false, false), start<BulletinActivity>().feed().shown(R.id.guide1, R.id.guide2))
    }

    @Test
    fun feedLoadsAWorkAndMoreAtItsEnd() {
        val list = start<BulletinActivity>().feed().findViewById<RecyclerView>(R.id.recycler)
        val sections = list.adapter as SectionedRecyclerViewAdapter
        // Waits for the first work before counting sections.
        row(list, 0)
        assertEquals(1, sections.sectionCount)
        // Reaching the last item must load a page of works as a second section.
        list.smoothScrollToPosition(sections.itemCount - 1)
        until("more") { sections.sectionCount == 2 }
    }

    @Test
    fun userPageShowsLoginFormThenUserPageAfterLoginWithoutRestart() {
        val a = start<BulletinActivity>()
        a.pager.currentItem = 0
        // The login form and the user page swap inside base_content of this host's child manager,
        // so the same host is read again below.
        val host = a.supportFragmentManager.fragments.filterIsInstance<UserOrLoginFragment>().single().childFragmentManager
        val form = (host.findFragmentById(R.id.base_content) as LoginFragment).requireView()
        val phone = phone()
        form.findViewById<EditText>(R.id.editPhone).setText(phone)
        // The box is ticked before asking for a code.
        form.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        click(form.findViewById(R.id.getCodeBtn))
        until("code asked") { form.shown(R.id.inputCodeLayout) == listOf(true) }
        form.findViewById<PhoneCode>(R.id.phoneCode).editText.setText(backend.smsCode(phone))
        until("user page") { (host.findFragmentById(R.id.base_content) as? UserFragment)?.isResumed == true }
        val v = host.findFragmentById(R.id.base_content)!!.requireView()
        assertEquals(prefs.userName, v.text(R.id.name))
        assertEquals(1, v.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        // Each click must start its mapped screen; next(a) takes the started intents one per
        // click.
        mapOf(R.id.setting to SettingActivity::class, R.id.avatar to UserActivity::class, R.id.create_btn to CreateBulletinActivity::class)
            .forEach { (id, screen) -> click(v.findViewById(id)); assertEquals(screen.java.name, next(a).component?.className) }
    }

    @Test
    fun detailLetsItsAuthorEditAndDelete() {
        newUser()
        val title = unique("公告")
        // The new user is the author, so the detail offers editing.
        val id = addBulletin(title, "旧的描述")
        val (a, row) = detailRow(id)
        assertEquals(listOf(true), row.shown(R.id.edit_layout))
        click(row.findViewById(R.id.edit_btn))
        val edit = next(a).open<CreateBulletinActivity>()
        // The edit screen is expected to open filled with the bulletin's title and description.
        assertEquals(listOf(title, "旧的描述"), listOf(edit.root.text(R.id.title_et), edit.root.text(R.id.desc_et)))
        edit.findViewById<EditText>(R.id.desc_et).setText("新的描述")
        click(edit.findViewById(R.id.push))
        until("updated") { edit.isFinishing }
        // The description is stored on the bulletin's first image entry.
        assertEquals("新的描述", serverWork(id).getOrThrow().imageList[0].describe)
        click(row.findViewById(R.id.del_btn))
        confirm()
        until("deleted") { a.isFinishing }
        // Once deleted, the server refuses the detail request and refusal() reads the cause's
        // message.
        assertEquals("作品不存在", refusal(id))
    }

    @Test
    fun rejectedShowsItsReasonUnderReviewHidesEditAndDelete() {
        newUser()
        val id = addBulletin(unique("审核"), "")
        // With review state 20 and a reason, the detail shows a button whose alert shows that
        // reason.
        backend.review(id, 20, "内容不符")
        click(detailRow(id).second.findViewById(R.id.returnReasonBtn))
        assertEquals("内容不符", alertText())
        backend.review(id, 10, null)
        // After state 10 a new detail hides edit, delete and the reason button.
        assertEquals(listOf(false, false, false), detailRow(id).second.shown(R.id.edit_btn, R.id.del_btn, R.id.returnReasonBtn))
    }

    @Test
    fun returningToTheDetailShowsItOnceInItsNewState() {
        newUser()
        val id = addBulletin(unique("复审"), "")
        backend.review(id, 10, null)
        // launch keeps the controller so the same screen can be paused and resumed.
        val c = launch<BulletinDetailActivity> { putExtra("id", id) }
        val list = c.get().findViewById<RecyclerView>(R.id.recycler)
        val sections = list.adapter as SectionedRecyclerViewAdapter
        assertEquals(listOf(false, false), row(list, 0).shown(R.id.edit_btn, R.id.del_btn))
        backend.review(id, 30, null)
        // Resuming must reload the work from the server.
        c.pause().resume()
        until("reloaded") { (sections.getSection(sections.sectionCount - 1) as PowerPointSection).entity.state == 30 }
        // The reload must replace the section, not add one, leaving one row whose buttons now
        // show.
        assertEquals(1, sections.sectionCount)
        assertEquals(listOf(true, true), row(list, 0).shown(R.id.edit_btn, R.id.del_btn))
    }

    @Test
    fun leavingWhileAnImageUploadsDropsItsResult() {
        newUser()
        gallery()
        val c = launch<CreateBulletinActivity>()
        val a = c.get()
        click(a.findViewById(R.id.image))
        // Counted before the pick so the stored check below sees only this upload.
        val before = TestEnv.standIns().qiniu.objects.size
        pick(a, ByteArray(100) { it.toByte() })
        // A non-null uploadManager means the upload has begun.
        until("upload started") { a.uploadManager != null }
        c.pause().stop().destroy()
        until("stored") { TestEnv.standIns().qiniu.objects.size > before }
        TestEnv.idleUntil(1000)
        // After a further second no toast is expected, because the destroyed screen does not
        // report the result.
        assertNull(toast())
    }

    @Test
    fun createRefusesWithoutImageUploadsAndAdds() {
        newUser()
        gallery()
        val a = start<CreateBulletinActivity>()
        // Pushing before any image is picked must be refused with a toast.
        click(a.findViewById(R.id.push))
        assertEquals("请选择图片上传", toast())
        click(a.findViewById(R.id.image))
        val bytes = ByteArray(500) { (it * 3).toByte() }
        // pick returns the latest dialog, the spinner shown while the upload runs.
        val spinner = pick(a, bytes)
        until("uploaded") { !spinner.isShowing }
        val title = unique("新公告")
        a.findViewById<EditText>(R.id.title_et).setText(title)
        click(a.findViewById(R.id.push))
        until("added") { a.isFinishing }
        // The user is new, so its created list holds exactly this bulletin.
        val work = mine("created").single()
        assertEquals(title, work.title)
        // The server's image URL must lead, by its last segment, to the very bytes picked.
        assertArrayEquals(bytes, stored(serverWork(work.id).getOrThrow().imageList.single().originUrl))
    }
}
