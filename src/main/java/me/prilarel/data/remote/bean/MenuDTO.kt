package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * 菜单对象
 *
 * @property lowerList 底部item对象集合.
 * @property upperList 头部item对象集合.
 * */
data class MenuDTO(
    @SerializedName("lower_list")
    val lowerList: List<LowerDTO>? = null, // 底部item对象集合

    @SerializedName("upper_list")
    val upperList: List<UpperDTO>? = null, //头部item对象集合
)
