/*
 * Shows a settings screen made of four lists filled from DpSettings, three theme cards and a
 * Material You switch. Clicks from all four lists go to handleOption, which picks an action by
 * item id: system notification settings, a clear-data dialog, a news-style dialog, app navigation,
 * store, share or email intents, or a toast. The theme cards call handleThemeSelection, which
 * stores a theme string in diComponent.dataStore and applies the night mode; onViewReady reads
 * that string back to check the matching card. ResetState.isReset is set true in onViewReady and
 * false whenever a theme is picked. The adapters are lateinit and created only in
 * onFirstViewCreated, so nothing may use them before that runs.
 */
package com.ellevo.urdu.ui.fragments.settings

import app.adapters.SettingsAdapter
import app.ui.handlers.ClickActionListener
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ellevo.urdu.R
import com.ellevo.urdu.ui.dialogs.settings.DialogNewsStyle
import com.ellevo.urdu.ui.fragments.base.BaseFragmentConsistent
import app.binding.SettingsBinding
import dataprovider.DpSettings
import navigation.SplashRoutes
import core.ResetState

class FragmentSettings() : BaseFragmentConsistent<SettingsBinding>(R.layout.fragment_settings) {

    /**
     * Lazy because requireContext throws until the fragment is attached; the first read happens in
     * onFirstViewCreated, once the view exists.
     */
    private val dpSettings by lazy { DpSettings(requireContext()) }

