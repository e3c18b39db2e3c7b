/*
 * Declares an activity whose onCreate only calls the default and sets no layout.
 */
package com.obrovan.mbrowser.connect

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class HandShankActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
