package com.obrovan.mbrowser.connect

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import com.obrovan.mbrowser.AppTest
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.TestEnv
import com.obrovan.mbrowser.settings.activity.SettingsActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class ContactTest : AppTest() {
    private val feedback get() = TestEnv.standIns().backend.feedback

    private fun contact(): ContactActivity {
        // a phone has been up for longer than the tap window
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        return Robolectric.buildActivity(ContactActivity::class.java).setup().get()
    }

    @Test
    fun emptyProblemIsRefusedAndAFilledOneReachesTheBackend() {
        val a = contact()
        val before = feedback.size
        // Spaces alone must count as empty: the click only raises the toast checked below.
        a.findViewById<EditText>(R.id.problemEt).setText("   ")
        a.findViewById<View>(R.id.submitBtn).performClick()
        assertEquals("\"问题描述\"不能为空", ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(R.id.problemEt).setText("Feedback: the TV list stays empty")
        a.findViewById<EditText>(R.id.contact_et).setText("13800000006")
        a.findViewById<View>(R.id.submitBtn).performClick()
        // Sending is asynchronous, so the test idles until the success layout shows; the submit
        // button is then expected gone.
        assertTrue(TestEnv.idleUntil { a.findViewById<View>(R.id.successLayout).visibility == View.VISIBLE })
        assertEquals(View.GONE, a.findViewById<View>(R.id.submitBtn).visibility)
        // drop(before) skips feedback left by earlier tests; single fails if none or more than one
        // later entry starts with the prefix.
        val sent = feedback.drop(before).single { it.get("content").asString.startsWith("Feedback:") }
        assertEquals("13800000006", sent.get("mobile").asString)
    }

    @Test
    fun fiveQuickTapsOpenWhatEachListenerOpens() {
        val a = contact()
        // Five clicks at one clock time fall inside the tap window and start SettingsActivity,
        // whose intent is taken next.
        repeat(5) { a.findViewById<View>(R.id.problemTv).performClick() }
        val settings = shadowOf(a).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, settings.component!!.className)
        // Builds the settings screen from the captured intent to check that it starts with it.
        Robolectric.buildActivity(SettingsActivity::class.java, settings).setup()
        // The same gesture on the contact label is expected to raise a toast with the channel
        // prefix instead.
        repeat(5) { a.findViewById<View>(R.id.contact_tv).performClick() }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前渠道:"))
        a.findViewById<View>(R.id.contact_tv).performLongClick()
        // The long press puts text on the clipboard, which must parse as a JSON object holding
        // device_id.
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertTrue(JSONObject(clip.toString()).has("device_id"))
    }

    @Test
    fun fewerOrSlowTapsOpenNothing() {
        val a = contact()
        val problem = a.findViewById<View>(R.id.problemTv)
        repeat(4) { problem.performClick() }
        // Four seconds exceed the window, so the fifth tap does not complete the series started by
        // the first four.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4))
        problem.performClick()
        assertNull(shadowOf(a).nextStartedActivity)
        // The late tap plus these four make five within the window, so settings now start.
        repeat(4) { problem.performClick() }
        assertEquals(SettingsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
