/*
 * Extends the confirmation dialog with two more purchase actions, editing the amount and editing
 * an id. create fills or reuses an instance in the same way as DialogConfirm.create and stores all
 * four callbacks, but does not set the cancelable flag itself. In onViewCreated, the edit-amount
 * view closes the dialog and runs its callback. The edit-id view keeps the dialog open, resets the
 * id field to text1 and attaches a watcher that caps the field's length.
 */
package app.dialog.lite

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import com.alvivel.core.presentation.domain.DialogContent
import com.google.android.material.textfield.TextInputLayout

class PurchaseConfirmation : DialogConfirm() {
    companion object {
        fun create(
            content: DialogContent,
            replace_error_text: String? = null,
            replace_message_text: String? = null,
            replace_special_message: String? = null,
            acceptCallback: () -> Unit = {},
            cancelCallback: () -> Unit = {},
            editAmountCallback: () -> Unit = {},
            editIdCallback: () -> Unit = {},
            extra: PurchaseConfirmation? = null
        ): PurchaseConfirmation {

            var finalDialog = extra
            if(finalDialog == null) {
                // Only this branch goes through DialogGeneric.create, which also makes the dialog
                // non-cancelable; a passed-in extra keeps its own arguments and flag.
                finalDialog = DialogGeneric.create(content, replace_error_text,
                    replace_message_text,
                    replace_special_message,
                    extra = PurchaseConfirmation()) as PurchaseConfirmation
            }
            finalDialog.acceptCallback = acceptCallback
            finalDialog.cancelCallback = cancelCallback
            finalDialog.editAmountCallback = editAmountCallback
            finalDialog.editIdCallback = editIdCallback

            return finalDialog
        }
    }

    lateinit var idConfirm: TextInputLayout

    var editAmountCallback: () -> Unit = { }
    var editIdCallback: () -> Unit = { }
    /**
     * Kept so that a repeat click can detach the previous watcher instead of stacking another one
     * on the field.
     */
    private var idWatcher: TextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain the idConfirm view, or the non-null assertion throws.
        idConfirm = view.findViewById<TextInputLayout>(app.ui.util.ResourceIds2.idConfirm)!!

        view.findViewById<Button>(app.ui.util.ResourceIds2.editAmountButton)?.let {
            it.setOnClickListener {
                dismiss()
                editAmountCallback()
            }
        }

        view.findViewById<Button>(app.ui.util.ResourceIds2.editIdButton)?.let {
            it.setOnClickListener {
                // If the TextInputLayout has no EditText, the field is left alone, but
                // editIdCallback still runs.
                idConfirm.editText?.let {
                    it.isEnabled = true
                    it.requestFocus()
                    idWatcher?.let { w -> it.removeTextChangedListener(w) }
                    // The text is reset before the new watcher is attached, so a text1 longer than
                    // 10 characters is shown whole.
                    it.setText(text1)
                    // Reverts any edit that makes the text longer than 10 characters
                    val cc = object: TextWatcher {
                        var n = ""
                        override fun afterTextChanged(s: Editable?) {
                            // The watcher detaches itself around setText so that the revert does
                            // not re-enter afterTextChanged, then attaches itself again.
                            idConfirm.editText!!.removeTextChangedListener(this)
                            // The elvis operator binds tighter than >, so a null text counts as
                            // length 0; for example, typing an eleventh character after 1234567890
                            // restores 1234567890.
                            if(s?.length?: 0 > 10) {
                                idConfirm.editText!!.setText(n)
                            }
                            idConfirm.editText!!.addTextChangedListener(this)
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                            // Holds the text as it was just before each change, which
                            // afterTextChanged restores.
                            n = s.toString()
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }
                    }
                    it.addTextChangedListener(cc)
                    idWatcher = cc

                }
                // Unlike the other buttons, this click does not dismiss the dialog.
                editIdCallback()
            }
        }

    }
}
