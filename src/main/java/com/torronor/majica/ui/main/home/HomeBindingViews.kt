package com.torronor.majica.ui.main.home

import com.torronor.majica.databinding.HomeBinding

/*
 * The older home screen's views under the names its scroll listeners and card actions use.
 */
internal val HomeBinding.topRecyclerView get() = rvHomeRecommendTop
internal val HomeBinding.recommend1RecyclerView get() = rvHomeRecommend1
internal val HomeBinding.recommend2RecyclerView get() = rvHomeRecommend2
internal val HomeBinding.cardImage get() = ivHomeCard
internal val HomeBinding.timeTextView get() = tvHomeCardDate
internal val HomeBinding.cardContainer get() = clHomeLayoutCard
