/*
 * After calling delay(1), sets focusTitleRequest to true.
 */
package app.newsheet

import app.coroutines.delay

suspend fun NewSheetViewModel.requestFocusTitle() {
    delay(1)
    focusTitleRequest.value = true
}
