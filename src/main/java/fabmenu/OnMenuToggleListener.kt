package fabmenu

/** Told each time an AdvancedFabMenu opens or closes. */
fun interface OnMenuToggleListener {
    fun onMenuToggle(opened: Boolean)
}
