package com.obrovan.mbrowser.ppt

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.TestEnv
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.ppt.model.FindWorksEntity
import com.obrovan.mbrowser.ppt.model.WorksListEntity
import com.obrovan.mbrowser.user.backendUser
import com.obrovan.mbrowser.user.model.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rxhttp.wrapper.param.RxHttp
import java.io.ByteArrayInputStream

// Shared by the slide and bulletin tests: users and works made through the backend stand-in with the app's own
// requests, and driving screens, dialogs and the gallery.

val app get() = RuntimeEnvironment.getApplication()
val prefs get() = Injector.getInjector(app).provideUserPreferences()
val backend get() = TestEnv.standIns().backend

fun unique(s: String) = "$s ${System.nanoTime()}"

fun phone() = "17" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')

/** A new user logged in as the login screen does it (an SMS code, then login), stored in prefs. */
fun newUser(phone: String = phone()): UserEntity = backendUser(phone).also { prefs.login(it) }

/** A slide work of the logged-in user as CreatePowerPointActivity sends it; its id. */
fun addWork(title: String): String = RxHttp.postJson("http://app.example/v2/works/add").add("title", title)
    .add("imageList", listOf(1, 2).map { "http://image.example/seed_work_1_$it.png" }).asResponse(String::class.java).blockingFirst()

/** A bulletin of the logged-in user as CreateBulletinActivity sends it; its id. */
fun addBulletin(title: String, desc: String): String = RxHttp.postJson("https://app.bulletin-host.example/v2/works/add")
    .add("item", listOf(CreateBulletinActivity.UploadItem("http://image.example/seed_work_1_1.png", desc, title)))
    .asResponse(String::class.java).blockingFirst()

fun serverWork(id: String) = runCatching {
    RxHttp.get("http://api.example/v1/works/detail").add("id", id).asResponse(FindWorksEntity::class.java).blockingFirst()
}

/** Why the server refuses to show the work [id]. */
fun refusal(id: String) = serverWork(id).exceptionOrNull()?.cause?.message

fun mine(list: String) = RxHttp.get("http://app.example/v1/works/mine/$list").asResponse(WorksListEntity::class.java)
    .blockingFirst().worksSimpleInfo

inline fun <reified T : Activity> launch(extras: Intent.() -> Unit = {}) =
    Robolectric.buildActivity(T::class.java, Intent(app, T::class.java).apply(extras)).setup()

inline fun <reified T : Activity> start(noinline extras: Intent.() -> Unit = {}): T = launch<T>(extras).get()

fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

/** Starts the screen that this intent names, after checking it is [T]. */
inline fun <reified T : Activity> Intent.open(): T {
    assertEquals(T::class.java.name, component?.className)
    return Robolectric.buildActivity(T::class.java, this).setup().get()
}

fun until(what: String, millis: Long = 15000, done: () -> Boolean) = assertTrue(what, TestEnv.idleUntil(millis, done))

fun click(v: View) {
    assertTrue(v.performClick())
    shadowOf(Looper.getMainLooper()).idle()
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

fun View.shown(vararg ids: Int) = ids.map { findViewById<View>(it).visibility == View.VISIBLE }

val Activity.root: View get() = window.decorView

fun alert(): AlertDialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }

fun alertText() = alert().findViewById<TextView>(android.R.id.message)!!.text.toString()

fun confirm() = click(alert().getButton(AlertDialog.BUTTON_POSITIVE))

fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

fun row(list: RecyclerView, position: Int): View {
    until("row $position") { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

fun works(fm: FragmentManager, type: Int): RecyclerView =
    fm.fragments.filterIsInstance<WorksListFragment>().first { it.type == type }.requireView().findViewById(R.id.recycler)

fun titles(fm: FragmentManager, type: Int) = (works(fm, type).adapter as WorksListAdapter).data.map { it.title }

/** A gallery on the device and storage allowed, as the create screens need. */
fun gallery() {
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    shadowOf(app.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
}

/** Answers the gallery pick that [a] started with an image of [bytes]; the spinner the upload shows. */
fun pick(a: Activity, bytes: ByteArray): android.app.Dialog {
    val request = shadowOf(a).nextStartedActivityForResult
    assertEquals(Intent.ACTION_PICK, request.intent.action)
    val uri = Uri.parse("content://gallery/${System.nanoTime()}.png")
    shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
    shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    return ShadowDialog.getLatestDialog()
}

/** The bytes the Qiniu stand-in keeps for [url] of one of its download domains. */
fun stored(url: String) = TestEnv.standIns().qiniu.objects[url.substringAfterLast('/')]
