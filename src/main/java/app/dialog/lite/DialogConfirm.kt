/*
 * Builds a non-cancelable confirmation dialog on top of DialogGeneric that adds accept and cancel
 * actions. create either fills a fresh instance through DialogGeneric.create or reuses the given
 * one, and then stores the two callbacks. onViewCreated wires the accept and cancel views to those
 * stored callbacks. updateDialog first replaces the base texts and image, then rewires the same
 * views to new callbacks.
 */
package app.dialog.lite

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.alvivel.core.presentation.domain.DialogContent

open class DialogConfirm : DialogGeneric() {
    companion object {
        @JvmOverloads
        fun create(
            content: DialogContent,
            replace_error_text: String? = null,
            replace_message_text: String? = null,
            replace_special_message: String? = null,
            acceptCallback: () -> Unit = {},
            cancelCallback: () -> Unit = {},
            extra: DialogConfirm? = null
        ): DialogConfirm {

            // A non-null extra skips DialogGeneric.create, so its arguments stay as they were and
            // only the callbacks and the cancelable flag change.
            var finalDialog = extra
            if (finalDialog == null) {
                // The cast holds because DialogGeneric.create returns the extra it was given, here
                // a new DialogConfirm.
                finalDialog = DialogGeneric.create(
                    content, replace_error_text,
                    replace_message_text,
                    replace_special_message,
                    extra = DialogConfirm()
                ) as DialogConfirm
            }
            finalDialog.acceptCallback = acceptCallback
            finalDialog.cancelCallback = cancelCallback
            finalDialog.setCancelable(false)

            return finalDialog
        }
    }

    /**
     * The defaults do nothing, so a dialog built without callbacks still just closes on click.
     */
    var acceptCallback: () -> Unit = { }
    var cancelCallback: () -> Unit = { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click runs dismiss() first and then the callback.
        view.findViewById<Button>(app.ui.util.ResourceIds2.acceptButton)?.let {
            it.setOnClickListener {
                dismiss()
                acceptCallback()
            }
        }

        view.findViewById<ImageView>(app.ui.util.ResourceIds2.cancelButton)?.let {
            it.setOnClickListener {
                dismiss()
                cancelCallback()
            }
        }
    }

    fun updateDialog (content: DialogContent,
                      replace_error_text: String? = null,
                      replace_message_text: String? = null,
                      replace_special_message: String? = null,
                      acceptCallback: () -> Unit = {},
                      cancelCallback: () -> Unit = {}) {
        super.updateDialog(content, replace_error_text,
            replace_message_text,
            replace_special_message)
        // The listeners call the callback parameters, not the acceptCallback and cancelCallback
        // properties, which keep their earlier values; viewLayout must already have been set by
        // onCreateView.
        viewLayout.findViewById<Button>(app.ui.util.ResourceIds2.acceptButton)?.let {
            it.setOnClickListener {
                dismiss()
                acceptCallback()
            }
        }

        viewLayout.findViewById<ImageView>(app.ui.util.ResourceIds2.cancelButton)?.let {
            it.setOnClickListener {
                dismiss()
                cancelCallback()
            }
        }
    }
}
