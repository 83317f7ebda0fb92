/*
 * Shows a bottom sheet of player options, set up entirely from fragment arguments. onViewCreated
 * reads the view type, the selected index and the option list, then hands itself and the list to
 * an OptionsAdapter, which reads viewType and selectedIndex back on every bind. The dialog starts
 * collapsed in onCreateDialog, and onStart later forces it expanded. onDestroyView drops the
 * binding, the adapter and the controller, so none of them outlive the view.
 */
package app.player.options

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentPlayerDialogBinding
import app.player.DialogShowListener
import com.ralronia.aegis.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import player.overlay.MenuActionListener

class PlayerOptionsSheet : BottomSheetDialogFragment() {
    private var binding: FragmentPlayerDialogBinding? = null
    private var recyclerView: RecyclerView? = null
    /**
     * This holds text from the "args" argument; OptionsAdapter parses it to an index for speed and
     * track lists.
     */
    var selectedIndex: String? = null
    @JvmField
    var viewType: Int? = null
    @JvmField
    var controller: MenuActionListener? = null
    @JvmField
    var optionItems: ArrayList<*>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        recyclerView?.adapter = null
        recyclerView = null
        controller = null
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateDialog, so the collapsed state set there is replaced by
        // expanded here. skipCollapsed makes a downward drag hide the sheet rather than stop at
        // the collapsed height.
        val bottomSheet = R().parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        // When arguments are set, getInt yields 0 if "view_type" is absent, and OptionsAdapter
        // fills no rows for 0. The "list" argument must be present, because the cast below is to a
        // non-null ArrayList.
        viewType = bundle?.getInt("view_type")
        selectedIndex = bundle?.getString("args")
        optionItems = bundle?.getSerializable("list") as ArrayList<*>
        recyclerView = view.findViewById(R.id.optionsRecyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(view.context)
        recyclerView?.adapter = OptionsAdapter(this@PlayerOptionsSheet, optionItems)
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme here calls getTheme, so the dialog uses CustomBottomSheetDialogTheme.
        val dialog = BottomSheetDialog(Q(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        if (p().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only landscape dialogs get a DialogShowListener for when they are shown.
            val listener = DialogShowListener(this, 1)
            dialog.setOnShowListener(listener)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_player_dialog, container, false)
        binding = FragmentPlayerDialogBinding.bind(root)
        // The sheet root copies the layout direction read from P()'s window decor view.
        val ldMode = P().window.decorView.layoutDirection
        binding!!.root.setBackgroundResource(R.drawable.rounded_dialog_bg)
        binding!!.root.setLayoutDirection(ldMode)
        return binding!!.root
    }
}
