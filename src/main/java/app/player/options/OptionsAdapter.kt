/*
 * Fills the option list of a PlayerOptionsSheet, and reads the sheet's viewType on every bind to
 * decide how the shared untyped list is read. Type 1 is playback speeds, 2 is chapters, 3 and 6
 * are TrackItem objects, and 4 and 5 are strings passed to Formatter. Each row is inflated from
 * item_player_option and held in an OptionViewHolder, whose title and icon views are filled here.
 * Speed and track rows tick the entry equal to the one at the sheet's selectedIndex, while
 * chapter, subtitle and audio rows set a new icon image instead.
 */
package app.player.options

import app.util.Formatter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.recyclerview.layout.ItemAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.media.EventLogger
import com.ralronia.aegis.R
import player.model.Chapter

class OptionsAdapter(private val bottomSheet: PlayerOptionsSheet, private val list: ArrayList<*>?) : ItemAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_player_option, parent, false)
        // missingId always names the lookup about to run, so the exception reports the first view
        // the layout lacks.
        var missingId = R.id.tick
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.tick)
        if (icon != null) {
            missingId = R.id.output
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.output)
            if (textView != null) {
                // The inflated root must itself be a LinearLayout, or this cast throws.
                val root = view as LinearLayout
                return OptionViewHolder(bottomSheet, EventLogger(root, icon, textView, 22))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as OptionViewHolder
        val type = bottomSheet.viewType
        val actualItem = holder.titleView
        val tickImage = holder.iconView
        if (type == 1) {
            val playbackSpeedList = list as ArrayList<Float>
            // Whole speeds are shown without a fraction
            if ((playbackSpeedList[position] * 10).toInt().mod(10) != 0) {
                actualItem.text = String.format("%sx", playbackSpeedList[position])
            } else {
                actualItem.text = String.format("%sx", playbackSpeedList[position].toInt())
            }
            val selected = bottomSheet.selectedIndex
            if (selected != null) {
                // selectedIndex must parse as a decimal index into this list. The tick compares
                // values rather than positions, so an equal speed elsewhere in the list is ticked
                // too. With no selection, the icon keeps whatever visibility the recycled holder
                // had.
                if (playbackSpeedList[position] == playbackSpeedList[selected.toInt()]) tickImage.visibility = View.VISIBLE else tickImage.visibility = View.INVISIBLE
            }
        } else if (type == 3 || type == 6) {
            // Track rows are labelled by each TrackItem's toString, and the tick relies on
            // TrackItem equality with the selected entry.
            val trackList = list?.filterIsInstance<TrackItem>() as ArrayList<TrackItem>
            actualItem.text = trackList[position].toString()
            val selected = bottomSheet.selectedIndex
            if (selected != null) {
                if (trackList[position] == trackList[selected.toInt()]) tickImage.visibility = View.VISIBLE else tickImage.visibility = View.INVISIBLE
            }
        } else if (type == 2) {
            val chapterList = list?.filterIsInstance<Chapter>() as ArrayList<Chapter>
            val time = chapterList.get(position).startTime
            val title = chapterList.get(position).title
            var mTime = "00:00"
            try {
                // Any failure here, including a null startTime, leaves the label at "00:00".
                // Example: 3725 gives "1:02:05", while 125 gives "02:05".
                val timeInt = time!!.toInt()
                // Starts of an hour or more show the hour ahead of minutes and seconds.
                mTime = if (timeInt >= 3600) String.format("%d:%02d:%02d", timeInt / 3600, timeInt / 60 % 60, timeInt % 60) else String.format("%02d:%02d", timeInt / 60 % 60, timeInt % 60)
            } catch (ignored: Exception) {
            }
            actualItem.text = String.format("%s • %s ", title, mTime)
            // Chapter rows show a fixed chapter icon in place of a selection tick, and tick
            // visibility is not set on this path.
            tickImage.setImageResource(R.drawable.chapter_icon)
        } else if (type == 4) {
            val subtitleList = list?.filterIsInstance<String>() as ArrayList<String>
            // bottomSheet.context!! requires the sheet to still be attached while binding. One
            // string drives both the label and the icon here, and the same holds in the audio
            // branch below.
            actualItem.text = Formatter.getLabel(bottomSheet.context!!, subtitleList[position])
            tickImage.setImageResource(Formatter.getIconResource(subtitleList[position]))
        } else if (type == 5) {
            val audioList = list?.filterIsInstance<String>() as ArrayList<String>
            actualItem.text = Formatter.getLabel(bottomSheet.context!!, audioList[position])
            tickImage.setImageResource(Formatter.getIconResource(audioList[position]))
        }
    }

    override fun getItemCount(): Int {
        // This counts the unfiltered list, so in the filtered branches a position lines up with an
        // element only when every element has the expected type. A null list shows no rows.
        return list?.size ?: 0
    }
}
