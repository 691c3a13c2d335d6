package com.ellevo.urdu.ui.fragments.onBoarding.topics

import android.view.View
import android.widget.Toast
import com.ellevo.urdu.helper.AppLogger
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.models.retrofits.language.CustomTopicList
import com.ellevo.urdu.helper.models.retrofits.language.Topics
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import handlers.BackPressCallback
import core.ResetState
import app.binding.FragmentTopicsBinding
import topics.ClickSpamPreventer

/**
 * Topic selection screen. args.caseType 0 is the onboarding flow: backIcon is shown and leads to app
 * info, and confirming moves on to Preferences. Any other type returns to the previous screen on
 * confirm, and type 1 also closes the task on back press.
 */
class FragmentTopics : BaseFragment<FragmentTopicsBinding>(R.layout.fragment_topics) {

    private lateinit var topics: Topics
    private var selectedTopicList: CustomTopicList? = null

    /** The topic list saved before this visit, for the confirm handler. */
    val existingTopicList get() = selectedTopicList

    private val args by navArgs<FragmentTopicsArgs>()
    private val clickSpamPreventer = ClickSpamPreventer()

    companion object {
        private const val DEFAULT_TYPE = 0
    }

    override fun onViewCreated(view: View) {
        // The confirm button is enabled only while at least one topic is selected. Each update
        // publishes a new list copy, so the button follows every change.
        fragmentViewModel.selectedTopicsLiveData.observe(viewLifecycleOwner, Observer {
            binding.getStartedButton.isEnabled = it.isNotEmpty()
        })
        when (args.caseType) {
            1 -> {
                // The callback is tied to the fragment view's lifecycle, so it goes away when this
                // screen is left and is not added twice when its view is recreated.
                activity?.let { hostActivity ->
                    hostActivity.onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        BackPressCallback {
                            ResetState.pending = null
                            ResetState.active = false
                            activity?.finishAndRemoveTask()
                            // Make the app close whenever the user performs a back press in this fragment given the type is 1
                        }
                    )
                }
            }
        }

        // backIcon is shown only for type 0, which is also the only type its click handler acts
        // on.
        if (args.caseType == DEFAULT_TYPE) {
            binding.backIcon.setVisibility(View.VISIBLE)
        } else {
            binding.backIcon.setVisibility(View.GONE)
        }
        // Unless the language was reset, load the previously saved topic selection
        if (diComponent.dataStore.getCustomTopicsJson() != "reset") {
            // A stored selection with a non-null topicList means this is an edit. The intro
            // note is hidden and the button is relabelled to update.
            selectedTopicList = diComponent.jsonMapper.toCustomTopicList(diComponent.dataStore.getCustomTopicsJson())
            if (selectedTopicList?.topicList != null) {
                binding.noteText.setVisibility(View.GONE)
                binding.getStartedButton.text = globalContext.resources.getString(R.string.update_topics)
            }
        }


