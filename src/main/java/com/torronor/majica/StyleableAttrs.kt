package com.torronor.majica

/**
 * The attribute sets of the shared custom views (values/attrs_shared.xml). Each view reads its
 * attributes by index, so the order of each set is the order its view expects.
 */
object StyleableAttrs {
    @JvmField val BaseToolbar: IntArray = R.styleable.BaseToolbar
    @JvmField val PickDateView: IntArray = R.styleable.PickDateView
    @JvmField val AutofitTextView: IntArray = R.styleable.AutofitTextView
    @JvmField val StrokedTextView: IntArray = R.styleable.StrokedTextView
    @JvmField val OutlineTextView: IntArray = R.styleable.OutlineTextView
    @JvmField val LinkTextView: IntArray = R.styleable.LinkTextView
    @JvmField val CustomSwitchView: IntArray = R.styleable.CustomSwitchView
    @JvmField val LoginMethod: IntArray = R.styleable.LoginMethod
    @JvmField val InputView: IntArray = R.styleable.InputView
}
