package com.garnolor.nfc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The saved NFC tags for the screens.
 */
@HiltViewModel
class NacNfcTagViewModel @Inject constructor(
    val nfcTagRepository: NacNfcTagRepository
) : ViewModel() {

    /** Every tag, updated whenever one changes. */
    val allNfcTags = nfcTagRepository.allNfcTags.asLiveData()
}
