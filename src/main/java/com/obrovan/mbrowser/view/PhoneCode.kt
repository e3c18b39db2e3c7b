package com.obrovan.mbrowser.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import com.obrovan.mbrowser.databinding.PhoneCodeBinding

/**
 * Six code boxes over one edit text (layout phone_code). Each typed digit shows in its box, the
 * underline of the next box to fill is highlighted, and the sixth digit hands the code to
 * [OnInputListener.onSuccess]; any other change calls [OnInputListener.onInput].
 */
class PhoneCode @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    interface OnInputListener {
        fun onSuccess(code: String)
        fun onInput()
    }

    private val binding = PhoneCodeBinding.inflate(LayoutInflater.from(context), this, true)
    private val boxes = with(binding) { listOf(tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6) }
    private val lines = with(binding) { listOf(v1, v2, v3, v4, v5, v6) }
    private var onInputListener: OnInputListener? = null

    val editText: EditText
        get() = binding.etCode

    init {
        editText.filters = arrayOf(InputFilter.LengthFilter(boxes.size))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                showCode(s?.toString() ?: "")
            }
        })
        showCode("")
    }

    fun setOnInputListener(listener: OnInputListener) {
        onInputListener = listener
    }

    /**
     * Empties the boxes, so that a new code can be typed.
     */
    fun clearCode() {
        editText.setText("")
    }

    private fun showCode(code: String) {
        boxes.forEachIndexed { i, box -> box.text = code.getOrNull(i)?.toString() ?: "" }
        lines.forEachIndexed { i, line ->
            line.setBackgroundColor(if (i == code.length) Color.parseColor("#4A9CFE") else Color.parseColor("#DDDDDD"))
        }
        if (code.length == boxes.size) onInputListener?.onSuccess(code) else onInputListener?.onInput()
    }
}
