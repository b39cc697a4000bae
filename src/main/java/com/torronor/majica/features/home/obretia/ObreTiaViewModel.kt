package com.torronor.majica.features.home.obretia

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.features.home.talbelia.SubCategoryItemUI
import com.torronor.majica.navigator.args.MyPageMenuArgs
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import com.torronor.majica.features.home.talbelia.DirectMailMenuType
import app.domain.repository.MembersInfoRepository
import mapper.toSubCategoryArgs
import result.dataOrNull

class ObreTiaViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: MembersInfoRepository
) : BaseViewModel() {
    /**
     * Restores the state saved under this key when present, so a recreated screen keeps its list;
     * otherwise starts at EMPTY.
     */
    val mutableState = MutableStateFlow(
        savedStateHandle.get<ObreTiaState>("com.torronor.majica.features.home.obretia.ObreTiaViewModel.state")
            ?: ObreTiaState.EMPTY
    )
    val state = mutableState.asStateFlow()

    init {
        flow {
            // Navigation args are only read when present and of a storable type
            val args: MyPageMenuArgs? = if (savedStateHandle.contains("args")) {
                // Throws before reading "args" when MyPageMenuArgs is neither Parcelable nor
                // Serializable, since SavedStateHandle could not have stored it.
                if (!Parcelable::class.java.isAssignableFrom(MyPageMenuArgs::class.java) &&
                    !Serializable::class.java.isAssignableFrom(MyPageMenuArgs::class.java)
                ) {
                    throw UnsupportedOperationException(
                        MyPageMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                savedStateHandle.get<MyPageMenuArgs>("args")
            } else {
                null
            }
            // Emits once. The terms come from my page's args or, opened by a link (no args), from the
            // member information; with none this emits null, so obreTia becomes null rather than an empty list.
            emit((args?.terms ?: repository.getMembersInfo().dataOrNull()?.terms?.menuList?.map { it.toSubCategoryArgs() })?.map { item ->
                item
                    .run {
                        SubCategoryItemUI(
                            DirectMailMenuType.get(menuId, pathOrLink),
                            menuId,
                            menuName,
                            iconPath,
                            pathOrLink,
                            isVisible,
                            isSwitchOn,
                            false,
                            index
                        )
                    }
            })
        }.onEach { item ->
            mutableState.update {
                // copy keeps every other state field and replaces only the list.
                it.copy(
                    itemMenu = item
                )
            }
        }.launchIn(viewModelScope)
    }
}
