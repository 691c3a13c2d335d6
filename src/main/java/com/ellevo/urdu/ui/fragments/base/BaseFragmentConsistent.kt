/*
 * Keeps one inflated view per fragment instance across view recreation, so coming back from the
 * back stack reuses the old view tree instead of inflating again. onCreateView rebinds the cached
 * view, or inflates one and caches it. onViewCreated then runs onFirstViewCreated once per cached
 * view and onViewReady every time. The binding is dropped in onDestroyView, while the cache and
 * its flag are cleared only in onDestroy.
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

abstract class BaseFragmentConsistent<T: ViewDataBinding>(val layoutResId: Int): Fragment() {

    private var binding: T? = null
    private var globalActivity: Activity? = null
    private var globalContext: Context? = null



    /**
     * Reset together with cachedView in onDestroy, so first-time setup runs again only when a
     * fresh view is inflated.
     */
    private var initialized = false
    private var cachedView: View? = null

    val diComponent = DIComponent()


    abstract fun onFirstViewCreated()

    abstract fun onViewReady()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view kept from an earlier call is rebound and detached from its old parent
        return cachedView.takeIf { it != null }?.also {
            binding = DataBindingUtil.bind(it)
            (it.parent as? ViewGroup)?.also { parent -> parent.removeView(it) }
        } ?: kotlin.run {
            binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
            cachedView = binding!!.root
            cachedView!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        initialized = false
        cachedView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Between here and the next onCreateView, getBinding throws a NullPointerException.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (initialized.not()) {
            initialized = true
            onFirstViewCreated()
        }
        onViewReady()
    }

    fun getHostActivity(): Activity{

        // The activity comes from the binding root's context and is cached after the first call.
        // So this must first run while a binding exists, and it throws ClassCastException if that
        // context is not an Activity.
        if(globalActivity == null) globalActivity = getAppContext() as Activity
        return globalActivity!!
    }

    fun getAppContext(): Context{

        if(globalContext == null) globalContext = getBinding().root.context
        return globalContext!!
    }

    fun getMainActivity(): MainActivity{

        return getHostActivity() as MainActivity
    }

    fun getBinding() = binding!!
}
