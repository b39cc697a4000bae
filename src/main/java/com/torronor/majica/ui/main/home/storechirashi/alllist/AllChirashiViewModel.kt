package com.torronor.majica.ui.main.home.storechirashi.alllist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.pojo.Store

/**
 * The model of AllChirashiFragment: which list it shows (the stores near the user or the followed
 * ones) and the stores of that list, both given by the fragment's arguments through [setup].
 */
class AllChirashiViewModel : BaseApiViewModel() {

    private val chirashiTypeState = MutableLiveData<ChirashiType>()
    val chirashiType: LiveData<ChirashiType> = chirashiTypeState

    private val storeListState = MutableLiveData<List<Store>>()
    val storeList: LiveData<List<Store>> = storeListState

    /** The type is set before the list, so the screen builds its adapter before it fills it. */
    fun setup(chirashiType: ChirashiType, stores: List<Store>) {
        chirashiTypeState.value = chirashiType
        storeListState.value = stores
    }
}
