/*
 * Lets the user pick a payment sound volume on a slider, saves it through the view model and plays
 * the sound as a preview. When a drag ends, the music stream is set to a fixed share of its
 * maximum and the sound plays with a gain scaled by the slider value. The earlier stream volume is
 * put back when playback completes or the fragment stops. The restoreVolume flag ties these steps
 * together: it is false only while a preview has changed the stream, so the user's own volume is
 * captured once and restored once.
 */
package com.torronor.majica.ui.main.home.volumecontrol

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.torronor.majica.R
import com.torronor.majica.databinding.FragmentVolumeControlBinding
import com.torronor.majica.extension.observe
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.google.android.material.slider.Slider

class VolumeControlFragment : BaseApiBindingFragment<VolumeControlViewModel, FragmentVolumeControlBinding>() {
    private var mediaPlayer: MediaPlayer? = null
    private var audioManager: AudioManager? = null
    private var restoreVolume = true
    private var savedVolume = 0
    private var targetVolume = 0

    override val layoutResId = R.layout.fragment_volume_control
    override val screenName = "payment_volumectl"

    companion object {
        private const val VOLUME_RATIO = 0.4f
        private const val DEFAULT_VOLUME = 100
    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.loadVolume()
        viewModel.volumeData.observe(viewLifecycleOwner) { volumeValue ->
            initVolume(volumeValue)
        }
    }

    override fun initView() {
        super.initView()

        initAudioManager()

        binding.sliderVolume.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // Stopping and resetting as a drag starts keeps the previous preview from playing
                // on while the user moves the slider.
                mediaPlayer?.apply {
                    if (isPlaying) stop()
                    reset()
                }
            }

            override fun onStopTrackingTouch(slider: Slider) {
                val volumeValue = slider.value
                viewModel.saveVolume(volumeValue)
                playPaymentSound(volumeValue)
            }
        })
    }

    // Plays the payment sound at the chosen volume; the stream volume is restored once playback ends.
    private fun playPaymentSound(volumeValue: Float) {
        // Slider values are divided by 100 to give the player's 0 to 1 gain, so a slider value of
        // 40 becomes 0.4 on both channels.
        val lightVolume = volumeValue / DEFAULT_VOLUME
        setSystemVolume(volumeValue)
        // Cleared only after setSystemVolume has run, so the first preview saves the original
        // stream volume, while a second drag during playback skips saving the already raised
        // level.
        restoreVolume = false
        // Any earlier player is released before a new one is created, so only one player holds
        // audio resources at a time.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, R.raw.sound_payment_complete)
        mediaPlayer?.apply {
            setVolume(lightVolume, lightVolume)
            start()
            setOnCompletionListener {
                restoreVolume = true
                restoreStreamVolume()
            }
        }
    }

    private fun initVolume(volumeValue: Float) {
        binding.sliderVolume.value = volumeValue
    }

    private fun setSystemVolume(volumeValue: Float) {
        audioManager?.apply {
            initVolume(volumeValue)
            if (restoreVolume) {
                savedVolume = getStreamVolume(AudioManager.STREAM_MUSIC)
            }
            setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        }
    }

    private fun initAudioManager() {
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.let {
            // For example, a stream maximum of 15 gives 15 * 0.4 = 6.0, truncated to 6, and every
            // preview uses this level whatever the slider shows.
            targetVolume = (it.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * VOLUME_RATIO).toInt()
        }
    }

    private fun restoreStreamVolume() {
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
    }

    override fun onStop() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }

        mediaPlayer?.reset()

        // A preview stopped here never reaches its completion listener, so the saved stream volume
        // is put back here instead and the flag is reset.
        if (!restoreVolume) {
            restoreStreamVolume()
            restoreVolume = true
        }
        super.onStop()
    }

    override fun onDestroyView() {
        mediaPlayer?.release()
        mediaPlayer = null
        audioManager = null
        super.onDestroyView()
    }
}
