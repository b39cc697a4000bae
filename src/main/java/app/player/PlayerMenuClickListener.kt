/*
 * Handles clicks for a PlayerView, with the action fixed by the id given at construction. Every
 * branch reads state from owner: its playerMenu items and context, menuButton, player, isPlaying
 * and menuButtonClickListener. Case 0 builds a popup list of the menu items anchored on the menu
 * button. Case 1 toggles playback, and any other id hands the click to the owner's menu listener.
 */
package app.player

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ci.PlayerMenuFragment
import com.torronor.majica.R
import di.PlayerMenuAdapter

class PlayerMenuClickListener(val owner: PlayerView, val id: Int) : View.OnClickListener {

    // id selects the action: 0 shows the menu, 1 toggles playback, anything else forwards the click
    override fun onClick(view: View) {
        when (id) {

            0 -> {
                // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE key.
                val inflater = owner.playerMenu.context.getSystemService("layout_inflater") as LayoutInflater
                // Inflated with a null root because the PopupWindow, not a parent view, holds this
                // layout.
                val ayp_player_menu = inflater.inflate(R.layout.ayp_player_menu, null)
                val recyclerView = ayp_player_menu.findViewById<RecyclerView>(R.id.recycler_view)
                // Orientation 1 is vertical, and false keeps the list unreversed.
                recyclerView.setLayoutManager(LinearLayoutManager(owner.playerMenu.context, 1, false))
                recyclerView.setAdapter(PlayerMenuAdapter(owner.playerMenu.context, owner.playerMenu.items))
                recyclerView.setHasFixedSize(true)
                // -2 is WRAP_CONTENT, so the popup sizes itself to the list.
                val popupWindow = PopupWindow(ayp_player_menu, -2, -2)
                popupWindow.setContentView(ayp_player_menu)
                popupWindow.setFocusable(true)
                popupWindow.setWidth(-2)
                popupWindow.setHeight(-2)
                // Both offsets are minus twelve times ayp_8dp, shifting the popup left and up. For
                // example, a 16px dimension moves it 192px each way.
                popupWindow.showAsDropDown(
                    owner.menuButton,
                    -owner.playerMenu.context.getResources().getDimensionPixelSize(R.dimen.ayp_8dp) * 12,
                    -owner.playerMenu.context.getResources().getDimensionPixelSize(R.dimen.ayp_8dp) * 12
                )
                // The empty check runs after the popup is shown, so an empty menu still opens and
                // only logs an error.
                val list = owner.playerMenu.items
                if (list.size == 0) {
                    Log.e(PlayerMenuFragment::class.java.getName(), "The menu is empty")
                }
            }

            1 -> {
                // Reads isPlaying at click time, so each click flips whatever state the owner
                // reports.
                if (owner.isPlaying) {
                    owner.player.pause()
                } else {
                    owner.player.play()
                }
            }

            else -> {
                // Forwards owner.menuButton as the clicked view, not the view that was clicked.
                owner.menuButtonClickListener.onClick(owner.menuButton)
            }
        }
    }
}
