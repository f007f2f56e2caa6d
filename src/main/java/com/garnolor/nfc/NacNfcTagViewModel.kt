package com.garnolor.nfc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garnolor.alarm.options.nfc.db.NacNfcTag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The saved NFC tags for the screens.
 */
@HiltViewModel
class NacNfcTagViewModel @Inject constructor(
    val nfcTagRepository: NacNfcTagRepository
) : ViewModel() {

    /** Every tag, updated whenever one changes. */
    val allNfcTags = nfcTagRepository.allNfcTags.asLiveData()

    /** Deletes a tag. */
    fun deleteNfcTag(tag: NacNfcTag) {
        viewModelScope.launch { nfcTagRepository.delete(tag) }
    }
}
