/*
 * Handles a click in the WordPress detail sheet. The action fixed at construction chooses between
 * the sheet's email action and copying the news item's permalink to the clipboard. A copy shows a
 * toast, writes the clipboard and closes the sheet; a missing link only shows a toast.
 */
package app.ui.clicks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.ellevo.urdu.helper.AppLogger
import util.ToastHelper
import com.ellevo.urdu.R
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail

class ReportOrCopyLinkClickListener(private val sheet: BottomSheetWordpressDetail,private val action : Int) : View.OnClickListener  {
    override fun onClick(v: View) {
        // Action 0 sends an email; every other value copies the permalink.
        when (action) {
            // sendEmail() is called without checking newsItem or the context.
            0 -> sheet.sendEmail()
            else -> {
                // newsItem must be non-null here or the click throws; a null permalink shows
                // link_not_found instead.
                sheet.newsItem!!.my_permalink?.let { permalink ->
                    sheet.context?.let { sheetContext ->
                        ToastHelper.showToast(sheetContext, R.string.copied_successfully)
                    }
                    sheet.context?.let {
                        // Clipboard errors are caught and passed on, so the sheet is still dismissed; the copied
                        // toast has already shown by then.
                        try {
                            (it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                                // The label is fixed, and only the permalink text goes onto the
                                // clipboard.
                                val clip: ClipData =
                                    ClipData.newPlainText("text", permalink)
                                setPrimaryClip(clip)
                            }
                        } catch (ex: Exception) {
                            AppLogger.recordException("copyClipboardData",ex)
                        }
                    }

                    // Runs even when the context was null and nothing was copied. The
                    // link_not_found branch below never dismisses, so the sheet stays open in that
                    // case.
                    sheet.dismiss()

                } ?: run {
                    sheet.context?.let { sheetContext ->
                        ToastHelper.showToast(sheetContext, R.string.link_not_found)
                    }
                }
            }
        }
    }

}
