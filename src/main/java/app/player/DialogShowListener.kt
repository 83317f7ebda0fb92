/*
 * Adjusts a bottom sheet when its dialog is shown, with ctx choosing the behavior. When ctx is 0,
 * sheet must be a BottomSheetDialog, and its design_bottom_sheet view is forced to the expanded
 * state. For any other ctx, sheet must be a PlayerOptionsSheet, and the shown dialog's bottom
 * sheet is narrowed to 60 percent of the display width.
 */
package app.player

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import app.player.options.PlayerOptionsSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Handy [OnShowListener] implementation. */
class DialogShowListener(private val sheet: Any, private val ctx: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (ctx) {
            0 -> {
                val d = sheet as BottomSheetDialog
                // In this branch, a missing design_bottom_sheet view makes the cast to FrameLayout
                // throw.
                val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehaviour.state= BottomSheetBehavior.STATE_EXPANDED
            }
            else -> {
                (sheet as PlayerOptionsSheet).apply {
                // This branch uses the dialog passed to onShow rather than sheet, and the cast
                // throws if it is not a BottomSheetDialog.
                val dialog = dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if(bottomSheet != null) {
                    val layoutParams = bottomSheet.layoutParams
                    // For example, a widthPixels of 1080 gives a sheet width of 648.
                    layoutParams.width = (p().displayMetrics.widthPixels * 0.6 ).toInt()
                    bottomSheet.layoutParams = layoutParams
                }
                }
            }

        }
    }
}
