package com.torronor.majica.features.message

import androidx.fragment.app.Fragment
import com.torronor.majica.R

/**
 * The message tab: hosts the message graph (the tabs of MessageFragment, the delete screens and
 * the mailbox detail) in its own NavHostFragment, and owns the view model those screens share.
 */
class MessageContainerFragment : Fragment(R.layout.fragment_message_container)
