package com.torronor.majica.features.home.tabmypage

/** Passes the bound menu to the holder's click callback. */
internal class MenuClickFunction(
    private val holder: MyPageAdapter.MenuViewHolder,
    private val menu: MyPageUiItem.Menu,
) : () -> Unit {
    /**
     * The holder and menu are fixed when this object is created.
     */
    override fun invoke() {
        holder.onMenuClick(menu)
    }
}
