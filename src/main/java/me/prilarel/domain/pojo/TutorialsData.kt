/*
 * Groups three optional tutorials, general, coupon and charge, each defaulting to null.
 */
package me.prilarel.domain.pojo

data class TutorialsData(
	val tutorial: TutorialData? = null,
	val couponTutorial: TutorialData? = null,
	val chargeTutorial: TutorialData? = null
)
