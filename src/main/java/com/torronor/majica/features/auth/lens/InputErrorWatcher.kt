package com.torronor.majica.features.auth.lens

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FragmentLensBinding
import app.util2.AppUtils

/* InputErrorWatcher は、EditText のテキスト変更を監視し、入力の有無に応じて textInputMedical のストロークの色を更新するためのクラスです。
   このクラスは TextWatcher を実装しており、EditText に addTextChangedListener で追加して使用します。
   onTextChanged と beforeTextChanged は空の実装で、
   afterTextChanged で setStrokeColors を呼び出してストローク色を更新します。*/
class InputErrorWatcher(private val binding: FragmentLensBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Any character, including whitespace, counts as input, unlike the isBlank check used when
        // the text is restored.
        AppUtils.setHintColors(binding.textInputMedical, s?.isNotEmpty() == true)
    }
}
