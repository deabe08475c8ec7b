/*
 * Shows a full-screen, non-cancelable dialog whose layout, image and three texts come from a
 * serializable DialogContent. create packs the content and any replacement texts into the fragment
 * arguments. onCreateView reads them back, preferring a saved-instance bundle and falling back to
 * the content's string resources for missing texts, then inflates the layout. onViewCreated pushes
 * the texts and image into the views, updateDialog later swaps what they show in place, and
 * onSaveInstanceState writes the state under the keys onCreateView reads.
 */
package app.dialog.lite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alvivel.core.presentation.domain.DialogContent

open class DialogGeneric : DialogFragment() {
    companion object {
        fun create(
            content: DialogContent, replace_error_text: String? = null,
            replace_message_text: String? = null,
            replace_special_message: String? = null,
            extra: DialogGeneric? = null
        ): DialogGeneric {

            // When a subclass instance is passed as extra, that same object is returned, which
            // lets subclasses cast the result to their own type.
            val finalDialog = extra ?: DialogGeneric()
            val arguments = Bundle()
            // These keys must match the ones read in onCreateView and written in
            // onSaveInstanceState.
            arguments.putString("text1", replace_error_text)
            arguments.putString("text2", replace_message_text)
            arguments.putString("text3", replace_special_message)
            arguments.putSerializable("content", content)
            finalDialog.setArguments(arguments)
            finalDialog.setCancelable(false)
            return finalDialog
        }
    }

    lateinit var viewLayout: View

    lateinit var content: DialogContent

    /**
     * Subclasses can read it; PurchaseConfirmation uses it as the starting text of its id field.
     */
    var text1: String = ""
        private set
    private var text2: String = ""
    private var text3: String = ""

    lateinit var text1View: TextView
    lateinit var text2View: TextView
    lateinit var text3View: TextView

    private var drawableId: Int = 0

    override fun onPause() {
        dismiss()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("content", content)

        outState.putString("text1", text1)
        outState.putString("text2", text2)
        outState.putString("text3", text3)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions require the layout from content.layout to contain all three text
        // views and the image view; a missing one throws here.
        text1View = view.findViewById<TextView>(app.ui.util.ResourceIds2.text1Dialog)!!
        text1View.text = text1
        text2View = view.findViewById<TextView>(app.ui.util.ResourceIds2.text2Dialog)!!
        text2View.text = text2
        text3View = view.findViewById<TextView>(app.ui.util.ResourceIds2.text3Dialog)!!
        text3View.text = text3

        view.findViewById<ImageView>(app.ui.util.ResourceIds2.imageDialog)!!.setImageResource(drawableId)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(1, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    fun updateDialog(
        content: DialogContent,
        replace_error_text: String? = null,
        replace_message_text: String? = null,
        replace_special_message: String? = null
    ) {
        // Only the views change here, while the text1, text2 and text3 fields keep the values set
        // in onCreateView, so onSaveInstanceState and PurchaseConfirmation still see those.
        viewLayout.findViewById<TextView>(app.ui.util.ResourceIds2.text1Dialog)!!.text =
            replace_error_text ?: getString(content.text1)
        viewLayout.findViewById<TextView>(app.ui.util.ResourceIds2.text2Dialog)!!.text =
            replace_message_text ?: getString(content.text2)
        viewLayout.findViewById<TextView>(app.ui.util.ResourceIds2.text3Dialog)!!.text =
            replace_special_message ?: getString(content.text3)
        viewLayout.findViewById<ImageView>(app.ui.util.ResourceIds2.imageDialog)!!
            .setImageResource(content.drawableId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // A saved-instance bundle takes precedence over the creation arguments; if both are null,
        // the cast below throws, so the dialog has to be built through create.
        var saved = bundle ?: arguments
        content = saved?.getSerializable("content") as DialogContent
        // For example, create with a null replace_error_text stores null under text1, so text1
        // becomes the string resource content.text1.
        text1 = saved?.getString("text1") ?: getString(content.text1)
        text2 = saved?.getString("text2") ?: getString(content.text2)
        text3 = saved?.getString("text3") ?: getString(content.text3)
        drawableId = content.drawableId
        // The layout is inflated with the activity's inflater and no parent, and the inflater
        // argument goes unused; updateDialog depends on the viewLayout set here.
        viewLayout = requireActivity().layoutInflater.inflate(content.layout, null)
        return viewLayout
    }
}
