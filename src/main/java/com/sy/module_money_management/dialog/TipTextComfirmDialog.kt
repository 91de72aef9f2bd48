/*
 * Keeps its texts in arguments and builds an AlertDialog from them, so the texts come back when
 * the fragment is recreated. The right-button action lives only in a field.
 */
package com.sy.module_money_management.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** A question whose left button closes it and whose right button runs [onRightListener]. */
class TipTextComfirmDialog : DialogFragment() {
    /**
     * This is not stored in arguments, so after recreation it is null and the right button just
     * closes the dialog.
     */
    var onRightListener: ((DialogInterface, Int) -> Unit)? = null

    companion object {
        fun newInstance(content: String, title: String?, left: String, right: String) = TipTextComfirmDialog().apply {
            arguments = bundleOf("content" to content, "title" to title, "left" to left, "right" to right)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = requireArguments().let {
        AlertDialog.Builder(requireContext()).setTitle(it.getString("title")).setMessage(it.getString("content"))
            .setNegativeButton(it.getString("left"), null)
            .setPositiveButton(it.getString("right")) { dialog, which -> onRightListener?.invoke(dialog, which) }
            .create()
    }
}
