/*
 * Drives the slide-work screens against the backend behind the shared AppTest base. Each test
 * makes a user with newUser and adds works through addWork. It then opens
 * PowerPointDetailActivity, CreatePowerPointActivity or UserCenterActivity and checks what they
 * show and do. The private helpers read the parts the tests compare: the detail's author buttons,
 * the create screen's image list kept in its adapter's mData, a row's buttons, and the user
 * centre's pager.
 */
package com.obrovan.mbrowser.ppt

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obrovan.mbrowser.AppTest
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.TestEnv
import com.obrovan.mbrowser.ppt.custom.CreatePowerPointAdapter
import com.obrovan.mbrowser.user.UserActivity
import org.junit.Assert.*
import org.junit.Test

class SlideWorkTest : AppTest() {

    /**
     * The work id travels as the "id" extra. With a title given, it also waits until the title
     * view shows that title, so callers get a loaded screen.
     */
    private fun detail(id: String, title: String? = null) = start<PowerPointDetailActivity> { putExtra("id", id) }
        .also { a -> if (title != null) until(title) { a.binding.pptTitle.text.toString() == title } }

    /**
     * Visibility of the edit and delete views, in that order: true/true is expected for the author
     * and false/false for anyone else.
     */
    private fun PowerPointDetailActivity.authorActions() = root.shown(R.id.edit_view, R.id.delete_view)

    /**
     * Read straight from the RecyclerView's adapter, so the size counts what the adapter has taken
     * in.
     */
    private fun images(a: CreatePowerPointActivity) = (a.findViewById<RecyclerView>(R.id.recycler).adapter as CreatePowerPointAdapter).mData

    private fun button(a: CreatePowerPointActivity, position: Int, id: Int) = row(a.findViewById(R.id.recycler), position).findViewById<View>(id)

    private fun pager(a: UserCenterActivity) = a.findViewById<ViewPager>(R.id.view_pager)

    @Test
    fun detailLetsItsAuthorEditAndDelete() {
        newUser()
        val title = unique("作品")
        val id = addWork(title)
        val a = detail(id, title)
        assertEquals(listOf(true, true), a.authorActions())
        click(a.binding.editView)
        val edit = next(a).open<CreatePowerPointActivity>()
        assertEquals(title, edit.root.text(R.id.title_et))
        // The edit screen is filled from the work, with its title and both of its images.
        assertEquals(2, images(edit).size)
        click(a.binding.deleteView)
        confirm()
        // Once the delete is confirmed the detail finishes, and the backend then refuses the id
        // with 作品不存在.
        until("deleted") { a.isFinishing }
        assertEquals("作品不存在", refusal(id))
    }

    @Test
    fun returningToTheDetailShowsTheWorkOnce() {
        newUser()
        val title = unique("返回")
        val c = launch<PowerPointDetailActivity> { putExtra("id", addWork(title)) }
        until(title) { c.get().binding.pptTitle.text.toString() == title }
        // The slides adapter is captured before pause/resume, so the check below sees whether
        // resuming appends to the same list.
        val slides = (c.get().binding.fullscreenRecycler.getChildAt(0) as RecyclerView).adapter!!
        c.pause().resume()
        // Gives a third slide up to 2000 to appear; the count must still be 2, so a resume that
        // loads the images again fails.
        TestEnv.idleUntil(2000) { slides.itemCount > 2 }
        assertEquals(2, slides.itemCount)
    }

    @Test
    fun rejectedWorkShowsItsReason() {
        newUser()
        val title = unique("退回")
        val id = addWork(title)
        // backend.review gets 20 and a reason, and that reason is expected back in the alert the
        // refuse view opens.
        backend.review(id, 20, "图片不清晰")
        click(detail(id, title).binding.refuseView)
        assertEquals("图片不清晰", alertText())
    }

    @Test
    fun detailHidesAuthorActionsFromOthersAndReportsAMissingWork() {
        newUser()
        val title = unique("他人")
        val id = addWork(title)
        // A second newUser makes the viewer someone other than the author.
        newUser()
        assertEquals(listOf(false, false), detail(id, title).authorActions())
        // Id "0" names no work, and the screen reports the server's message in a toast.
        detail("0")
        until("refusal") { toast() == "请求失败:作品不存在" }
    }

