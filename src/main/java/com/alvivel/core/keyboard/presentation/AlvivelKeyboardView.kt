/*
 * Numeric keypad view that builds a digit string from key clicks and publishes every change
 * through a LiveData. The init block inflates the layout and sends clicks from the ten label views
 * and two row layouts to one onClick handler. Tagged keys append their text up to maxLimit, and
 * the clear and delete ids reset or trim the string. isValid then checks the result against
 * minLimit and requires a positive value.
 */
package com.alvivel.core.keyboard.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.alvivel.core.keyboard.presentation.binding.KeyboardBinding

class AlvivelKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var number = ""
    /**
     * Mirrors number after each accepted change, so observers see the same text that number holds.
     */
    var numberValue: MutableLiveData<String> = MutableLiveData<String>()
    var maxLimit = 12
    var minLimit = 1

    private val binding: KeyboardBinding
    override fun onClick(v: View) {
        // Digit keys are tagged "number_button" and append their label
        if (v.getTag() != null && "number_button" == v.getTag()) {
            // At maxLimit, extra digits are dropped silently and no LiveData update is sent.
            if (number.length < maxLimit) {
                number += (v as TextView).text.toString()
                numberValue.value = number
            }
            return
        }
        // Any other view that is not a tagged key still republishes the current number, even if it
        // is unchanged.
        val id = v.id
        if (id == R.id.button_clear) {
            number = ""
        } else if (id == R.id.button_delete) {
            val length = number.length
            if (length > 0) {
                // Removes only the last character, for example "123" becomes "12".
                number = number.replaceRange(length - 1, length, "")
            }
        }
        numberValue.value = number
    }

    fun clear() {
        number = ""
        numberValue.value = number
    }

    fun isValid(): Boolean {
        // The emptiness check runs first so toLong is never called on "". An all-zero string such
        // as "00" fails even when it is long enough.
        return (number.isNotEmpty() && number.length >= minLimit &&
                number.toLong() > 0)
    }

    init {
        // attachToRoot is true, so the inflated keypad becomes a child of this FrameLayout.
        binding = KeyboardBinding.inflate(LayoutInflater.from(getContext()), this, true)
        binding.label1.setOnClickListener(this)
        binding.label2.setOnClickListener(this)
        binding.label3.setOnClickListener(this)
        binding.label4.setOnClickListener(this)
        binding.label5.setOnClickListener(this)
        binding.label6.setOnClickListener(this)
        binding.label7.setOnClickListener(this)
        binding.label8.setOnClickListener(this)
        binding.label9.setOnClickListener(this)
        binding.label10.setOnClickListener(this)
        binding.rowLayout2.setOnClickListener(this)
        binding.rowLayout1.setOnClickListener(this)
    }
}
