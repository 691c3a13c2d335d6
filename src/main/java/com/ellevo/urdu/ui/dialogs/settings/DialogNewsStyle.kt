/*
 * Lets the user choose between large and small news cards in a dialog. When the dialog is created,
 * it reads the stored style from shared preferences and checks the matching radio option. It then
 * passes check-change, save and cancel events to listener objects that each receive this fragment.
 * selectedStyle holds the pending choice, and nothing in this class writes it back to storage.
 */
package com.ellevo.urdu.ui.dialogs.settings

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.clicks.NavigationClickListener
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import app.binding.NewsStyleDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.listeners.FragmentClickListener
import app.ui.listeners.NewsStyleCheckListener

class DialogNewsStyle: DialogFragment() {

    private val dialogBinding: NewsStyleDialogBinding by lazy { DataBindingUtil.inflate(layoutInflater, R.layout.dialog_news_style, null, false) }
    /**
     * Built on first access, which happens in onCreateDialog when the data store is read.
     */
    val diComponent by lazy { DIComponent() }
    /**
     * 1 means large cards and 0 means small cards, matching setLargeStyle and setSmallStyle.
     */
    private var selectedStyle = 1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dataStore = diComponent.dataStore
        // Falls back to 1 (large) when nothing is stored. Any stored value other than 0 or 1
        // leaves both options unchecked.
        selectedStyle = dataStore.sharedPreferences.getInt(dataStore.newsStyleKey, 1)
        // There is no else branch, so an unknown stored value still wires up the listeners below
        // with selectedStyle left at that value.
        when(selectedStyle){
            0 -> {
                getBinding().smallOption.isChecked = true
            }
            1 -> {
                getBinding().largeOption.isChecked = true
            }
        }
        getBinding().styleGroup.setOnCheckedChangeListener(NewsStyleCheckListener(this))
        getBinding().saveButton.setOnClickListener(FragmentClickListener(0,this))
        getBinding().cancelButton.setOnClickListener(NavigationClickListener(2,this))

        val builder = MaterialAlertDialogBuilder(getBinding().root.context)
        builder.setView(getBinding().root)
        return builder.create()
    }

    fun getSelectedStyle(): Int{
        return selectedStyle
    }

    /**
     * The first call inflates the layout, and every later call returns that same binding.
     */
    fun getBinding() = dialogBinding

    fun setLargeStyle(){
        selectedStyle = 1
    }

    fun setSmallStyle(){
        selectedStyle = 0
    }
}
