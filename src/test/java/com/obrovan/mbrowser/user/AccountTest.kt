package com.obrovan.mbrowser.user

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.obrovan.mbrowser.AppTest
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.TestEnv
import com.obrovan.mbrowser.WebActivity
import com.obrovan.mbrowser.connect.ContactActivity
import com.obrovan.mbrowser.ppt.gallery
import com.steelkiwi.cropiwa.CropIwaView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

class AccountTest : AppTest() {
    @Test
    fun accountShowsStoredUserAndChangesTheName() {
        val phone = "13900090011"
        val prefs = signIn(phone)
        prefs.userAvatar = "http://image.example/seed_avatar_1.png"
        val account = Robolectric.buildActivity(UserActivity::class.java).setup()
        val screen = account.get()
        val name = screen.findViewById<TextView>(R.id.name)
        // The expected default name is 用户 plus the phone's last four digits: 13900090011 gives
        // 用户0011.
        assertEquals("用户0011", name.text.toString())
        val avatar = screen.findViewById<ImageView>(R.id.avatar)
        waitFor("avatar") { avatar.drawable != null }
        // The stored avatar URL must load a real image, not the default avatar resource.
        assertNotEquals(R.drawable.icon_default_avatar, shadowOf(avatar.drawable).createdFromResId)

        screen.findViewById<View>(R.id.nameView).performClick()
        val change = Robolectric.buildActivity(ChangeNameActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val nameEt = change.findViewById<EditText>(R.id.nameEt)
        assertEquals("用户0011", nameEt.text.toString())
        // A space is not an allowed character, so saving is refused with a toast and the screen
        // stays open.
        nameEt.setText("a b")
        shadowOf(change).clickMenuItem(R.id.store)
        assertEquals("昵称只能由中文，英文字母和数字及_组成", ShadowToast.getTextOfLatestToast())
        assertFalse(change.isFinishing)
        nameEt.setText("新昵称_09")
        shadowOf(change).clickMenuItem(R.id.store)
        waitFor("name saved") { change.isFinishing }
        // The account screen shows the new name after pause/resume, and the backend must hold it
        // too.
        account.pause().resume()
        assertEquals("新昵称_09", name.text.toString())
        assertEquals("新昵称_09", backendUser(phone).nickName)
    }

    @Test
    fun galleryImageIsCroppedAndUploadedAsTheAvatar() {
        val phone = "13900090012"
        val prefs = signIn(phone)
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        val pick = openGallery(screen)
        val photo = File(app.cacheDir, "photo.png")
        // A blank 600 by 400 PNG in the cache dir is what the gallery hands back.
        ImageIO.write(BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", photo)
        // Answering the gallery request makes the account screen start ImageCropActivity for a
        // result.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val cropping = shadowOf(screen).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, cropping.intent).setup().get()
        waitFor("image in crop view") { crop.findViewById<CropIwaView>(R.id.cropView).isLoadedCompleted }
        crop.findViewById<View>(R.id.btnOk).performClick()
        waitFor("cropped") { crop.isFinishing }
        // The crop's result code and intent are passed back to the account screen, which goes on
        // to upload.
        shadowOf(screen).receiveResult(cropping.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        waitFor("uploaded") { prefs.userAvatar.startsWith("http://image.example/avatar_${prefs.userId}_") }
        val stored = TestEnv.standIns().qiniu.objects.getValue(prefs.userAvatar.substringAfterLast('/'))
        assertTrue(stored.isNotEmpty())
        assertEquals(prefs.userAvatar, backendUser(phone).headImage)
    }

    @Test
    fun cropWithoutADestinationSavesNothing() {
        val screen = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "plain.png")
        ImageIO.write(BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", photo)
        // Only a source URI is given, with no destination, so OK must neither finish the crop nor
        // show a toast.
        ImageCropActivity.startForResult(screen, srcUri = Uri.fromFile(photo))
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        waitFor("image in crop view") { crop.findViewById<CropIwaView>(R.id.cropView).isLoadedCompleted }
        crop.findViewById<View>(R.id.btnOk).performClick()
        // Waits up to 1500 for a finish that must not come.
        TestEnv.idleUntil(1500) { crop.isFinishing }
        assertFalse(crop.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun animatedImagesAreNotCropped() {
        val screen = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        val gif = File(RuntimeEnvironment.getApplication().cacheDir, "moving.gif").apply { writeBytes(byteArrayOf(71, 73, 70)) }
        // A .gif file is refused with a toast, and no crop is started.
        shadowOf(screen).receiveResult(openGallery(screen), Activity.RESULT_OK, Intent().setData(Uri.fromFile(gif)))
        assertEquals("暂不支持动图,请重新选择图片", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivityForResult)
    }

    @Test
    fun logoutOnlyAfterConfirming() {
        val prefs = signIn("13900090013")
        val screen = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        // Each answer opens the confirmation again and presses one of its buttons.
        fun answer(button: Int) {
            screen.findViewById<View>(R.id.logout).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            idle()
        }
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(screen.isFinishing)
        // Cancel keeps the session; only the positive button clears the token and user name and
        // finishes the screen.
        assertTrue(prefs.token.isNotEmpty())
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(screen.isFinishing)
        assertEquals("", prefs.token)
        assertEquals("", prefs.userName)
    }

    @Test
    fun settingsOpenContactAndAboutWhichOpensBothDocuments() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.contactView).performClick()
        assertEquals(ContactActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.findViewById<View>(R.id.aboutView).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Each about row opens WebActivity titled after its document, and the page at the web
        // view's URL must carry that same <title>.
        for ((row, title) in listOf(R.id.userServiceView to "用户协议", R.id.privacyView to "隐私权政策")) {
            about.findViewById<View>(row).performClick()
            val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
            assertEquals(title, web.supportActionBar!!.title)
            assertTrue(URL(web.binding.webView.url).readText().contains("<title>$title</title>"))
        }
    }

    /** As the user: avatar row, then the popup's gallery entry, with a gallery app and storage permission there. */
    private fun openGallery(screen: UserActivity): Intent {
        gallery()
        screen.findViewById<View>(R.id.avatarView).performClick()
        // idle lets the avatar popup show before the latest dialog is looked up.
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.galleryBtn).performClick()
        return shadowOf(screen).nextStartedActivityForResult.intent
    }
}
