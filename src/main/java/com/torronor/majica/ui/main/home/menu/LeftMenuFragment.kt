/*
 * Shows the menu in a three-column grid. initView creates the adapter and layout manager, wires up
 * clicks, then asks the view model to load the menus. bindViewModel pushes each non-null menu list
 * into the adapter. A tap opens the item's pathOrLink when it has one. For menuid_600 the tap also
 * tracks tap_recruit and opens the menu.parttimejob screen.
 */
package com.torronor.majica.ui.main.home.menu

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.GridSpacingItemDecoration
import me.prilarel.common.util.ItemClickSupport
import me.prilarel.common.livedata.observeNonNull

class LeftMenuFragment: BaseApiFragment<MenuViewModel>() {

    override val layoutResId = R.layout.fragment_main_menu
    override val screenName = "conf"

    @BindView(R.id.rv_menu)
    lateinit var vListMenu: RecyclerView

    private var menuAdapter: MenuAdapter? = null

    override fun initView() {
        super.initView()
        menuAdapter = MenuAdapter()

        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Example: items [grid, grid, row] get spans 1, 1, 3, so the row item starts its own
            // line. A position past the list, or a null adapter, falls back to the full width of
            // 3.
            override fun getSpanSize(position: Int) = if (menuAdapter?.items?.getOrNull(position)?.isGrid == true) 1 else 3
        }
        vListMenu.layoutManager = layoutManager
        vListMenu.addItemDecoration(GridSpacingItemDecoration(layoutManager, 3))
        vListMenu.adapter = menuAdapter

        setupItemClicks()

        viewModel.loadMenus()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.menuItems().observeNonNull(viewLifecycleOwner) {
            menuAdapter?.items = it
        }
    }

    private fun setupItemClicks() {
        ItemClickSupport.addTo(vListMenu)
            .setOnItemClickListener { _, position, _ ->
                menuAdapter?.getItem(position)?.pathOrLink?.let { path ->
                    appActivityNavigator.openPathOrLink(path)
                }

                val model = menuAdapter?.getItem(position)
                if (model?.menuId == "menuid_600") {
                    // Partime Job
                    trackEvent("tap_recruit", forceSend = true)
                    appActivityNavigator.openScreen("menu.parttimejob")
                }
            }
    }
}