    private val navArgs by navArgs<SettingsFragmentArgs>()
    private lateinit var adapterGeneral: SettingsAdapter
    private lateinit var adapterNews: SettingsAdapter
    private lateinit var adapterConnect: SettingsAdapter
    private lateinit var adapterAbout: SettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getInt("argPosition", 0)

    }

    override fun onViewReady() {

        ResetState.isReset = true

        // These theme strings and card mappings must match handleThemeSelection: SYSTEM is
        // systemThemeCard, LIGHT is lightThemeCard, DARK is darkThemeCard. Any other stored value leaves
        // no card checked.
        when(diComponent.dataStore.theme){
            "SYSTEM"->{
                binding.systemThemeCard.isChecked = true
            }
            "LIGHT"->{
                binding.lightThemeCard.isChecked = true
            }
            "DARK"->{
                binding.darkThemeCard.isChecked = true
            }
        }
    }

    override fun onFirstViewCreated() {

        // Only position 0 shows the toolbar; any other value leaves its visibility as the layout
        // sets it.
        if (navArgs.argPosition == 0)
            binding.toolbar.visibility = View.VISIBLE

        val key = diComponent.dataStore.materialYouSwitchKey
        // The switch shows the inverse of the stored flag. With no stored value getBoolean returns
        // the default true, so the switch starts unchecked.
        val state = !diComponent.dataStore.prefs.getBoolean(key,true)
        binding.materialYouSwitch.setChecked(state)

        // Every adapter passes clicks to the same handler, so which list an item sits in does not
        // change its action; only the Int the adapter passes does.
        adapterGeneral = SettingsAdapter { handleOption(it) }
        adapterNews = SettingsAdapter { handleOption(it) }
        adapterConnect = SettingsAdapter { handleOption(it) }
        adapterAbout = SettingsAdapter { handleOption(it) }

        binding.generalList.adapter = adapterGeneral
        binding.newsList.adapter = adapterNews
        binding.connectList.adapter = adapterConnect
        binding.aboutList.adapter = adapterAbout

        adapterGeneral.submitList(dpSettings.general)

        adapterNews.submitList(dpSettings.news)

        adapterConnect.submitList(dpSettings.connect)

        adapterAbout.submitList(dpSettings.about)

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // The 0, 1 and 2 passed here must match the branches in handleThemeSelection; any other
        // number unchecks all cards and stores nothing.
        binding.systemThemeCard.setOnClickListener { handleThemeSelection(0) }
        binding.lightThemeCard.setOnClickListener { handleThemeSelection(1) }
        binding.darkThemeCard.setOnClickListener { handleThemeSelection(2) }

        // Tapping the switch writes the Material You preference. Its checked state is only read again when the view is first created.
        binding.materialYouSwitch.setOnClickListener(ClickActionListener(this, 11))
    }

    // Handles a click on a settings item, identified by its id.
    fun handleOption(position: Int) {
        when(position){
            // The package is sent under both the older app_package and app_uid extras and the
            // provider extra, so settings screens that read either form open on this app. The
            // new-task flag starts the settings screen in its own task.
            0 -> startActivity(
                Intent().apply {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("app_package", requireContext().packageName)
                    putExtra("app_uid", requireContext().applicationInfo.uid)
                    putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
                }
            )
            // Confirming calls clearApplicationUserData, which wipes this app's stored data and
            // ends the app; cancel only dismisses the dialog.
            1 -> {
                val dialog = 	MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(R.string.clear_app_title)
                    setMessage(R.string.clear_app_message)
                    setPositiveButton(
                        R.string.confirm , DialogInterface.OnClickListener{

                            dialogInterface: DialogInterface, _: Int ->
                            (requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                                .clearApplicationUserData()
                        })
                    setNegativeButton(R.string.cancel , DialogInterface.OnClickListener{

                            dialog, which -> dialog.dismiss()
                        })
                }
                dialog.show()
            }
            2 -> DialogNewsStyle().show(childFragmentManager, "dialog_news_style")
            3 -> findNavController().navigate(R.id.action_global_fragmentNewsLanguage)
            4 -> findNavController().navigate(R.id.action_global_fragmentTopics)
            // Several ids share navigateTo with different route ids: 5 goes to 4, 6 to 5, 9 to 3,
            // 10 to 1, 11 to 0 and 14 to 6.
            5 -> navigateTo(4)
            6 -> navigateTo(5)
            7 -> {
                // Built from the running package name; if URLUtil rejects the string, a toast with
                // invalid_link is shown instead of opening a viewer.
                context?.let {
                    val url = "https://play.google.com/store/apps/details?id=${it.packageName}"

                    if (URLUtil.isValidUrl(url)){
                        val browser = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
                        it.startActivity(browser)
                    }
                    else {
                        val message = it.resources.getString(R.string.invalid_link)
                        view?.let { v -> Toast.makeText(v.context, message, Toast.LENGTH_LONG).show() }
                    }
                }
            }
            8 -> {
                context?.let {
                    // ActivityNotFoundException is caught so the app shows a toast rather than
                    // crashing when no app accepts plain-text shares.
                    try {
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_SUBJECT, it.resources.getString(R.string.app_name))
                            putExtra(
                                Intent.EXTRA_TEXT,
                                "https://play.google.com/store/apps/details?id=${it.packageName}"
                            )
                            type = "text/plain"
                        }
                        it.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        view?.let { v -> Toast.makeText(v.context, "Launcher not found", Toast.LENGTH_LONG).show() }
                    }
                }
            }
            9 -> navigateTo(3)
            10 -> navigateTo(1)
            11 -> navigateTo(0)
            12 -> view?.let { Toast.makeText(it.context, "10.1.38", Toast.LENGTH_LONG).show() }
            13 -> {
                context?.let {
                    // The message/rfc822 type asks for email apps. EXTRA_EMAIL must be an array of
                    // addresses, hence the one-element array.
                    val emailIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "message/rfc822"
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(it.resources.getString(R.string.app_email)))
                        putExtra(Intent.EXTRA_SUBJECT, it.getString(R.string.app_name))
                        putExtra(Intent.EXTRA_TEXT, "Feedback...")
                    }
                    // Without this catch a device with no email client would crash here; the toast
                    // is shown only while the fragment still has a view.
                    try {
                        it.startActivity(emailIntent)
                    } catch (ex: ActivityNotFoundException) {
                        view?.let { v ->
                            Toast.makeText(v.context, "There are no email clients installed.", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            14 -> navigateTo(6)
        }
    }

    /**
     * Wraps the number in a SplashRoutes.SplashRouteTarget and navigates with it, so the meaning
     * of each id is fixed by that route, not by this fragment.
     */
    fun navigateTo(id:Int) {
        val action = SplashRoutes.SplashRouteTarget(id)
        findNavController().navigate(action)
    }

    /**
     * All three cards are cleared first so only one stays checked; for example, position 2
     * unchecks system and light, then checks dark and stores "DARK".
     */
    fun handleThemeSelection(position: Int) {
        binding.systemThemeCard.isChecked = false
        binding.lightThemeCard.isChecked = false
        binding.darkThemeCard.isChecked = false

        // Stays false after a pick until onViewReady runs again and sets it back to true.
        ResetState.isReset = false

        // setDefaultNightMode may recreate running activities when the mode changes; the string
        // written just before it lets onViewReady check the right card afterwards.
        when(position){
            0->{
                binding.systemThemeCard.isChecked = true
                diComponent.dataStore.theme = "SYSTEM"
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            1->{
                binding.lightThemeCard.isChecked = true
                diComponent.dataStore.theme = "LIGHT"
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            }
            2->{
                binding.darkThemeCard.isChecked = true
                diComponent.dataStore.theme = "DARK"
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }

    companion object
}

/** The base class keeps its binding private; this screen reads it through getBinding(). */
private val FragmentSettings.binding get() = getBinding()
