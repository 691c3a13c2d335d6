/*
 * Lists saved items from diComponent.roomViewModel and lets the user delete them from a row or by
 * swiping, or open them outside the app. The list follows the savedItems LiveData while the view
 * lives. A tap builds a URL from the saved content and sends it to an ACTION_VIEW intent.
 */
package com.ellevo.urdu.ui.fragments.home.saved

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ellevo.urdu.helper.AppLogger
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapters.SavedItemsAdapter
import app.binding.ToolbarRecyclerBaseBinding
import listeners.SavedItemClickListener
import saved.FragmentSavedArgs
import saved.SavedSwipeCallback
import com.ellevo.urdu.R
import com.ellevo.urdu.roomDatabase.tables.SavedTable
import com.ellevo.urdu.helper.extensions.popFrom
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import telemetry.DelegateListener

class FragmentSaved : BaseFragment<ToolbarRecyclerBaseBinding>(R.layout.fragment_saved) {

    private val args by navArgs<FragmentSavedArgs>()

    val adapterLazy by lazy { SavedItemsAdapter(actionListener) }

    override fun onViewCreated(view: View) {

        // The toolbar is shown only when the navigation arguments carry a title.
        args.title?.also {
            binding.toolbar.title = it
            binding.toolbar.visibility = View.VISIBLE
        }

        binding.recyclerView.adapter = adapterLazy
        ItemTouchHelper(SavedSwipeCallback(this)).attachToRecyclerView(binding.recyclerView)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // binding is not touched after that.
        diComponent.roomViewModel.savedItems.observe(viewLifecycleOwner) { result ->
            // Update RecyclerView
            adapterLazy.submitList(result)
        }

        binding.toolbar.setNavigationOnClickListener {
            popFrom(R.id.fragmentSaved)
        }

        binding.toolbar.setOnMenuItemClickListener(DelegateListener(this))
    }

    private fun openBrowser(url: String) {
        // If the fragment is not attached there is no context, and nothing happens.
        val ctx = context ?: return
        // If no app can handle the URL, startActivity throws. The error is logged and recorded
        // here instead of being passed on.
        try {
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            AppLogger.logError(ctx, "openBrowser", "Context", e.message.toString())
            AppLogger.recordException("openBrowser", e)
        }
    }

    private val actionListener = object : SavedItemClickListener {
        override fun onDeleteClick(savedTable: SavedTable) {
            diComponent.roomViewModel.deleteSaved(savedTable)
        }

        // Each content field is checked on its own. A row holding both a post permalink and a
        // video would open one intent for each.
        override fun onItemClick(savedTable: SavedTable) {
            savedTable.wpItem?.my_permalink?.also { url ->
                openBrowser(url)
            }
            savedTable.youtubeItem?.also {
                val url = "https://www.youtube.com/watch?v=${it.id?.videoId}"
                openBrowser(url)
            }

            savedTable.youtubePlaylistItem?.also { playlistItem ->
                val url =
                    "https://www.youtube.com/watch?v=${playlistItem.snippet?.resourceId?.videoId}"
                openBrowser(url)
            }
        }
    }
}
