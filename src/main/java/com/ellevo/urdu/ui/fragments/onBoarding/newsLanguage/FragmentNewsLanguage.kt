/*
 * Onboarding screen where the user picks a news language from the languages in the stored settings
 * JSON. The saved language is marked as selected, or the first entry if there is none. While the
 * language JSON loads, the screen observes languageJsonLiveData. On Empty it shows a spinner and
 * disables the button. On Success it either restarts MainActivity to update an existing choice or
 * moves on to the topics screen. A failure with code 1 opens the no-internet sheet and retries
 * through the action button.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.ellevo.urdu.helper.AppLogger
import androidx.navigation.fragment.navArgs
import app.adapters.LanguageAdapter
import app.api.ApiResult
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.extensions.navigateToAction
import com.ellevo.urdu.helper.extensions.onNoInternetRetry
import com.ellevo.urdu.helper.models.retrofits.settings.Language
import com.ellevo.urdu.ui.activities.MainActivity
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import app.binding.FragmentNewsLanguageBinding
import app.search.ActionClickListener
import app.search.SwitchClickListener
import listeners.LanguageSelectListener

class FragmentNewsLanguage : BaseFragment<FragmentNewsLanguageBinding>(R.layout.fragment_news_language),
    LanguageSelectListener {
    private val navArgs by navArgs<FragmentNewsLanguageArgs>()
    /**
     * Lazy, so the adapter is built on first use; it receives this fragment as its selection
     * listener.
     */
    private val adapter by lazy { LanguageAdapter(this@FragmentNewsLanguage) }
    var languageList = ArrayList<Language>()
    private var selectedLanguage: Language? = null

    /**
     * Parsed once per fragment instance; a missing settings JSON makes `!!` throw a
     * NullPointerException, which onViewCreated catches.
     */
    private val languageListLazy by lazy {
        val settingsJson = diComponent.dataStore.settingsJson!!
        val settings = diComponent.jsonMapper.parseSettings(settingsJson)
        settings.app_settings.news_language.languages
    }

    override fun onViewCreated(view: View) {
        val selectedLanguageJson = diComponent.dataStore.getSelectedLanguage()
        selectedLanguage = selectedLanguageJson?.let { diComponent.jsonMapper.parseLanguage(it) }

        // A saved language puts the screen in update mode; without one, the switch button is
        // hidden.
        if (selectedLanguage != null) {
            // A language was saved before, hide the first-time layout
            binding.firstTimeLayout.visibility = View.GONE
            // Change update button text to "Update Language"
            binding.actionButton.text =
                globalContext.resources.getString(com.ellevo.urdu.R.string.update_language)
        } else {
            binding.switchButton.visibility = View.GONE
        }

        binding.recyclerView.adapter = adapter

        initObservers()
        try {
            // Items are copied so that setting isSelected never changes the shared parsed list.
            languageList =
                ArrayList(languageListLazy.map { it.copy() }) // Create a mutable copy
            if (selectedLanguage != null) {
                val matchingIndex =
                    languageList.indexOfFirst { it.unique_id == selectedLanguage?.unique_id }
                if (matchingIndex != -1 && matchingIndex < languageList.size) {
                    languageList[matchingIndex].isSelected = true
                } else {
                    // The saved language no longer exists in the settings, so the saved choice and
                    // the reset flag are cleared and the first entry is selected instead.
                    diComponent.dataStore.setSelectedLanguage("")
                    diComponent.dataStore.setResetFlag("")
                    languageList[DEFAULT_POSITION].isSelected =
                        true
                }
            } else {
                languageList[DEFAULT_POSITION].isSelected =
                    true
            }
            adapter.submitList(languageList.toList())//it breaks the reference

        } catch (e: NullPointerException) {
            context?.let {
                Toast.makeText(
                    it,
                    it.resources.getString(com.ellevo.urdu.R.string.something_went_wrong_retrying),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Recreating the activity reloads the screen when settings could not be read.
            globalActivity.recreate()
        }

        binding.switchButton.setOnClickListener(SwitchClickListener(this, 7))
        binding.actionButton.setOnClickListener(ActionClickListener(this, 8))
    }

    override fun onLanguageSelected(language: Language) {
        // Building new copies drops any earlier selection, so only one item is ever marked. For
        // example, picking the third language yields copies with only index 2 selected.
        languageList = ArrayList(languageListLazy.map { it.copy() }) // Create a mutable copy
        // The match is made by title, whereas onViewCreated matches by unique_id.
        val selectedItem = languageListLazy.find { it.title == language.title }
        val selectedIndex = languageListLazy.indexOf(selectedItem)
        languageList[selectedIndex].isSelected = true
        adapter.submitList(languageList.toList())
    }

    /**
     * Disabling the action button while loading keeps the user from starting a second fetch.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.actionButton.isEnabled = false
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.actionButton.isEnabled = true
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun initObservers() {
        languageViewModel.languageJsonLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResult.Empty -> {
                    setLoadingState(true)
                }

                is ApiResult.Success -> {
                    setLoadingState(false)
                    binding.actionButton.isEnabled = true

                    // Handle success

                    if (navArgs.caseType == 0 && selectedLanguage != null) {
                        // caseType 0 with a saved language means the user is changing an existing
                        // choice. The reset flag is stored, MainActivity is started again and this
                        // activity is finished.
                        diComponent.dataStore.setResetFlag("reset")
                        val intent =
                            Intent(globalActivity, MainActivity::class.java)
                        intent.putExtra("clearMemory", false)
                        startActivity(intent)
                        globalActivity.finish()
                    } else {
                        navigateToAction(
                            R.id.fragmentNewsLanguage,
                            R.id.action_fragmentNewsLanguage_to_fragmentTopics
                        )
                    }
                }

                is ApiResult.Failure -> {
                    // Code 1 is the code fetchLanguageJSON sets for no connection and for I/O
                    // errors.
                    if (response.statusCode == 1) {
                        AppLogger.logError(
                            globalContext,
                            "initNewsLanguageJSONObserver",
                            "onErrorResponse",
                            response.message.toString()
                        )
                        navigateToAction(
                            R.id.fragmentSplash,
                            R.id.action_global_bottomSheetNoInternet
                        )
                        // Try again, once connected, saves the chosen language and fetches its JSON again.
                        onNoInternetRetry { binding.actionButton.callOnClick() }
                    } else
                        setLoadingState(
                            false
                        )
                }
            }
        }
    }

    companion object {
        /**
         * Index of the language selected when no valid saved choice exists.
         */
        private const val DEFAULT_POSITION = 0
    }
}