        // On null or empty JSON, nothing is built and topics stays uninitialised. context?.let
        // skips the toast if the fragment is already detached.
        var topicsJSON = diComponent.dataStore.getTopicsJson()
        if (topicsJSON.isNullOrEmpty()) {
            AppLogger.logError(globalContext, "fetchTopics", "topicsJSON", "Conversion Failed : Null")
            context?.let {
                Toast.makeText(it, it.resources.getString(R.string.something_went_wrong_try_again_later), Toast.LENGTH_LONG).show()
            }
        } else {
            // Convert the JSON String to the topics object, when the conversion returns null log the issue and show an error.
            diComponent.jsonMapper.toTopics(topicsJSON)?.let {
                topics = it
                populateChips(false)
            } ?: run {
                AppLogger.logError(globalContext, "fetchTopics", "tempLanguageJSON", "Conversion Failed : Null")
                context?.let {
                    Toast.makeText(it, it.resources.getString(R.string.something_went_wrong_try_again_later), Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.backIcon.setOnClickListener {
            when (args.caseType) {
                DEFAULT_TYPE -> {
                    findNavController().navigate(
                        FragmentTopicsDirections.actionFragmentTopicsToFragmentAppInfo()
                    )
                }
            }
        }
        binding.clearAllButton.setOnClickListener {
            showConfirmResetDialog()
        }
        binding.getStartedButton.setOnClickListener {
            // Topics are saved first, then the temporary language is committed as the app
            // language.
            diComponent.jsonMapper.saveSelectedTopicsList(CustomTopicList(fragmentViewModel.selectedTopicsList.toMutableList()))
            diComponent.dataStore.setAppLanguage(diComponent.dataStore.getTempLanguage())
            when (args.caseType) {
                DEFAULT_TYPE -> {
                    // Navigating to Preferences
                    findNavController().navigate(
                        FragmentTopicsDirections.actionFragmentTopicsToFragmentPreferences()
                    )
                }
                else -> {
                    // Return to the previous screen
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Confirming clears both the stored list's topics and the view model selection. It rebuilds
     * the chips unchecked and saves the emptied list, which also disables the confirm button
     * through the observer.
     */
    private fun showConfirmResetDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.reset_selection))
            .setMessage(getString(R.string.reset_topics_selection_desc))
            .setPositiveButton(getString(R.string.again)) { dialogInterface, _ ->
                clickSpamPreventer.doNotAllow()
                selectedTopicList?.topicList?.clear()
                fragmentViewModel.selectedTopicsList.clear()
                // toList() publishes a snapshot, so observers never hold the mutable list itself.
                fragmentViewModel.selectedTopicsLiveData.value = fragmentViewModel.selectedTopicsList.toList()
                // true keeps previously saved topics from being checked again while rebuilding.
                populateChips(true)
                diComponent.jsonMapper.saveSelectedTopicsList(selectedTopicList)
                dialogInterface.dismiss()
            }
            .setNeutralButton(getString(R.string.no_one)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    // Populate chip groups from the subtopics and a chip for each of their items
    fun populateChips(forceClearAll: Boolean) {
        // Existing groups are removed first, so a repeated call does not duplicate them.
        binding.topicsContainer.removeAllViews()
        // Nothing is built while topics is uninitialised. It is set only when the stored JSON converts.
        if (!::topics.isInitialized) return
        val subTopic = topics.subtopics
        for (currentSubtopic in subTopic) {
            val view_chip_group_topics =
                layoutInflater.inflate(R.layout.view_chip_group_topics, null, false)

            // Fails fast and names the missing view's resource ID if the inflated layout lacks it.
            val cg_View_Chip_Group_Topics =
                view_chip_group_topics.findViewById<ChipGroup>(R.id.cg_View_Chip_Group_Topics)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view_chip_group_topics.resources.getResourceName(
                                R.id.cg_View_Chip_Group_Topics
                            )
                        )
                    )

            val mtv_title_View_Chip_Group_Topics =
                view_chip_group_topics.findViewById<MaterialTextView>(R.id.mtv_title_View_Chip_Group_Topics)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view_chip_group_topics.resources.getResourceName(
                                R.id.mtv_title_View_Chip_Group_Topics
                            )
                        )
                    )

            view_chip_group_topics as ConstraintLayout

            for (topic in currentSubtopic.items) {
                val view_chip_topic = layoutInflater.inflate(R.layout.view_chip_topic, null, false)
                    ?: throw NullPointerException("rootView")
                val chip = view_chip_topic as Chip
                // Set the title of the topic
                chip.text = topic.title
                // Checks if this exists in the saved topics
                when {
                    // A saved topic starts checked and is added to the selection, unless a reset
                    // is forcing everything off. The match relies on the topic's equals().
                    selectedTopicList?.topicList?.contains(topic) == true && !forceClearAll -> {
                        fragmentViewModel.selectedTopicsList.add(topic)
                        fragmentViewModel.selectedTopicsLiveData.value = fragmentViewModel.selectedTopicsList.toList()
                        // Checked before the listener is attached, so the listener does not fire.
                        // That is why the topic is added to the selection explicitly above.
                        chip.isChecked = true
                    }
                    // Runs once per chip during a reset. Clearing an already empty list has no
                    // further effect.
                    forceClearAll -> {
                        fragmentViewModel.selectedTopicsList.clear()
                        fragmentViewModel.selectedTopicsLiveData.value = fragmentViewModel.selectedTopicsList.toList()
                    }
                }

                // Keep the selected topics in sync with the checked state of the chip
                chip.setOnCheckedChangeListener { _, check ->
                    when (check) {
                        true -> {
                            fragmentViewModel.selectedTopicsList.add(topic)
                            fragmentViewModel.selectedTopicsLiveData.value = fragmentViewModel.selectedTopicsList.toList()
                            clickSpamPreventer.doNotAllow()
                        }
                        else -> {
                            // remove() drops the first equal entry. The indexOf check then removes
                            // one more if a duplicate of the topic is still present.
                            fragmentViewModel.selectedTopicsList.remove(topic)
                            fragmentViewModel.selectedTopicsLiveData.value = fragmentViewModel.selectedTopicsList.toList()
                            val index = fragmentViewModel.selectedTopicsList.indexOf(topic)
                            if (index >= 0) {
                                fragmentViewModel.selectedTopicsList.removeAt(index)
                                fragmentViewModel.selectedTopicsLiveData.value = fragmentViewModel.selectedTopicsList.toList()
                            }
                            clickSpamPreventer.doNotAllow()
                        }
                    }
                }

                // Set once for each item, so a subtopic with no items is still added but keeps no
                // title.
                mtv_title_View_Chip_Group_Topics.text = currentSubtopic.title
                cg_View_Chip_Group_Topics.addView(chip)
            }
            binding.topicsContainer.addView(view_chip_group_topics)
        }
    }
}
