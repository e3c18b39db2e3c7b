/*
 * Shows either UserFragment or LoginFragment in base_content, chosen by whether UserPreferences
 * holds a non-empty token. switchLayout makes the choice. It runs on activity creation, on every
 * resume, and whenever a "logined" BrowserControllerEvent arrives on RxBus. The bus subscription
 * is keyed to this fragment and released in onDestroyView.
 */
package com.obrovan.mbrowser.ppt

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.bus.BrowserControllerEvent
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.bus.registerInBus
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.user.LoginFragment

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class UserOrLoginFragment: Fragment() {

    /**
     * Set when the user page is attached and cleared when the login page is attached, so the next
     * login attaches the user page again.
     */
    private var lastShowUser: Boolean = false

    @Inject
    lateinit var mUserPreferences: UserPreferences

    /**
     * One UserFragment instance is kept for this fragment's lifetime and reattached on each switch
     * to the user page.
     */
    private val userFragment = UserFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_user_or_login, container, false)
    }

    /**
     * Only events whose name is "logined" trigger a switch; other names and null events are
     * ignored.
     */
    private fun initObserve() {
        val disposable: Disposable = RxBus.rxBus
            .ofType(BrowserControllerEvent::class.java)
            .subscribe { event ->
                when (event?.event) {
                    "logined" -> {
                        switchLayout()
                    }
                }
            }
        // Registered under this fragment, the same key that onDestroyView passes to
        // RxBus.unRegister.
        disposable.registerInBus(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must run before switchLayout reads mUserPreferences.
        Injector.getInjector(this).inject(this)

        // Also called from onResume. The lastShowUser flag and the shown LoginFragment keep
        // repeated calls from replacing the page again.
        switchLayout()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the token each time the fragment comes back, so a login or logout made on
        // another screen is picked up.
        switchLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.unRegister(this)
    }

    private fun switchLayout() {
        if(mUserPreferences.token.isNotEmpty()) {
            // The user page is only attached once while the user stays logged in
            if(!lastShowUser) {
                Log.d("LONGLONG", "切换布局用户")
                lastShowUser = true
                // commitAllowingStateLoss lets the switch go through even after state is saved,
                // such as a bus event while paused, at the cost of the change possibly being lost
                // on restore.
                childFragmentManager.beginTransaction().replace(R.id.base_content, userFragment).commitAllowingStateLoss()
            }
        } else if (childFragmentManager.findFragmentById(R.id.base_content) !is LoginFragment) {
            // A LoginFragment is attached only when none is shown, so typed input stays.
            Log.d("LONGLONG", "切换布局登陆")
            lastShowUser = false
            childFragmentManager.beginTransaction().replace(R.id.base_content, LoginFragment()).commitAllowingStateLoss()
        }
    }
}
