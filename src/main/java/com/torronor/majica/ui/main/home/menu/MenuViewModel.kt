package com.torronor.majica.ui.main.home.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.pojo.MenuData
import me.prilarel.domain.pojo.MenuItem

/**
 * The view model of LeftMenuFragment, written from its caller: it reads the stored menu and
 * flattens it into the list's rows — the upper items as grid cells, then each lower category as a
 * section header row followed by its items as rows.
 */
class MenuViewModel : BaseApiViewModel() {

    private val menuItemsData = MutableLiveData<MutableList<MenuItem>>()

    fun menuItems(): LiveData<MutableList<MenuItem>> = menuItemsData

    fun loadMenus() {
        menuItemsData.value = userInteractor.getMenu().toRows()
    }

    private fun MenuData.toRows(): MutableList<MenuItem> {
        val rows = mutableListOf<MenuItem>()
        upperList.orEmpty().sortedBy { it.index ?: 0 }.forEach { rows.add(it.copy(isGrid = true)) }
        lowerList.orEmpty().sortedBy { it.index ?: 0 }.forEach { category ->
            rows.add(MenuItem(index = category.index, menuName = category.categoryName, isSection = true))
            category.subCategories.sortedBy { it.index ?: 0 }.forEach { rows.add(it.copy(isSubCategory = true)) }
        }
        return rows
    }
}
