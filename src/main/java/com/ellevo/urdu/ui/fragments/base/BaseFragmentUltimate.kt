/*
 * Inflates a data-binding layout from layoutResId and holds the binding only between onCreateView
 * and onDestroyView. Subclasses get a one-argument onViewCreated hook, and the context and
 * activity are taken from the first inflated root.
 */
package com.ellevo.urdu.ui.fragments.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.ui.activities.MainActivity

open class BaseFragmentUltimate<T : ViewDataBinding>(val layoutResId : Int) : Fragment() {

    private var viewBinding: T? = null

    /**
     * The inflated binding; reading it outside onCreateView..onDestroyView throws.
     */
    val binding: T get() = viewBinding!!


    /**
     * Lazy keeps the first root's context even after the view is recreated. Reading it before
     * onCreateView throws through binding.
     */
    val globalContext: Context by lazy { binding!!.root.context }


    // The activity is taken from the context of the inflated root view
    val globalActivity: Activity by lazy { globalContext as Activity }


    private val mainActivity: MainActivity by lazy {
        globalActivity as MainActivity
    }

    val diComponent: DIComponent = DIComponent()


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        viewBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding!!.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, and because the two-argument override is final, screens customise
        // only this hook.
        onViewCreated(view)
    }

    /**
     * The screens' set-up hook, run each time the view is created.
     */
    open fun onViewCreated(view: View) {}


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view tree be collected while the fragment instance
        // stays alive.
        viewBinding = null
    }
}