    @Test
    fun createUploadsTwoImagesDeletesOneRefusesNoTitleAndSubmits() {
        newUser()
        gallery()
        val a = start<CreatePowerPointActivity>()
        // Two different byte patterns (300 and 200 bytes), so each stored upload can be matched to
        // its pick in order.
        val picked = listOf(ByteArray(300) { it.toByte() }, ByteArray(200) { (it * 3).toByte() })
        picked.forEachIndexed { n, bytes ->
            click(button(a, n, R.id.add_btn))
            pick(a, bytes)
            // Each pick must land before the next row's add button is used: after pick n the list
            // holds n + 1 images.
            until("upload $n") { images(a).size == n + 1 }
        }
        // Byte arrays are compared as lists because ByteArray equality is by identity.
        assertEquals(picked.map { it.toList() }, images(a).map { stored(it)?.toList() })
        click(button(a, 0, R.id.delete_btn))
        confirm()
        assertEquals(1, images(a).size)
        // One image but no title: submit is refused with a toast.
        click(a.findViewById(R.id.submit_btn))
        assertEquals("请输入标题", toast())
        val title = unique("新作品")
        a.findViewById<EditText>(R.id.title_et).setText(title)
        click(a.findViewById(R.id.submit_btn))
        until("submitted") { a.isFinishing }
        val centre = start<UserCenterActivity>()
        pager(centre).currentItem = 1
        until("listed") { titles(centre.supportFragmentManager, WorksListFragment.PARAM_MINE_WORKS) == listOf(title) }
    }

    @Test
    fun createRefusesUploadWhenLoggedOutAndSubmitWithoutImages() {
        // No newUser here, so the upload is tried while logged out.
        gallery()
        val a = start<CreatePowerPointActivity> {
            // Seeded with one image, so the add button for a new one sits in row 1.
            putExtra("id", "1"); putExtra("title", "t"); putStringArrayListExtra("images", arrayListOf("http://image.example/seed_work_1_1.png"))
        }
        click(button(a, 1, R.id.add_btn))
        // pick returns the progress dialog; its closing marks the refusal, after which only the
        // seeded image is left.
        val spinner = pick(a, ByteArray(10))
        until("refused") { !spinner.isShowing }
        assertEquals(1, images(a).size)
        click(button(a, 0, R.id.delete_btn))
        confirm()
        assertTrue(images(a).isEmpty())
        click(a.findViewById(R.id.submit_btn))
        // The intent gave a title, so this refusal comes from the empty image list and the screen
        // stays open.
        assertEquals("请选择图片上传", toast())
        assertFalse(a.isFinishing)
    }

    @Test
    fun ownUserCentreShowsBothTabsAndClosesAfterLogout() {
        val me = newUser()
        val c = launch<UserCenterActivity>()
        val a = c.get()
        // Own centre: two pages, with the settings, contact and create buttons all shown.
        assertEquals(2, pager(a).adapter!!.count)
        assertEquals(listOf(true, true, true), a.root.shown(R.id.setting_btn, R.id.connect_tv, R.id.create_ppt))
        assertEquals(me.nickName, a.root.text(R.id.mine_name))
        click(a.findViewById(R.id.mine_avatar))
        val account = next(a).open<UserActivity>()
        click(account.findViewById(R.id.logout))
        confirm()
        assertTrue(account.isFinishing)
        // After logout the account screen finishes, and the centre finishes on the resume that
        // follows.
        c.pause().resume()
        assertTrue(a.isFinishing)
    }

    @Test
    fun authorOfAWorkOpensTheirCentreWithOnlyTheirWorks() {
        val other = newUser()
        val title = unique("别人的")
        val id = addWork(title)
        newUser()
        val work = detail(id, title)
        click(work.binding.pptAuthorView)
        val a = next(work).open<UserCenterActivity>()
        // Another user's centre has one page and hides settings, contact and create.
        assertEquals(1, pager(a).adapter!!.count)
        assertEquals(listOf(false, false, false), a.root.shown(R.id.setting_btn, R.id.connect_tv, R.id.create_ppt))
        assertEquals(other.nickName, a.root.text(R.id.mine_name))
        until("their works") { titles(a.supportFragmentManager, WorksListFragment.PARAM_MINE_WORKS) == listOf(title) }
    }

    @Test
    fun worksListPagesAndOpensDetailOnTap() {
        newUser()
        // Sixteen works, one more than the 15 awaited for the first page, so scrolling to the end
        // must load a second page with the rest.
        val ids = (1..16).map { addWork("页 $it") }
        val a = start<UserCenterActivity>()
        pager(a).currentItem = 1
        val list = works(a.supportFragmentManager, WorksListFragment.PARAM_MINE_WORKS)
        val adapter = list.adapter as WorksListAdapter
        until("first page") { adapter.data.size >= 15 }
        list.scrollToPosition(adapter.itemCount - 1)
        until("second page") { adapter.data.size == 16 }
        // Newest first: ids come back in reverse order of creation, so row 0 is the last work
        // added.
        assertEquals(ids.reversed(), adapter.data.map { it.id })
        click(row(list, 0))
        val open = next(a)
        // A row opens BulletinDetailActivity with the work's id as the "id" extra.
        assertEquals(BulletinDetailActivity::class.java.name, open.component?.className)
        assertEquals(ids.last(), open.getStringExtra("id"))
    }
}
